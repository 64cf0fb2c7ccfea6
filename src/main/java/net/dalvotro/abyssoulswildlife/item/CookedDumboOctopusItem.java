/*
 * Defines an edible item restoring 8 nutrition, with its saturation scaled by a modifier of 6.
 */
package net.dalvotro.abyssoulswildlife.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class CookedDumboOctopusItem extends Item {
	public CookedDumboOctopusItem() {
		super(new Item.Properties().food(new FoodProperties.Builder().nutrition(8).saturationModifier(6f).build()));
	}
}
