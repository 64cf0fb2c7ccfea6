/*
 * Cycles a tamed orca's follow state when its owner interacts with it: follow becomes stay, stay
 * becomes free, and any other value becomes follow. Entering stay also stores the given
 * coordinates as the target position. Each change shows the owner an action-bar message made of
 * the orca's name plus a translated suffix. Interactions from anyone but the owner, or with null
 * arguments, return PASS.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.OrcaEntity;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class OrcaRightClickProcedure {
	public static InteractionResult execute(double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return InteractionResult.PASS;
		// Only tamable animals have an owner here; for other entities the owner is null, which
		// never equals the non-null source.
		if ((entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null) == sourceentity) {
			if ((entity instanceof OrcaEntity _datEntS ? _datEntS.getEntityData().get(OrcaEntity.DATA_FollowState) : "").equals("follow")) {
				// The int casts truncate toward zero, so x = -3.7 is stored as -3.
				if (entity instanceof OrcaEntity _dataSet)
					_dataSet.getEntityData().set(OrcaEntity.DATA_targetx, (int) x);
				if (entity instanceof OrcaEntity _dataSet)
					_dataSet.getEntityData().set(OrcaEntity.DATA_targety, (int) y);
				if (entity instanceof OrcaEntity _dataSet)
					_dataSet.getEntityData().set(OrcaEntity.DATA_targetz, (int) z);
				if (entity instanceof OrcaEntity _dataSet)
					_dataSet.getEntityData().set(OrcaEntity.DATA_FollowState, "stay");
				// Sent only on the server, which delivers it to the player's client; the true flag
				// puts it on the action bar.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(entity.getDisplayName().getString() + (Component.translatable("text.abyssouls_wildlife.stay").getString())), true);
				return InteractionResult.SUCCESS;
			} else if ((entity instanceof OrcaEntity _datEntS ? _datEntS.getEntityData().get(OrcaEntity.DATA_FollowState) : "").equals("stay")) {
				if (entity instanceof OrcaEntity _dataSet)
					_dataSet.getEntityData().set(OrcaEntity.DATA_FollowState, "free");
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(entity.getDisplayName().getString() + (Component.translatable("text.abyssouls_wildlife.iswandering").getString())), true);
				return InteractionResult.SUCCESS;
			} else {
				if (entity instanceof OrcaEntity _dataSet)
					_dataSet.getEntityData().set(OrcaEntity.DATA_FollowState, "follow");
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(entity.getDisplayName().getString() + (Component.translatable("text.abyssouls_wildlife.isfollowing").getString())), true);
				return InteractionResult.SUCCESS;
			}
		}
		// Non-owners get PASS, so other interaction handling can still run.
		return InteractionResult.PASS;
	}
}
