/*
 * True only when the entity is a saltwater crocodile whose synced current action string equals
 * "deathroll". Null and other entity types give false, because their empty fallback string never
 * matches.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.SaltwaterCrocodileEntity;
import net.minecraft.world.entity.Entity;

public class SaltwaterCrocodileDeathrollAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof SaltwaterCrocodileEntity _datEntGetStr0 ? _datEntGetStr0.getEntityData().get(SaltwaterCrocodileEntity.DATA_CurrentAction) : "").equals("deathroll");
	}
}
