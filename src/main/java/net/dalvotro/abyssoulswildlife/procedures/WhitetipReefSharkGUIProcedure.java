/*
 * Constructs a new whitetip reef shark in the given level without spawning it. It returns null
 * when the accessor is not a full Level.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.WhitetipReefSharkEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class WhitetipReefSharkGUIProcedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level _lvl ? new WhitetipReefSharkEntity(AbyssoulsWildlifeModEntities.WHITETIP_REEF_SHARK.get(), _lvl) : null;
	}
}
