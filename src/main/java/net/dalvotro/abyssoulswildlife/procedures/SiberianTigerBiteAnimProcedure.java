/*
 * Reports whether the entity is a SiberianTigerEntity whose synced current-action value equals
 * "bite"; null or any other entity type yields false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.SiberianTigerEntity;
import net.minecraft.world.entity.Entity;

public class SiberianTigerBiteAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof SiberianTigerEntity _datEntS ? _datEntS.getEntityData().get(SiberianTigerEntity.DATA_CurrentAction) : "").equals("bite");
	}
}
