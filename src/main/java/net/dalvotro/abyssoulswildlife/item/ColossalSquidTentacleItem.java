/*
 * Declares a plain item with default properties and no behaviour.
 */
package net.dalvotro.abyssoulswildlife.item;

import net.minecraft.world.item.Item;

public class ColossalSquidTentacleItem extends Item {
	public ColossalSquidTentacleItem() {
		super(new Item.Properties());
	}
}
