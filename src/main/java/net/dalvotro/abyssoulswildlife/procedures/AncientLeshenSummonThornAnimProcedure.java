/*
 * Returns true only while the entity is alive and is an AncientLeshenEntity whose synced
 * CurrentAction equals "summonthorn"; null or other entity types give false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.AncientLeshenEntity;
import net.minecraft.world.entity.Entity;

public class AncientLeshenSummonThornAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity.isAlive()
				&& (entity instanceof AncientLeshenEntity _datEntS ? _datEntS.getEntityData().get(AncientLeshenEntity.DATA_CurrentAction) : "").equals("summonthorn");
	}
}
