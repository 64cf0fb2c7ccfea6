/*
 * Reports whether a golden eagle's synced follow state equals "follow"; null or non-eagle entities
 * give false because the empty-string fallback never matches.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.GoldenEagleEntity;
import net.minecraft.world.entity.Entity;

public class GoldenEagleIsFollowingOwnerProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof GoldenEagleEntity _datEntL0 ? _datEntL0.getEntityData().get(GoldenEagleEntity.DATA_FollowState) : "").equals("follow");
	}
}
