/*
 * True unless the entity is a saltwater crocodile whose synced follow state equals "stay". Other
 * entity types read an empty string and therefore give true. Null gives false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.SaltwaterCrocodileEntity;
import net.minecraft.world.entity.Entity;

public class SaltwaterCrocodileFreeStateProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !((entity instanceof SaltwaterCrocodileEntity _datEntGetStr0 ? _datEntGetStr0.getEntityData().get(SaltwaterCrocodileEntity.DATA_FollowState) : "").equals("stay"));
	}
}
