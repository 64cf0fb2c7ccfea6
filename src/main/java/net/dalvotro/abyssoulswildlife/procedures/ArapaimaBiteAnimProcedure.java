/*
 * True only for an ArapaimaEntity whose synced CurrentAction label is "bite"; null or other entity
 * types give false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.ArapaimaEntity;
import net.minecraft.world.entity.Entity;

public class ArapaimaBiteAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof ArapaimaEntity _datEntS ? _datEntS.getEntityData().get(ArapaimaEntity.DATA_CurrentAction) : "").equals("bite");
	}
}
