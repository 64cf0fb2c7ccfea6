/*
 * True only when the entity is a saltwater crocodile whose synced follow state is exactly
 * "follow". Null and other entity types give false, because their empty fallback string never
 * matches.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.SaltwaterCrocodileEntity;
import net.minecraft.world.entity.Entity;

public class SaltwaterCrocodileFollowStateProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof SaltwaterCrocodileEntity _datEntGetStr0 ? _datEntGetStr0.getEntityData().get(SaltwaterCrocodileEntity.DATA_FollowState) : "").equals("follow");
	}
}
