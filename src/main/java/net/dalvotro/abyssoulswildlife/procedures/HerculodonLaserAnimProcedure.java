/*
 * True only while a living Herculodon's CurrentAction is "laser". Null, a dead entity or another
 * type returns false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.HerculodonEntity;
import net.minecraft.world.entity.Entity;

public class HerculodonLaserAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity instanceof HerculodonEntity ? (String) ((HerculodonEntity) entity).getEntityData().get(HerculodonEntity.DATA_CurrentAction) : "").equals("laser")) && entity.isAlive();
	}
}
