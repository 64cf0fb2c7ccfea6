// Stand-in for NeoForge's MutableDataComponentHolder: something whose data components can be read and set (an item stack).
package net.neoforged.neoforge.common;

import net.minecraft.core.component.DataComponentType;

public interface MutableDataComponentHolder {
	<T> T get(DataComponentType<? extends T> type);

	<T> void set(DataComponentType<? super T> type, T value);
}
