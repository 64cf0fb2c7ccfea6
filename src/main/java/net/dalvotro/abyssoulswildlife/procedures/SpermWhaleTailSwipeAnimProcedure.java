/*
 * Reports whether a sperm whale's synced current action equals "tailswipe". Null or other entity
 * types give false through an empty-string fallback.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.SpermWhaleEntity;
import net.minecraft.world.entity.Entity;

public class SpermWhaleTailSwipeAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof SpermWhaleEntity _datEntSetS ? _datEntSetS.getEntityData().get(SpermWhaleEntity.DATA_CurrentAction) : "").equals("tailswipe");
	}
}
