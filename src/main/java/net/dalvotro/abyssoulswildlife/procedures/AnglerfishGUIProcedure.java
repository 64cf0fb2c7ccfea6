/*
 * Constructs an AnglerFishEntity of the registered ANGLERFISH type in the given level, without
 * adding it there; returns null when the accessor is not a Level.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.AnglerFishEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class AnglerfishGUIProcedure {
	public static Entity execute(LevelAccessor world) {
		return (world instanceof Level _level ? new AnglerFishEntity(AbyssoulsWildlifeModEntities.ANGLERFISH.get(), _level) : null);
	}
}
