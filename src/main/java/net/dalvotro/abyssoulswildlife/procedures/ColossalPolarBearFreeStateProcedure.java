/*
 * Returns true unless the entity is a colossal polar bear whose follow state is "stay"; other
 * entity types also give true, and only null gives false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.ColossalPolarBearEntity;
import net.minecraft.world.entity.Entity;

public class ColossalPolarBearFreeStateProcedure {

	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !(entity instanceof ColossalPolarBearEntity _datEntO ? _datEntO.getEntityData().get(ColossalPolarBearEntity.DATA_FollowState) : "").equals("stay");
	}
}
