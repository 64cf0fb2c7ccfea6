// Stand-in for NeoForge's Capabilities: only the capabilities this mod uses.
package net.neoforged.neoforge.capabilities;

import net.minecraft.core.Direction;
import net.neoforged.neoforge.items.IItemHandler;

public final class Capabilities {
	public static final class ItemHandler {
		public static final BlockCapability<IItemHandler, Direction> BLOCK = BlockCapability.create();
		public static final ItemCapability<IItemHandler, Void> ITEM = ItemCapability.create();
	}
}
