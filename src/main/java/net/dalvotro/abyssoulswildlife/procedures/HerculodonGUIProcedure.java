/*
 * Constructs a fresh Herculodon bound to the given level and returns it. The code only constructs
 * it and adds nothing to the world. A LevelAccessor that is not a Level yields null.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.HerculodonEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class HerculodonGUIProcedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level _level ? new HerculodonEntity(AbyssoulsWildlifeModEntities.HERCULODON.get(), _level) : null;
	}
}
