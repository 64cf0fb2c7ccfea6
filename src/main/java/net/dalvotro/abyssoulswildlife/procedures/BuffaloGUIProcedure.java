/*
 * Creates a new AfricanBuffaloEntity of the registered AFRICAN_BUFFALO type without adding it to
 * the world; the constructor needs a Level, so any other LevelAccessor returns null.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.AfricanBuffaloEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class BuffaloGUIProcedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level _level
				? new AfricanBuffaloEntity(AbyssoulsWildlifeModEntities.AFRICAN_BUFFALO.get(), _level)
				: null;
	}
}
