/*
 * Handles a click on a giant grouper, acting only when the clicker is its tamed owner. With no
 * food held, or while the owner sneaks, a click cycles the synced follow state from follow to stay
 * to free and back to follow, showing the new state on the action bar. Otherwise the click starts
 * the consume action. Any other clicker gets PASS.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.GiantGrouperEntity;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class GiantGrouperRightClickProcedure {
	public static InteractionResult execute(double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return InteractionResult.PASS;
		// Compares the owner by reference; a non-tamable entity yields null, which never equals
		// the non-null clicker.
		if ((entity instanceof TamableAnimal _tamIsSit ? _tamIsSit.getOwner() : null) == sourceentity) {
			// Holding food and not sneaking falls to the consume branch; sneaking always cycles
			// the state.
			if (!GiantGrouperHavefoodProcedure.execute(entity) || sourceentity.isShiftKeyDown()) {
				// Entering stay records the click coordinates as the target, truncated toward zero
				// by the int cast: x = -0.7 becomes 0, and 12.9 becomes 12.
				if ((entity instanceof GiantGrouperEntity _datEntS ? _datEntS.getEntityData().get(GiantGrouperEntity.DATA_FollowState) : "").equals("follow")) {
					if (entity instanceof GiantGrouperEntity _datEntSetI)
						_datEntSetI.getEntityData().set(GiantGrouperEntity.DATA_targetx, (int) x);
					if (entity instanceof GiantGrouperEntity _datEntSetI)
						_datEntSetI.getEntityData().set(GiantGrouperEntity.DATA_targety, (int) y);
					if (entity instanceof GiantGrouperEntity _datEntSetI)
						_datEntSetI.getEntityData().set(GiantGrouperEntity.DATA_targetz, (int) z);
					if (entity instanceof GiantGrouperEntity _datEntSetS)
						_datEntSetS.getEntityData().set(GiantGrouperEntity.DATA_FollowState, "stay");
					// The message joins the display name and a translated suffix and is sent on
					// the server only; true shows it above the hotbar.
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(
								Component.literal((entity.getDisplayName().getString() + Component.translatable("text.abyssouls_wildlife.stay").getString())), true);
					return InteractionResult.SUCCESS;
				} else if ((entity instanceof GiantGrouperEntity _datEntS ? _datEntS.getEntityData().get(GiantGrouperEntity.DATA_FollowState) : "").equals("stay")) {
					if (entity instanceof GiantGrouperEntity _datEntSetS)
						_datEntSetS.getEntityData().set(GiantGrouperEntity.DATA_FollowState, "free");
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(
								Component.literal((entity.getDisplayName().getString() + Component.translatable("text.abyssouls_wildlife.iswandering").getString())), true);
					return InteractionResult.SUCCESS;
				} else {
					if (entity instanceof GiantGrouperEntity _datEntSetS)
						_datEntSetS.getEntityData().set(GiantGrouperEntity.DATA_FollowState, "follow");
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(
								Component.literal((entity.getDisplayName().getString() + Component.translatable("text.abyssouls_wildlife.isfollowing").getString())), true);
					return InteractionResult.SUCCESS;
				}
			} else {
				// Sets the consume action with ActionTime 40, then falls through to PASS rather
				// than SUCCESS.
				if (entity instanceof GiantGrouperEntity _datEntSetS)
					_datEntSetS.getEntityData().set(GiantGrouperEntity.DATA_CurrentAction, "consume");
				if (entity instanceof GiantGrouperEntity _datEntSetI)
					_datEntSetI.getEntityData().set(GiantGrouperEntity.DATA_ActionTime, 40);
			}
		}
		return InteractionResult.PASS;
	}
}
