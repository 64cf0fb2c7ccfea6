/*
 * True only when a condor's follow state is exactly "follow". A null entity or a non-condor entity
 * yields false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.CondorEntity;
import net.minecraft.world.entity.Entity;

public class CondorIsFollowingOwnerProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof CondorEntity _datEntS ? _datEntS.getEntityData().get(CondorEntity.DATA_FollowState) : "").equals("follow");
	}
}
