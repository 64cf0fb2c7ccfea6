/*
 * Builds a new dumbo octopus from the registered entity type without adding it to the world. It
 * returns null when the accessor is not a full Level.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.DumboOctopusEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class DumboOctopusGUIProcedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level _level ? new DumboOctopusEntity((EntityType) AbyssoulsWildlifeModEntities.DUMBO_OCTOPUS.get(), _level) : null;
	}
}
