/*
 * True only when the entity is a reindeer whose synced follow state is exactly "follow". Null
 * gives false, and non-reindeers give false because their fallback empty string never matches.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.ReindeerEntity;
import net.minecraft.world.entity.Entity;

public class ReindeerIsFollowingOwnerProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof ReindeerEntity _datEntGetStr0 ? _datEntGetStr0.getEntityData().get(ReindeerEntity.DATA_FollowState) : "").equals("follow");
	}
}
