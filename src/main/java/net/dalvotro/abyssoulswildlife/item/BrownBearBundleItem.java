/*
 * Registers an item built from default properties only, so it stacks and behaves like any plain
 * material.
 */
package net.dalvotro.abyssoulswildlife.item;

import net.minecraft.world.item.Item;

/**
 * Plain item with default properties and no behaviour of its own.
 */
public class BrownBearBundleItem extends Item {
	public BrownBearBundleItem() {
		super(new Item.Properties());
	}
}
