/*
 * Static helpers with no state. One tests whether a stack is one of five raw meats. The other, on
 * each call, moves a tamable animal's synced follow-state string one step round its cycle and
 * reports the new state to the player.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Shared by the tamable land animals: the raw meat the carnivores are tamed and bred with, and
 * the owner's click that cycles the follow state.
 */
public final class TamedAnimalHelper {
	private TamedAnimalHelper() {
	}

	public static boolean isRawMeat(ItemStack stack) {
		// The Ingredient is rebuilt on every call and matches by item only. Raw beef, porkchop,
		// mutton, chicken and rabbit pass; cooked meat and raw fish do not.
		return Ingredient.of(new ItemStack(Items.BEEF), new ItemStack(Items.PORKCHOP), new ItemStack(Items.MUTTON), new ItemStack(Items.CHICKEN), new ItemStack(Items.RABBIT)).test(stack);
	}

	/**
	 * The follow state cycles follow → stay → free → follow, as OrcaRightClickProcedure does for
	 * the orca. Any other value, including the untamed default, moves to "follow". The new state
	 * is shown on the owner's action bar, from the server only.
	 */
	public static InteractionResult cycleFollowState(TamableAnimal animal, EntityDataAccessor<String> followState, Player player) {
		String state = animal.getEntityData().get(followState);
		// For example, "follow" becomes "stay", "stay" becomes "free", and both "free" and an
		// empty or unknown value become "follow".
		String next = state.equals("follow") ? "stay" : state.equals("stay") ? "free" : "follow";
		String text = next.equals("stay") ? "text.abyssouls_wildlife.stay" : next.equals("free") ? "text.abyssouls_wildlife.iswandering" : "text.abyssouls_wildlife.isfollowing";
		// The state is written on whichever side calls this; only the message depends on the side.
		animal.getEntityData().set(followState, next);
		if (!player.level().isClientSide())
			player.displayClientMessage(Component.literal(animal.getDisplayName().getString() + Component.translatable(text).getString()), true);
		return InteractionResult.SUCCESS;
	}
}
