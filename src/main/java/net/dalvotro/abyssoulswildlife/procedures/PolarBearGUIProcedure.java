/*
 * Constructs a new colossal polar bear bound to the given level without adding it to the world. It
 * returns null when the accessor is not a Level.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.ColossalPolarBearEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class PolarBearGUIProcedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level _level ? new ColossalPolarBearEntity(AbyssoulsWildlifeModEntities.COLOSSAL_POLAR_BEAR.get(), _level) : null;
	}
}
