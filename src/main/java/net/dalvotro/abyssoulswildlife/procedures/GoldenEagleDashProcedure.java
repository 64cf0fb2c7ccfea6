/*
 * True while airborne and falling at least 0.1 per tick: a y velocity of -0.08 gives false, and
 * -0.1 gives true.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.world.entity.Entity;

public class GoldenEagleDashProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !entity.onGround() && entity.getDeltaMovement().y() <= -0.1;
	}
}
