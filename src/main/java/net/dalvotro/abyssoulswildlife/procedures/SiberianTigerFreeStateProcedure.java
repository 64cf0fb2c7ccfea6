/*
 * Decides whether a Siberian tiger counts as being in its free state by combining its current
 * action with its follow state.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.SiberianTigerEntity;
import net.minecraft.world.entity.Entity;

public class SiberianTigerFreeStateProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The action must be bite, claw1, claw2 or free, and the follow state anything but "stay".
		// For example, action "roar" gives false, and so does action "bite" with state "stay". A
		// non-tiger reads empty strings and fails the first test.
		return (((entity instanceof SiberianTigerEntity _ent ? _ent.getEntityData().get(SiberianTigerEntity.DATA_CurrentAction) : "")).equals("bite") || ((entity instanceof SiberianTigerEntity _ent ? _ent.getEntityData().get(SiberianTigerEntity.DATA_CurrentAction) : "")).equals("claw1") || ((entity instanceof SiberianTigerEntity _ent ? _ent.getEntityData().get(SiberianTigerEntity.DATA_CurrentAction) : "")).equals("claw2") || ((entity instanceof SiberianTigerEntity _ent ? _ent.getEntityData().get(SiberianTigerEntity.DATA_CurrentAction) : "")).equals("free"))
				&& !((entity instanceof SiberianTigerEntity _ent ? _ent.getEntityData().get(SiberianTigerEntity.DATA_FollowState) : "")).equals("stay");
	}
}
