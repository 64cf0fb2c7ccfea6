/*
 * Reports whether an entity is a colossal polar bear whose follow state is stay; null or any other
 * entity gives false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.ColossalPolarBearEntity;
import net.minecraft.world.entity.Entity;

public class ColossalPolarBearRestProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof ColossalPolarBearEntity ? (String) ((ColossalPolarBearEntity) entity).getEntityData().get(ColossalPolarBearEntity.DATA_FollowState) : "")
				.equals("stay");
	}
}
