/*
 * Tests whether an entity is a reindeer whose synced current action is "attack"; other entities
 * compare "" and give false, and null gives false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.ReindeerEntity;
import net.minecraft.world.entity.Entity;

public class ReindeerAttackAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof ReindeerEntity _datEntS ? _datEntS.getEntityData().get(ReindeerEntity.DATA_CurrentAction) : "").equals("attack");
	}
}
