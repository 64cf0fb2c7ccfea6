/*
 * Creates a fresh pliosaurus instance bound to the given level without adding it to the world, on
 * every call. Returns null when the accessor is not a full Level, so callers must handle null.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.EndscourgePliosaurusEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class EndscourgePliosaurusGUIProcedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level _level ? new EndscourgePliosaurusEntity(AbyssoulsWildlifeModEntities.ENDSCOURGE_PLIOSAURUS.get(), _level) : null;
	}
}
