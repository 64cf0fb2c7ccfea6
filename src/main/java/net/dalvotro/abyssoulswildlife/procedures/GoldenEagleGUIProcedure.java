/*
 * Creates a new golden eagle instance tied to the given level without adding it to the world, and
 * returns null when the accessor is not a Level.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.GoldenEagleEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class GoldenEagleGUIProcedure {
	public static Entity execute(LevelAccessor world) {
		return (world instanceof Level _level ? new GoldenEagleEntity(AbyssoulsWildlifeModEntities.GOLDEN_EAGLE.get(), _level) : null);
	}
}
