/*
 * Decides whether a Herculodon should glow. Unlike the action predicates here, it does not check
 * whether the entity is alive.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.HerculodonEntity;
import net.minecraft.world.entity.Entity;

public class HerculodonGlowingConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The result is Phase == 1, or laser with ActionTime at most 50, or lasernocharge. A laser
		// at ActionTime 51 in phase 0 is false. A non-Herculodon reads as phase 0 and action "",
		// giving false.
		return (entity instanceof HerculodonEntity ? (int) ((HerculodonEntity) entity).getEntityData().get(HerculodonEntity.DATA_Phase) : 0) == 1 || ((entity instanceof HerculodonEntity ? (String) ((HerculodonEntity) entity).getEntityData().get(HerculodonEntity.DATA_CurrentAction) : "").equals("laser")
				&& (entity instanceof HerculodonEntity ? (int) ((HerculodonEntity) entity).getEntityData().get(HerculodonEntity.DATA_ActionTime) : 0) <= 50)
				|| (entity instanceof HerculodonEntity ? (String) ((HerculodonEntity) entity).getEntityData().get(HerculodonEntity.DATA_CurrentAction) : "").equals("lasernocharge");
	}
}
