/*
 * Returns true only when the entity is a colossal polar bear whose synced current action is
 * "attack"; null or any other entity gives false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.ColossalPolarBearEntity;
import net.minecraft.world.entity.Entity;

public class ColossalPolarBearAttackAnimProcedure {

	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof ColossalPolarBearEntity _datEntS ? _datEntS.getEntityData().get(ColossalPolarBearEntity.DATA_CurrentAction) : "").equals("attack");
	}
}
