// Stand-in for Minecraft's LootTable: fixed stacks rolled out in full.
package net.minecraft.world.level.storage.loot;

import java.util.List;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.world.item.ItemStack;

public class LootTable {
	public static final LootTable EMPTY = new LootTable(List.of());
	private final List<ItemStack> items;

	public LootTable(List<ItemStack> items) {
		this.items = items;
	}

	public ObjectArrayList<ItemStack> getRandomItems(LootParams params) {
		ObjectArrayList<ItemStack> rolled = new ObjectArrayList<>();
		items.forEach(stack -> rolled.add(stack.copy()));
		return rolled;
	}
}
