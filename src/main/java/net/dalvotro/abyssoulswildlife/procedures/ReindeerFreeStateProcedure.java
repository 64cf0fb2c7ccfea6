/*
 * Reports whether a reindeer may roam. It returns true unless its synced follow state equals
 * "stay"; non-reindeer entities read an empty string and also give true, and null gives false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.ReindeerEntity;
import net.minecraft.world.entity.Entity;

public class ReindeerFreeStateProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !(entity instanceof ReindeerEntity _datEntGetStr0 ? _datEntGetStr0.getEntityData().get(ReindeerEntity.DATA_FollowState) : "").equals("stay");
	}
}
