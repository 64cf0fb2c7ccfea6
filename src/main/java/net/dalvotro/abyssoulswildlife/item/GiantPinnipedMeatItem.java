/*
 * Defines an edible item restoring 5 nutrition, with its saturation scaled by a modifier of 10.
 */
package net.dalvotro.abyssoulswildlife.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class GiantPinnipedMeatItem extends Item {
	public GiantPinnipedMeatItem() {
		super(new Item.Properties().food(new FoodProperties.Builder().nutrition(5).saturationModifier(10f).build()));
	}
}
