/*
 * Creates a new jaguar tied to the given level without adding it to the world, and returns null
 * when the accessor is not a full Level.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.JaguarEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class JaguarGUIProcedure {
	public static Entity execute(LevelAccessor world) {
		Entity mob = null;
		return world instanceof Level _level ? new JaguarEntity(AbyssoulsWildlifeModEntities.JAGUAR.get(), _level) : null;
	}
}
