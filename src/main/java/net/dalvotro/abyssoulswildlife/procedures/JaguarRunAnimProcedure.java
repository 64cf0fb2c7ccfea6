/*
 * True when horizontal speed per tick, with vertical motion ignored, is at least 0.28; for example
 * x 0.2 and z 0.2 give about 0.283.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class JaguarRunAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return new Vec3(entity.getDeltaMovement().x(), 0, entity.getDeltaMovement().z()).length() >= 0.28;
	}
}
