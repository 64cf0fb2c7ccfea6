/*
 * True unless a condor's follow state is "stay". A null entity yields false, while other entity
 * types yield true because "" is not "stay".
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.CondorEntity;
import net.minecraft.world.entity.Entity;

public class CondorFreeStateProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !(entity instanceof CondorEntity _datEntS ? _datEntS.getEntityData().get(CondorEntity.DATA_FollowState) : "").equals("stay");
	}
}
