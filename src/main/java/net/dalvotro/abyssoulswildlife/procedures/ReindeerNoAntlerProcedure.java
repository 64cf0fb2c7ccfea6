/*
 * True when the entity is a baby living entity, or a reindeer whose synced antler timer is below
 * zero. An adult non-reindeer reads 0, which is not negative, so it gives false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.ReindeerEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ReindeerNoAntlerProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity instanceof LivingEntity _entity && _entity.isBaby() || (entity instanceof ReindeerEntity _datEntI ? _datEntI.getEntityData().get(ReindeerEntity.DATA_haveantlertime) : 0) < 0;
	}
}
