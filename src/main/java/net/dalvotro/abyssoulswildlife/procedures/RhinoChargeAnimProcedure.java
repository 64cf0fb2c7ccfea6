/*
 * True only when the entity is a rhino whose synced current action string equals "charge". Null
 * and non-rhino entities give false through the empty fallback.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.RhinoEntity;
import net.minecraft.world.entity.Entity;

public class RhinoChargeAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof RhinoEntity _datEntGetStr0 ? _datEntGetStr0.getEntityData().get(RhinoEntity.DATA_CurrentAction) : "").equals("charge");
	}
}
