/*
 * Declares a plain item with default properties and no behaviour.
 */
package net.dalvotro.abyssoulswildlife.item;

import net.minecraft.world.item.Item;

public class ReindeerAntlerItem extends Item {
	public ReindeerAntlerItem() {
		super(new Item.Properties());
	}
}
