/*
 * True only when the entity is an AntarcticSleeperSharkEntity whose synced CurrentAction label is
 * "bite"; null or any other entity type gives false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.AntarcticSleeperSharkEntity;
import net.minecraft.world.entity.Entity;

public class AntarcticSleeperSharkBiteAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof AntarcticSleeperSharkEntity _datEntS ? _datEntS.getEntityData().get(AntarcticSleeperSharkEntity.DATA_CurrentAction) : "").equals("bite");
	}
}
