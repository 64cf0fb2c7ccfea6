/*
 * Food item whose only behaviour is being edible; its hunger and saturation values are set once in
 * the constructor.
 */
package net.dalvotro.abyssoulswildlife.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class DeerMeatItem extends Item {
	public DeerMeatItem() {
		// Restores 5 hunger; saturation 5 × 4 × 2 = 40, capped at food level.
		super(new Item.Properties().food(new FoodProperties.Builder().nutrition(5).saturationModifier(4f).build()));
	}
}
