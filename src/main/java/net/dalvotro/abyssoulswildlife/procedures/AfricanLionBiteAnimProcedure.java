/*
 * Reports whether an African lion's synced current action is exactly "bite"; null or non-lion
 * entities give false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.AfricanLionEntity;
import net.minecraft.world.entity.Entity;

public class AfricanLionBiteAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof AfricanLionEntity _datEntI ? _datEntI.getEntityData().get(AfricanLionEntity.DATA_CurrentAction) : "").equals("bite");
	}
}
