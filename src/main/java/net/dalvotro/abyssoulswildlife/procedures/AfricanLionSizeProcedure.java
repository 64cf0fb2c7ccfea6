/*
 * Gives a scale factor of 1.15 for a lion whose male flag is 1, otherwise 1.0; babies are not
 * checked, and null gives 0.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.AfricanLionEntity;
import net.minecraft.world.entity.Entity;

public class AfricanLionSizeProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		if ((entity instanceof AfricanLionEntity _datEntI ? _datEntI.getEntityData().get(AfricanLionEntity.DATA_IsMale) : 0) == 1) {
			return 1.15;
		}
		return 1.0;
	}
}
