/*
 * Constructs a BaldEagleEntity of the registered BALD_EAGLE type in the given level, without
 * adding it there; returns null when the accessor is not a Level.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.BaldEagleEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class BaldEagleGUIProcedure {
	public static Entity execute(LevelAccessor world) {
		return (world instanceof Level _level ? new BaldEagleEntity(AbyssoulsWildlifeModEntities.BALD_EAGLE.get(), _level) : null);
	}
}
