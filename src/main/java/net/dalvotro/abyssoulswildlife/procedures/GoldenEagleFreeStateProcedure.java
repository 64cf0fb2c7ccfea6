/*
 * False only when an eagle's synced follow state is "stay" or the entity is null; "follow", "free"
 * and non-eagle entities give true.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.GoldenEagleEntity;
import net.minecraft.world.entity.Entity;

public class GoldenEagleFreeStateProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !((entity instanceof GoldenEagleEntity _datEntS ? _datEntS.getEntityData().get(GoldenEagleEntity.DATA_FollowState) : "").equals("stay"));
	}
}
