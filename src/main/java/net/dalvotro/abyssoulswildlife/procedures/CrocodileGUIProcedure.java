/*
 * Creates a fresh saltwater crocodile bound to the level on every call, without adding it to the
 * world. The method returns null when the accessor is not a Level.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.SaltwaterCrocodileEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class CrocodileGUIProcedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level _level ? new SaltwaterCrocodileEntity(AbyssoulsWildlifeModEntities.SALTWATER_CROCODILE.get(), _level) : null;
	}
}
