/*
 * Returns true only for a SpermWhaleEntity that is in water and whose DATA_CurrentAction is
 * "free"; null, out-of-water or other entities give false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.SpermWhaleEntity;
import net.minecraft.world.entity.Entity;

public class SpermWhaleFreeStateProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity.isInWater() && ((entity instanceof SpermWhaleEntity _datEntS ? _datEntS.getEntityData().get(SpermWhaleEntity.DATA_CurrentAction) : "")).equals("free");
	}
}
