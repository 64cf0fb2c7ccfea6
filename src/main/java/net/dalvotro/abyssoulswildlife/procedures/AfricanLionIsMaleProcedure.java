/*
 * True for an adult lion whose male flag is 1.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.AfricanLionEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class AfricanLionIsMaleProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A baby with the flag set still returns false; non-lions read 0 and also return false.
		return !(entity instanceof LivingEntity _livEnt && _livEnt.isBaby()) && (entity instanceof AfricanLionEntity _datEntI ? _datEntI.getEntityData().get(AfricanLionEntity.DATA_IsMale) : 0) == 1;
	}
}
