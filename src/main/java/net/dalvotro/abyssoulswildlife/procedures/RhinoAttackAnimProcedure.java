/*
 * True only when a rhino's synced current action is exactly "attack". The match is exact, so
 * "attack2" does not count; null and non-rhinos give false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.RhinoEntity;
import net.minecraft.world.entity.Entity;

public class RhinoAttackAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof RhinoEntity _datEntGetStr0 ? _datEntGetStr0.getEntityData().get(RhinoEntity.DATA_CurrentAction) : "").equals("attack");
	}
}
