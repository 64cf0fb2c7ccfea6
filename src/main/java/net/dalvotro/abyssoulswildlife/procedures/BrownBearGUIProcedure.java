/*
 * Creates a new BrownBearEntity of the registered BROWN_BEAR type without adding it to the world;
 * the constructor needs a Level, so any other LevelAccessor returns null.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.BrownBearEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class BrownBearGUIProcedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level _level
				? new BrownBearEntity(AbyssoulsWildlifeModEntities.BROWN_BEAR.get(), _level)
				: null;
	}
}
