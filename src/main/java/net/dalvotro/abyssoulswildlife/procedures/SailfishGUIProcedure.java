/*
 * Builds a new SailfishEntity when given a full Level and returns null for any other
 * LevelAccessor. The entity is only constructed here and is not spawned into the world.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.SailfishEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class SailfishGUIProcedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level _level ? new SailfishEntity(AbyssoulsWildlifeModEntities.SAILFISH.get(), _level) : null;
	}
}
