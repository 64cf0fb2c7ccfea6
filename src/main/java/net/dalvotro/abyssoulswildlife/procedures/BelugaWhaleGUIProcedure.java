/*
 * Builds a fresh beluga whale entity for the given level without adding it to the world. It
 * returns null when the accessor is not a full Level.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.BelugaWhaleEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class BelugaWhaleGUIProcedure {
	public static Entity execute(LevelAccessor world) {
		return (Entity) (world instanceof Level _lvl ? new BelugaWhaleEntity(AbyssoulsWildlifeModEntities.BELUGA_WHALE.get(), _lvl)
				: null);
	}
}
