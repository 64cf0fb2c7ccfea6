/*
 * Returns 2 when the crocodile's DATA_IsLord value is 1, and 1.35 for any other crocodile or
 * non-crocodile entity. A null entity gives 0.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.SaltwaterCrocodileEntity;
import net.minecraft.world.entity.Entity;

public class CrocodileSizeProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		if ((entity instanceof SaltwaterCrocodileEntity _datEntI ? _datEntI.getEntityData().get(SaltwaterCrocodileEntity.DATA_IsLord) : 0) == 1) {
			return 2;
		}
		return 1.35;
	}
}
