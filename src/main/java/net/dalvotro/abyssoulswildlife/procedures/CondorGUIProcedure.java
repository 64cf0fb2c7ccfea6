/*
 * Builds a new condor bound to the given level on every call and marks it as on the ground. The
 * condor is never added to the world. The method returns null when the accessor is not a Level.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.CondorEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class CondorGUIProcedure {
	public static Entity execute(LevelAccessor world) {
		Entity entity = null;
		entity = world instanceof Level _level ? new CondorEntity(AbyssoulsWildlifeModEntities.CONDOR.get(), _level) : null;
		// Forcing on-ground makes ground checks such as CondorOnLandProcedure report true for this
		// unspawned instance.
		if (entity != null)
			entity.setOnGround(true);
		return entity;
	}
}
