/*
 * Returns true when an entity's air supply is 100 or less; a null entity gives false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.world.entity.Entity;

public class NeedOxygenProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity.getAirSupply() <= 100;
	}
}
