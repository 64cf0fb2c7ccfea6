/*
 * Builds a fresh black mamba bound to the given level on each call, or returns null when the
 * accessor is not a Level; nothing here adds it to the world.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.BlackMambaEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class BlackMambaGUIProcedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level _level ? new BlackMambaEntity(AbyssoulsWildlifeModEntities.BLACK_MAMBA.get(), _level) : null;
	}
}
