/*
 * Turns a shark's integer DATA_Scale into a size multiplier 0.9 + 0.1 × value, so 1 gives 1.0 and
 * 11 gives 2.0; null entities give 0.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.AntarcticSleeperSharkEntity;
import net.minecraft.world.entity.Entity;

public class SleeperSharkScaleProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		return 0.9 + ((entity instanceof AntarcticSleeperSharkEntity _datEntI0 ? _datEntI0.getEntityData().get(AntarcticSleeperSharkEntity.DATA_Scale) : 0) * 0.1);
	}
}
