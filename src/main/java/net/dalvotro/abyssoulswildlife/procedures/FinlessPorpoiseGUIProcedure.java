/*
 * Builds a new finless porpoise tied to the given level without adding it to the world. It returns
 * null when the accessor is not a full Level.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.FinlessPorpoiseEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class FinlessPorpoiseGUIProcedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level _level ? new FinlessPorpoiseEntity(
				(EntityType) AbyssoulsWildlifeModEntities.FINLESS_PORPOISE.get(), _level) : null;
	}
}
