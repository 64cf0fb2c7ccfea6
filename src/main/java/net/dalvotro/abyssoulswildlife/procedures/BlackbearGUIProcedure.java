/*
 * Creates a new AsiaticBlackBearEntity of the registered ASIATIC_BLACK_BEAR type without adding it
 * to the world; the constructor needs a Level, so any other LevelAccessor returns null.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.AsiaticBlackBearEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class BlackbearGUIProcedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level _level
				? new AsiaticBlackBearEntity(AbyssoulsWildlifeModEntities.ASIATIC_BLACK_BEAR.get(), _level)
				: null;
	}
}
