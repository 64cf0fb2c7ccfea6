/*
 * True only when a pliosaurus's synced phase value equals 1. Null entities and other entity types
 * fall back to 0, giving false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.EndscourgePliosaurusEntity;
import net.minecraft.world.entity.Entity;

public class EndscourgePliosaurusPhase2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof EndscourgePliosaurusEntity animatable
				? (double) animatable.getEntityData().get(EndscourgePliosaurusEntity.DATA_Phase)
				: 0) == 1;
	}
}
