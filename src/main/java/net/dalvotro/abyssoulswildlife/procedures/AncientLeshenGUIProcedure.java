/*
 * Builds a new AncientLeshenEntity of the registered ANCIENT_LESHEN type, bound to the given
 * world, without adding it to that world. For a LevelAccessor that is not a Level it returns null,
 * which callers must handle.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.AncientLeshenEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class AncientLeshenGUIProcedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level _level ? new AncientLeshenEntity((EntityType<AncientLeshenEntity>) AbyssoulsWildlifeModEntities.ANCIENT_LESHEN.get(), _level) : null;
	}
}
