/*
 * True only when the entity is a rhino whose synced integer DATA_IsIndian equals exactly 1. Any
 * other value, non-rhinos (read as 0) and null all give false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.RhinoEntity;
import net.minecraft.world.entity.Entity;

public class RhinoIsIndianProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof RhinoEntity _datEntI ? _datEntI.getEntityData().get(RhinoEntity.DATA_IsIndian) : 0) == 1;
	}
}
