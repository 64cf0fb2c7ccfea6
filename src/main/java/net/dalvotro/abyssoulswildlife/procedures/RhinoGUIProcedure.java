/*
 * Builds a new RhinoEntity when given a full Level and returns null for any other LevelAccessor.
 * The entity is constructed but not spawned into the world here.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.RhinoEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RhinoGUIProcedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level _level ? new RhinoEntity(AbyssoulsWildlifeModEntities.RHINO.get(), _level) : null;
	}
}
