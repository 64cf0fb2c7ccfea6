/*
 * Declares a plain item with default properties and no behaviour.
 */
package net.dalvotro.abyssoulswildlife.item;

import net.minecraft.world.item.Item;

public class GoldenEagleFeatherItem extends Item {
	public GoldenEagleFeatherItem() {
		super(new Item.Properties());
	}
}
