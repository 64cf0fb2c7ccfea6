/*
 * Returns true only when the entity is a SpermWhaleEntity whose DATA_CurrentAction equals "bite";
 * null or other entity types give false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.SpermWhaleEntity;
import net.minecraft.world.entity.Entity;

public class SpermWhaleBiteAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity instanceof SpermWhaleEntity _datEntS ? _datEntS.getEntityData().get(SpermWhaleEntity.DATA_CurrentAction) : "")).equals("bite");
	}
}
