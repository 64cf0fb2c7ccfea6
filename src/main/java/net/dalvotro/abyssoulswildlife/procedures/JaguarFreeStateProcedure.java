/*
 * True when a jaguar's current action is "bite", "claw" or "free" and its follow state is anything
 * but "stay", the state that JaguarRestingProcedure tests for.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.JaguarEntity;
import net.minecraft.world.entity.Entity;

public class JaguarFreeStateProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Other entities fall back to empty strings, which match none of the three actions, so
		// they give false before the follow state matters.
		return ((entity instanceof JaguarEntity _datEntD ? _datEntD.getEntityData().get(JaguarEntity.DATA_CurrentAction) : "").equals("bite")
				|| (entity instanceof JaguarEntity _datEntD1 ? _datEntD1.getEntityData().get(JaguarEntity.DATA_CurrentAction) : "").equals("claw")
				|| (entity instanceof JaguarEntity _datEntD2 ? _datEntD2.getEntityData().get(JaguarEntity.DATA_CurrentAction) : "").equals("free"))
				&& !(entity instanceof JaguarEntity _datEntD3 ? _datEntD3.getEntityData().get(JaguarEntity.DATA_FollowState) : "").equals("stay");
	}
}
