/*
 * Reports whether an African buffalo's synced current action is exactly "attack"; null or any
 * other entity type yields false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.AfricanBuffaloEntity;
import net.minecraft.world.entity.Entity;

public class AfricanBuffaloAttackProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof AfricanBuffaloEntity _datEntI ? _datEntI.getEntityData().get(AfricanBuffaloEntity.DATA_CurrentAction) : "").equals("attack");
	}
}
