/*
 * Returns the seal's size value: 1.6 when its IsLord value is 1, otherwise 1.0, and 0 for a null
 * entity.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.ElephantSealEntity;
import net.minecraft.world.entity.Entity;

public class ElephantSealSizeProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		if ((entity instanceof ElephantSealEntity _datEntI ? _datEntI.getEntityData().get(ElephantSealEntity.DATA_IsLord) : 0) == 1) {
			return 1.6d;
		}
		return 1.0d;
	}
}
