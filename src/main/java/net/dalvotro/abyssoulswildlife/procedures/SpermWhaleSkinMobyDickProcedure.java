/*
 * True only for a SpermWhaleEntity whose DATA_skintype is 5; null gives false, and other entity
 * types read as 0.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.SpermWhaleEntity;
import net.minecraft.world.entity.Entity;

public class SpermWhaleSkinMobyDickProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof SpermWhaleEntity _datEntI ? _datEntI.getEntityData().get(SpermWhaleEntity.DATA_skintype) : 0) == 5;
	}
}
