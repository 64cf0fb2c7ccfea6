/*
 * Reports whether an elephant may move freely: true unless its synced follow state equals "stay".
 * Other entity types count as free, and null gives false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.ElephantEntity;
import net.minecraft.world.entity.Entity;

public class ElephantFreeStateProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !((entity instanceof ElephantEntity _datEntGetStr2 ? _datEntGetStr2.getEntityData().get(ElephantEntity.DATA_FollowState) : "").equals("stay"));
	}
}
