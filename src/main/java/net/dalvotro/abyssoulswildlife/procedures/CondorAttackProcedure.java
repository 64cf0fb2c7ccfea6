/*
 * Reports whether a condor's current action is "attack". A null entity or any entity that is not a
 * condor yields false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.CondorEntity;
import net.minecraft.world.entity.Entity;

public class CondorAttackProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof CondorEntity _datEntS ? _datEntS.getEntityData().get(CondorEntity.DATA_CurrentAction) : "").equals("attack");
	}
}
