/*
 * Constructs a new honey badger bound to the given level and returns it without adding it
 * anywhere. A LevelAccessor that is not a Level gives null instead.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.HoneyBadgerEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class HoneyBadgerGUIProcedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level _level ? new HoneyBadgerEntity(AbyssoulsWildlifeModEntities.HONEY_BADGER.get(), _level) : null;
	}
}
