/*
 * Clears the entity's invulnerable flag, undoing InvulnerableTickProcedure; a null entity is
 * ignored.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.world.entity.Entity;

public class InvulnerableEndProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.setInvulnerable(false);
	}
}
