/*
 * Builds a new elephant entity bound to the given world when that accessor is a full Level, and
 * returns null for any other accessor. The entity is only constructed here and is not added to the
 * world.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.ElephantEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class ElephantGUIProcedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level _level ? new ElephantEntity(AbyssoulsWildlifeModEntities.ELEPHANT.get(), _level) : null;
	}
}
