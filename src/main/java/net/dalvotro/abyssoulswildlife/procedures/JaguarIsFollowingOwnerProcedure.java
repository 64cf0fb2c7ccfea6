/*
 * True only when a jaguar's follow state is "follow" and its current action is "free"; a following
 * jaguar that is biting, clawing or leaping gives false, as do null and other entities.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.JaguarEntity;
import net.minecraft.world.entity.Entity;

public class JaguarIsFollowingOwnerProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof JaguarEntity _datEntD ? _datEntD.getEntityData().get(JaguarEntity.DATA_FollowState) : "").equals("follow")
				&& (entity instanceof JaguarEntity _datEntD1 ? _datEntD1.getEntityData().get(JaguarEntity.DATA_CurrentAction) : "").equals("free");
	}
}
