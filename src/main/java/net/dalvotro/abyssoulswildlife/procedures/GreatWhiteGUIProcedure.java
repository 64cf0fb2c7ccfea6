/*
 * Creates a new great white instance tied to the given level without adding it to the world, and
 * returns null when the accessor is not a Level.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.GreatWhiteEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class GreatWhiteGUIProcedure {
	public static Entity execute(LevelAccessor world) {
		return (world instanceof Level _level ? new GreatWhiteEntity(AbyssoulsWildlifeModEntities.GREAT_WHITE.get(), _level) : null);
	}
}
