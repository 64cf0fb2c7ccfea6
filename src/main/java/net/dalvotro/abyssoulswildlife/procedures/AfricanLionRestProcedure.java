/*
 * True when the lion's follow state is exactly "stay"; null and non-lion entities return false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.AfricanLionEntity;
import net.minecraft.world.entity.Entity;

public class AfricanLionRestProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof AfricanLionEntity _datEntI ? _datEntI.getEntityData().get(AfricanLionEntity.DATA_FollowState) : "").equals("stay");
	}
}
