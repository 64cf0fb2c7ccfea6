/*
 * True once the entity's tickCount reaches 80; null gives false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.world.entity.Entity;

public class SeablueGuardianShakeProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity.tickCount >= 80;
	}
}
