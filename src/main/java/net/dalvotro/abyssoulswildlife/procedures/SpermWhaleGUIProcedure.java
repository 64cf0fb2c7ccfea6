/*
 * Builds a fresh SpermWhaleEntity bound to the given level when the accessor is a Level, and null
 * otherwise; it is constructed but not added to the world.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.SpermWhaleEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class SpermWhaleGUIProcedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level _level ? new SpermWhaleEntity(AbyssoulsWildlifeModEntities.SPERM_WHALE.get(), _level) : null;
	}
}
