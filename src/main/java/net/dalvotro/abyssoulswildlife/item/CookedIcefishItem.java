/*
 * Defines an edible item restoring 7 nutrition, with its saturation scaled by a modifier of 7.
 */
package net.dalvotro.abyssoulswildlife.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class CookedIcefishItem extends Item {
	public CookedIcefishItem() {
		super(new Item.Properties().food(new FoodProperties.Builder().nutrition(7).saturationModifier(7f).build()));
	}
}
