/*
 * Defines an edible item restoring 20 nutrition, with its saturation scaled by a modifier of 20.
 */
package net.dalvotro.abyssoulswildlife.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class CookedSailfishItem extends Item {
	public CookedSailfishItem() {
		super(new Item.Properties().food(new FoodProperties.Builder().nutrition(20).saturationModifier(20f).build()));
	}
}
