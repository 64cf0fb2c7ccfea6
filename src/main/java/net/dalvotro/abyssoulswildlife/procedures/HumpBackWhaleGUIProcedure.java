/*
 * Creates a new humpback whale entity in the given world, returning null when the accessor is not
 * a Level.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.HumpbackWhaleEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class HumpBackWhaleGUIProcedure {
	public static Entity execute(LevelAccessor world) {
		// Constructing the entity does not add it to the world, so the caller gets a detached
		// instance.
		return world instanceof Level _level ? new HumpbackWhaleEntity((EntityType) AbyssoulsWildlifeModEntities.HUMPBACK_WHALE.get(), _level) : null;
	}
}
