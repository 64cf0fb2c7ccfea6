/*
 * Builds a fresh AligatorGar entity of the registered type bound to the given world, or null when
 * the accessor is not a full Level.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.AligatorGarEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class AligatorGarGUIProcedure {
	public static Entity execute(LevelAccessor world) {
		// The entity is only constructed, never added to the world here.
		return world instanceof Level _level ? new AligatorGarEntity(AbyssoulsWildlifeModEntities.ALIGATOR_GAR.get(), _level) : null;
	}
}
