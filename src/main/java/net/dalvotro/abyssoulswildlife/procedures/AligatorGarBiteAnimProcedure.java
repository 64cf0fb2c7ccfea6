/*
 * Reports whether an AligatorGar's synced current action is exactly "bite"; null or any other
 * entity type gives false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.AligatorGarEntity;
import net.minecraft.world.entity.Entity;

public class AligatorGarBiteAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof AligatorGarEntity _datEntI ? _datEntI.getEntityData().get(AligatorGarEntity.DATA_CurrentAction) : "").equals("bite");
	}
}
