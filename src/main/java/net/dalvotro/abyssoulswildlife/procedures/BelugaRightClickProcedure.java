/*
 * Lets the owner cycle a beluga whale's FollowState by interacting with it: follow becomes stay,
 * stay becomes free, and any other value becomes follow. Each change sends the owner an action-bar
 * message of the whale's name plus a translated suffix and returns SUCCESS. Null arguments,
 * non-owners and a whale carrying a passenger get PASS.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.BelugaWhaleEntity;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class BelugaRightClickProcedure {
	public static InteractionResult execute(double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return InteractionResult.PASS;
		// An entity that is not a TamableAnimal reads its owner as null, which never equals the
		// non-null source, so it passes.
		if (((entity instanceof TamableAnimal _tamIsOwn3 ? _tamIsOwn3.getOwner() : null) == sourceentity)
				&& (!(entity.isVehicle()))) {
			if (((entity instanceof BelugaWhaleEntity ? (entity.getEntityData().get(BelugaWhaleEntity.DATA_FollowState)) : "")
					.equals("follow"))) {
				// Switching to stay stores the given x, y and z as integer target coordinates. The
				// cast truncates toward zero, so an x of -3.7 is stored as -3, not -4.
				if (entity instanceof BelugaWhaleEntity _datEntSetI)
					_datEntSetI.getEntityData().set(BelugaWhaleEntity.DATA_targetx, (int) (x));
				if (entity instanceof BelugaWhaleEntity _datEntSetI)
					_datEntSetI.getEntityData().set(BelugaWhaleEntity.DATA_targety, (int) (y));
				if (entity instanceof BelugaWhaleEntity _datEntSetI)
					_datEntSetI.getEntityData().set(BelugaWhaleEntity.DATA_targetz, (int) (z));
				if (entity instanceof BelugaWhaleEntity _datEntSetS)
					_datEntSetS.getEntityData().set(BelugaWhaleEntity.DATA_FollowState, ("stay"));
				// Passing true shows the message on the action bar rather than in chat, and it is
				// sent only on the server side.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(((entity.getDisplayName().getString())
							+ ((Component.translatable("text.abyssouls_wildlife.stay")).getString()))), (true));
				return InteractionResult.SUCCESS;
			}
			if ((((entity instanceof BelugaWhaleEntity ? (entity.getEntityData().get(BelugaWhaleEntity.DATA_FollowState)) : ""))
					.equals("stay"))) {
				if (entity instanceof BelugaWhaleEntity _datEntSetS)
					_datEntSetS.getEntityData().set(BelugaWhaleEntity.DATA_FollowState, ("free"));
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(
							Component.literal(((entity.getDisplayName().getString())
									+ ((Component.translatable("text.abyssouls_wildlife.iswandering")).getString()))),
							(true));
				return InteractionResult.SUCCESS;
			}
			// Any state other than follow or stay, including free or an unset value, falls through
			// to follow.
			if (entity instanceof BelugaWhaleEntity _datEntSetS)
				_datEntSetS.getEntityData().set(BelugaWhaleEntity.DATA_FollowState, ("follow"));
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(((entity.getDisplayName().getString())
						+ ((Component.translatable("text.abyssouls_wildlife.isfollowing")).getString()))), (true));
			return InteractionResult.SUCCESS;
		}
		return InteractionResult.PASS;
	}
}
