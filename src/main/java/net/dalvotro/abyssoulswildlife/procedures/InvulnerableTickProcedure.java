/*
 * Sets the entity's invulnerable flag on every call, which InvulnerableEndProcedure later clears;
 * null is ignored.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.world.entity.Entity;

public class InvulnerableTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.setInvulnerable(true);
	}
}
