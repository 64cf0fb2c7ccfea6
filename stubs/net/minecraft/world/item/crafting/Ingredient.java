// Stand-in for Minecraft's Ingredient: a set of accepted items.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
	private final List<ItemStack> items;

	private Ingredient(List<ItemStack> items) {
		this.items = items;
	}

	public static final Ingredient EMPTY = new Ingredient(List.of());

	public static Ingredient of() {
		return EMPTY;
	}

	public static Ingredient of(ItemStack... stacks) {
		return new Ingredient(Arrays.stream(stacks).filter(s -> !s.isEmpty()).toList());
	}

	public static Ingredient of(ItemLike... items) {
		return new Ingredient(Arrays.stream(items).map(i -> new ItemStack(i.asItem())).toList());
	}

	@Override
	public boolean test(ItemStack stack) {
		// The empty ingredient matches nothing here, while Minecraft's empty ingredient matches an
		// empty stack.
		return stack != null && items.stream().anyMatch(i -> stack.is(i.getItem()));
	}
}
