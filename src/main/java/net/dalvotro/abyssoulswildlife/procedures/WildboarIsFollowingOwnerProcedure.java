/*
 * True only when a wild boar's follow state is exactly "follow"; null and non-boar entities return
 * false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.WildboarEntity;
import net.minecraft.world.entity.Entity;

public class WildboarIsFollowingOwnerProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity instanceof WildboarEntity _datEntI ? _datEntI.getEntityData().get(WildboarEntity.DATA_FollowState) : "").equals("follow") == true);
	}
}
