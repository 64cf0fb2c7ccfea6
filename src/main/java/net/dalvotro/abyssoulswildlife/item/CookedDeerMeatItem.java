/*
 * Food item whose only behaviour is being edible; its hunger and saturation values are set once in
 * the constructor.
 */
package net.dalvotro.abyssoulswildlife.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class CookedDeerMeatItem extends Item {
	public CookedDeerMeatItem() {
		// Restores 10 hunger; saturation 10 × 8 × 2 = 160, capped at food level.
		super(new Item.Properties().food(new FoodProperties.Builder().nutrition(10).saturationModifier(8f).build()));
	}
}
