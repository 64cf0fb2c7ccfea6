/*
 * True only when a Siberian tiger's follow state is "follow" and its current action is "free".
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.SiberianTigerEntity;
import net.minecraft.world.entity.Entity;

public class SiberianTigerFollowingOwnerProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Both synced strings must match exactly; a non-tiger reads empty strings and fails both
		// tests.
		return ((entity instanceof SiberianTigerEntity _ent ? _ent.getEntityData().get(SiberianTigerEntity.DATA_FollowState) : "")).equals("follow") && ((entity instanceof SiberianTigerEntity _ent ? _ent.getEntityData().get(SiberianTigerEntity.DATA_CurrentAction) : "")).equals("free");
	}
}
