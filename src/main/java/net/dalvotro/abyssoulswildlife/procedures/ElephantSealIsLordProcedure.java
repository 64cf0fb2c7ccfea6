/*
 * True for an adult elephant seal whose IsLord value is 1. Babies, other entity types and null
 * give false. The tick procedure uses this to gate the rivalry and mating search.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.ElephantSealEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ElephantSealIsLordProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity instanceof ElephantSealEntity _datEntI ? _datEntI.getEntityData().get(ElephantSealEntity.DATA_IsLord) : 0) == 1 && !((entity instanceof LivingEntity _lvLiving && _lvLiving.isBaby())));
	}
}
