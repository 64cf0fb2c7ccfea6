/*
 * True only when the entity is a GiantGrouperEntity whose synced current-action string is
 * "consume"; any other entity compares an empty string and gets false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.GiantGrouperEntity;
import net.minecraft.world.entity.Entity;

public class GiantGrouperConsumeAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof GiantGrouperEntity _datEntS ? _datEntS.getEntityData().get(GiantGrouperEntity.DATA_CurrentAction) : "").equals("consume");
	}
}
