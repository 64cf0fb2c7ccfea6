/*
 * True only when the entity is a GoldenEagleEntity whose synced current-action string is "beak";
 * other entities compare an empty string and get false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.GoldenEagleEntity;
import net.minecraft.world.entity.Entity;

public class GoldenEagleBeakAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof GoldenEagleEntity _datEntS ? _datEntS.getEntityData().get(GoldenEagleEntity.DATA_CurrentAction) : "").equals("beak");
	}
}
