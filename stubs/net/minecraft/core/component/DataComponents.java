// Stand-in for Minecraft's DataComponents: only the components this mod uses.
package net.minecraft.core.component;

import net.minecraft.world.food.FoodProperties;

public class DataComponents {
	public static final DataComponentType<Integer> MAX_STACK_SIZE = new DataComponentType<>("max_stack_size");
	public static final DataComponentType<FoodProperties> FOOD = new DataComponentType<>("food");
}
