/*
 * Constructs a new yellowfin tuna in the given level without spawning it. It returns null when the
 * accessor is not a full Level.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.YellowfinTunaEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class TunaGUIProcedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level _lvl ? new YellowfinTunaEntity(AbyssoulsWildlifeModEntities.YELLOWFIN_TUNA.get(), _lvl) : null;
	}
}
