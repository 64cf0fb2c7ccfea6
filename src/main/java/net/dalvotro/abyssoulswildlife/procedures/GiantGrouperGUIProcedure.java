/*
 * Builds a new GiantGrouperEntity in the given level without adding it to the world. Returns null
 * when the accessor is not a Level, and null for a null world.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.GiantGrouperEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class GiantGrouperGUIProcedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level _level ? new GiantGrouperEntity(AbyssoulsWildlifeModEntities.GIANT_GROUPER.get(), _level) : null;
	}
}
