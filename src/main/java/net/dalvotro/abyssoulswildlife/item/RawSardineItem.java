/*
 * Food item that restores hunger and saturation when eaten; the constructor sets the values, and
 * the item has no other code of its own.
 */
package net.dalvotro.abyssoulswildlife.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

/**
 * Bait for the fish trap as well as food. Its values follow the mod's other raw meats (guardian
 * meat, raw sailfish), as do those of the other raw foods.
 */
public class RawSardineItem extends Item {
	public RawSardineItem() {
		// Restores 5 hunger; saturation 5 × 4 × 2 = 40, capped at food level.
		super(new Item.Properties().food(new FoodProperties.Builder().nutrition(5).saturationModifier(4f).build()));
	}
}
