/*
 * Returns true only for a colossal polar bear whose synced follow state is "follow"; null, other
 * entity types and any other state give false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.ColossalPolarBearEntity;
import net.minecraft.world.entity.Entity;

public class ColossalPolarBearIsFollowingOwnerProcedure {

	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof ColossalPolarBearEntity _datEntO ? _datEntO.getEntityData().get(ColossalPolarBearEntity.DATA_FollowState) : "").equals("follow");
	}
}
