/*
 * The inverse of the standing check: true while the entity is in water, and false for null.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.world.entity.Entity;

public class ElephantSealSwimAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !ElephantSealStandAnimProcedure.execute(entity);
	}
}
