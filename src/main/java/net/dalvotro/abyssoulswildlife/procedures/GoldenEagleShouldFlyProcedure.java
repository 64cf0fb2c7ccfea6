/*
 * Decides whether a golden eagle should be airborne: never for babies, otherwise when it has an
 * attack target, follows its owner, or has a flight counter of at most 1200 and passes
 * GoldenEagleFreeStateProcedure.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.GoldenEagleEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class GoldenEagleShouldFlyProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (!(entity instanceof LivingEntity _livEnt ? _livEnt.isBaby() : false) && ((entity instanceof Mob _entity ? _entity.getTarget() : null) != null
				|| ((entity instanceof GoldenEagleEntity _datEntL4 ? _datEntL4.getEntityData().get(GoldenEagleEntity.DATA_Flytime) : 0) <= 1200 && GoldenEagleFreeStateProcedure.execute(entity))
				|| GoldenEagleIsFollowingOwnerProcedure.execute(entity)));
	}
}
