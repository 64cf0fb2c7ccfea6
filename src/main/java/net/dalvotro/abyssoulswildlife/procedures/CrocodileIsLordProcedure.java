/*
 * True only when the crocodile's IsLord integer equals exactly 1. Any other value, a non-crocodile
 * entity or null yields false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.SaltwaterCrocodileEntity;
import net.minecraft.world.entity.Entity;

public class CrocodileIsLordProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof SaltwaterCrocodileEntity _datEntI ? _datEntI.getEntityData().get(SaltwaterCrocodileEntity.DATA_IsLord) : 0) == 1;
	}
}
