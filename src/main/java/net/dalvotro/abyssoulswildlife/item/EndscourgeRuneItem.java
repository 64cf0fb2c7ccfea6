/*
 * Registers an item with default properties only; it has no use, tick or combat code.
 */
package net.dalvotro.abyssoulswildlife.item;

import net.minecraft.world.item.Item;

/**
 * Plain item with default properties and no behaviour of its own.
 */
public class EndscourgeRuneItem extends Item {
	public EndscourgeRuneItem() {
		super(new Item.Properties());
	}
}
