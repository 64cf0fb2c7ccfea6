/*
 * Handles an owner's right-click on a tamed great white by moving its synced follow state to the
 * next value and telling the player the new state. Entering stay also stores the passed x, y, z as
 * integer target coordinates in the entity data. Any other clicker gets PASS.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.GreatWhiteEntity;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class GreatWhiteRightClickProcedure {
	public static InteractionResult execute(double x, double y, double z, Entity entity, Entity sourceentity) {
		// Ownership is compared by reference with getOwner(). A target that is not tamable yields
		// null, which never equals the non-null clicker, so it falls through to PASS.
		if (entity == null || sourceentity == null)
			return InteractionResult.PASS;
		// The owner cycles the follow state: follow -> stay -> free -> follow
		if ((entity instanceof TamableAnimal _tamIsTame ? _tamIsTame.getOwner() : null) == sourceentity) {
			if ((entity instanceof GreatWhiteEntity ? ((GreatWhiteEntity) entity).getEntityData().get(GreatWhiteEntity.DATA_FollowState) : "").equals("follow")) {
				// The int cast truncates toward zero, so x = -3.7 is stored as -3, not -4.
				if (entity instanceof GreatWhiteEntity) {
					((GreatWhiteEntity) entity).getEntityData().set(GreatWhiteEntity.DATA_targetx, (int) x);
				}
				if (entity instanceof GreatWhiteEntity) {
					((GreatWhiteEntity) entity).getEntityData().set(GreatWhiteEntity.DATA_targety, (int) y);
				}
				if (entity instanceof GreatWhiteEntity) {
					((GreatWhiteEntity) entity).getEntityData().set(GreatWhiteEntity.DATA_targetz, (int) z);
				}
				if (entity instanceof GreatWhiteEntity) {
					((GreatWhiteEntity) entity).getEntityData().set(GreatWhiteEntity.DATA_FollowState, "stay");
				}
				// The message is sent only on the server, while SUCCESS is returned on both sides.
				// The name and the translated text are joined with nothing added between them.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(entity.getDisplayName().getString() + Component.translatable("text.abyssouls_wildlife.stay").getString()), true);
				return InteractionResult.SUCCESS;
			}
			if ((entity instanceof GreatWhiteEntity ? ((GreatWhiteEntity) entity).getEntityData().get(GreatWhiteEntity.DATA_FollowState) : "").equals("stay")) {
				if (entity instanceof GreatWhiteEntity) {
					((GreatWhiteEntity) entity).getEntityData().set(GreatWhiteEntity.DATA_FollowState, "free");
				}
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(entity.getDisplayName().getString() + Component.translatable("text.abyssouls_wildlife.iswandering").getString()), true);
				return InteractionResult.SUCCESS;
			} else {
				if (entity instanceof GreatWhiteEntity) {
					((GreatWhiteEntity) entity).getEntityData().set(GreatWhiteEntity.DATA_FollowState, "follow");
				}
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(entity.getDisplayName().getString() + Component.translatable("text.abyssouls_wildlife.isfollowing").getString()), true);
				return InteractionResult.SUCCESS;
			}
		}
		return InteractionResult.PASS;
	}
}
