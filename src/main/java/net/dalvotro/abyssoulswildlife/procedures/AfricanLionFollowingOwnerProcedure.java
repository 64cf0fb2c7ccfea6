/*
 * True only when the lion's follow state is "follow" and its current action is "free".
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.AfricanLionEntity;
import net.minecraft.world.entity.Entity;

public class AfricanLionFollowingOwnerProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Both fields must match; a following lion mid-"bite" returns false, and non-lions read ""
		// and return false.
		return (entity instanceof AfricanLionEntity _datEntI ? _datEntI.getEntityData().get(AfricanLionEntity.DATA_FollowState) : "").equals("follow")
				&& (entity instanceof AfricanLionEntity _datEntI ? _datEntI.getEntityData().get(AfricanLionEntity.DATA_CurrentAction) : "").equals("free");
	}
}
