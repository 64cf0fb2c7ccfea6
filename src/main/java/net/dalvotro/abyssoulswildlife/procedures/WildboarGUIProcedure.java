/*
 * Creates a new wild boar in the given world without adding it to that world. Returns null when
 * the accessor is not a full Level.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.WildboarEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class WildboarGUIProcedure {
	public static Entity execute(LevelAccessor world) {
		Entity entity = null;
		return world instanceof Level _lvl ? new WildboarEntity(AbyssoulsWildlifeModEntities.WILDBOAR.get(), _lvl) : null;
	}
}
