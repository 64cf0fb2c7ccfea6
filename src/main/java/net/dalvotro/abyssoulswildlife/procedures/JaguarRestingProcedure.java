/*
 * True when a jaguar's follow state is "stay", which is the exact case JaguarFreeStateProcedure
 * rules out; null and other entities give false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.JaguarEntity;
import net.minecraft.world.entity.Entity;

public class JaguarRestingProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof JaguarEntity _datEntD ? _datEntD.getEntityData().get(JaguarEntity.DATA_FollowState) : "").equals("stay");
	}
}
