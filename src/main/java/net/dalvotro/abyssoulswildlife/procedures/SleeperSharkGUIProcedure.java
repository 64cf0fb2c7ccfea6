/*
 * Builds a new Antarctic sleeper shark in the given level and returns it without adding it to the
 * world, or returns null when no Level is available.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.AntarcticSleeperSharkEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class SleeperSharkGUIProcedure {
	public static Entity execute(LevelAccessor world) {
		Entity entity = null;
		// The entity constructor needs a full Level, so any other LevelAccessor falls through to
		// null.
		if (world instanceof Level _level)
			entity = new AntarcticSleeperSharkEntity(AbyssoulsWildlifeModEntities.ANTARCTIC_SLEEPER_SHARK.get(), _level);
		return entity;
	}
}
