/*
 * Babies never fly. An adult flies when it has a target, or when it is following its owner, or
 * when its Flytime is at most 1200 and it is not set to "stay". For example, an adult with Flytime
 * 1500, no target and state "stay" returns false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.CondorEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class CondorShouldFlyProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !(entity instanceof LivingEntity _livEnt ? _livEnt.isBaby() : false)
				&& ((entity instanceof Mob _mobEnt2 ? _mobEnt2.getTarget() : null) != null
						|| ((entity instanceof CondorEntity _datEntI ? _datEntI.getEntityData().get(CondorEntity.DATA_Flytime) : 0) <= 1200 && CondorFreeStateProcedure.execute(entity))
						|| CondorIsFollowingOwnerProcedure.execute(entity));
	}
}
