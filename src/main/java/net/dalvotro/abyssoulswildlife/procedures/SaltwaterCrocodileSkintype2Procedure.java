/*
 * True only when the entity is a saltwater crocodile whose synced skin type integer equals 2.
 * Other entity types read 0, and they and null give false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.SaltwaterCrocodileEntity;
import net.minecraft.world.entity.Entity;

public class SaltwaterCrocodileSkintype2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof SaltwaterCrocodileEntity _datEntI ? _datEntI.getEntityData().get(SaltwaterCrocodileEntity.DATA_skintype) : 0) == 2;
	}
}
