/*
 * Builds a new colossal squid bound to the given level, or returns null when the world is not a
 * Level. The method itself does not add the squid to the world.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.ColossalSquidEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class ColossalSquidGUIProcedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level _level ? new ColossalSquidEntity(AbyssoulsWildlifeModEntities.COLOSSAL_SQUID.get(), _level) : null;
	}
}
