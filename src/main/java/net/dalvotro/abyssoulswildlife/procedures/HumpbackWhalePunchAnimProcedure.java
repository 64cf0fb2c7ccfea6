/*
 * Returns true only for a humpback whale whose synced current action equals "punch"; null and
 * non-whale entities give false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.HumpbackWhaleEntity;
import net.minecraft.world.entity.Entity;

public class HumpbackWhalePunchAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof HumpbackWhaleEntity _datEntS ? _datEntS.getEntityData().get(HumpbackWhaleEntity.DATA_CurrentAction) : "").equals("punch");
	}
}
