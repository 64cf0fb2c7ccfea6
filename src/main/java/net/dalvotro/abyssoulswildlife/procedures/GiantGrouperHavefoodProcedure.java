/*
 * True when the entity is a GiantGrouperEntity whose synced havefoodentitytype string is
 * non-empty; non-groupers compare an empty string and get false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.GiantGrouperEntity;
import net.minecraft.world.entity.Entity;

public class GiantGrouperHavefoodProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !((entity instanceof GiantGrouperEntity _datEntS ? _datEntS.getEntityData().get(GiantGrouperEntity.DATA_havefoodentitytype) : "").equals(""));
	}
}
