/*
 * A one-per-slot item. On every right click it hands the player's position, the player and the
 * held stack to SharkRadarRightClickAirProcedure, then returns the default result.
 */
package net.dalvotro.abyssoulswildlife.item;

import net.dalvotro.abyssoulswildlife.procedures.SharkRadarRightClickAirProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Single stack, because the radar keeps its scan state in the stack's own custom data.
 */
public class SharkRadarItem extends Item {
	public SharkRadarItem() {
		super(new Item.Properties().stacksTo(1));
	}

	/**
	 * Runs on both sides; the procedure checks the side itself where it matters.
	 */
	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		// Item.use passes with the stack in the used hand, so getObject() is the radar that was
		// clicked and the result stays a pass.
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		SharkRadarRightClickAirProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, ar.getObject());
		return ar;
	}
}
