/*
 * True when the seal's IsHungry counter is 200 or more. Null gives false, and other entity types
 * read 0 and so also give false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.ElephantSealEntity;
import net.minecraft.world.entity.Entity;

public class ElephantSealIsHungryProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof ElephantSealEntity _datEntI ? _datEntI.getEntityData().get(ElephantSealEntity.DATA_IsHungry) : 0) >= 200;
	}
}
