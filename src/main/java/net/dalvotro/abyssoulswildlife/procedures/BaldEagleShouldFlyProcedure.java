/*
 * Decides whether a bald eagle should fly. The answer is false for null or baby entities.
 * Otherwise it is true when there is an attack target, when Flytime is at most 1200 and
 * BaldEagleFreeStateProcedure agrees, or when BaldEagleIsFollowingOwnerProcedure agrees.
 * Non-eagles read Flytime as 0.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.BaldEagleEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class BaldEagleShouldFlyProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (!(((entity instanceof LivingEntity _livEnt61) && _livEnt61.isBaby())))
				&& ((((entity instanceof Mob _mobEntity64 ? _mobEntity64.getTarget() : null) != null)
						|| ((((entity instanceof BaldEagleEntity ? (entity.getEntityData().get(BaldEagleEntity.DATA_Flytime)) : 0) <= 1200)
								&& BaldEagleFreeStateProcedure.execute(entity))
								|| (BaldEagleIsFollowingOwnerProcedure.execute(entity)))));
	}
}
