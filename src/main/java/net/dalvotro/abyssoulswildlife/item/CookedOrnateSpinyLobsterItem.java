/*
 * Defines an edible item restoring 7 nutrition, with its saturation scaled by a modifier of 6.
 */
package net.dalvotro.abyssoulswildlife.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class CookedOrnateSpinyLobsterItem extends Item {
	public CookedOrnateSpinyLobsterItem() {
		super(new Item.Properties().food(new FoodProperties.Builder().nutrition(7).saturationModifier(6f).build()));
	}
}
