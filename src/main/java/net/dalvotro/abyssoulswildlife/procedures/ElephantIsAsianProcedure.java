/*
 * True only when the entity is an elephant whose synced IsAsian value is exactly 1. Null, other
 * types and any other value give false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.ElephantEntity;
import net.minecraft.world.entity.Entity;

public class ElephantIsAsianProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof ElephantEntity _datEntI ? _datEntI.getEntityData().get(ElephantEntity.DATA_IsAsian) : 0) == 1;
	}
}
