/*
 * True while the IsHungry counter is below 200. Other entity types read 0 and so return true,
 * while null returns false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.ElephantSealEntity;
import net.minecraft.world.entity.Entity;

public class ElephantSealIsntHungryProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof ElephantSealEntity _datEntI ? _datEntI.getEntityData().get(ElephantSealEntity.DATA_IsHungry) : 0) < 200;
	}
}
