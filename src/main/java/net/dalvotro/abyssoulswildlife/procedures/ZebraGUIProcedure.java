/*
 * Creates a new zebra in the given world without adding it to that world. Returns null when the
 * accessor is not a full Level.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.ZebraEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class ZebraGUIProcedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level _lvl ? new ZebraEntity(AbyssoulsWildlifeModEntities.ZEBRA.get(), _lvl) : null;
	}
}
