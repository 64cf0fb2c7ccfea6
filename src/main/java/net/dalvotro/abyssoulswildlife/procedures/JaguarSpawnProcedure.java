/*
 * Sets a jaguar's skintype to 1 with a chance taken from its BlackChance data, which is treated as
 * a percentage.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.JaguarEntity;
import net.minecraft.world.entity.Entity;

public class JaguarSpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A BlackChance of 25 becomes 0.25, so about a quarter of calls pass; 0 or less never
		// passes, and 100 or more always does.
		if (Math.random() < (entity instanceof JaguarEntity _datEntI ? _datEntI.getEntityData().get(JaguarEntity.DATA_BlackChance) : 0) / 100f) {
			if (entity instanceof JaguarEntity _datEntSetI)
				_datEntSetI.getEntityData().set(JaguarEntity.DATA_skintype, 1);
		}
	}
}
