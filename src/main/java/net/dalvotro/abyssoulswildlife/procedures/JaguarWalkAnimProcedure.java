/*
 * True when horizontal speed is below 0.28, the same threshold JaguarRunAnimProcedure uses, so a
 * speed of exactly 0.28 counts as running.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class JaguarWalkAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return new Vec3(entity.getDeltaMovement().x(), 0, entity.getDeltaMovement().z()).length() < 0.28;
	}
}
