/*
 * Tests whether an entity is an orca whose synced current action is "free"; other entities compare
 * "" and give false, and null gives false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.OrcaEntity;
import net.minecraft.world.entity.Entity;

public class OrcaFreeStateProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof OrcaEntity _datEntS ? _datEntS.getEntityData().get(OrcaEntity.DATA_CurrentAction) : "").equals("free");
	}
}
