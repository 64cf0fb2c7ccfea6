/*
 * True only when the entity is an AsiaticBlackBearEntity whose synced CurrentAction label is
 * "claw3"; null or other entity types give false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.AsiaticBlackBearEntity;
import net.minecraft.world.entity.Entity;

public class AsiaticBlackBearClaw3AnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof AsiaticBlackBearEntity _datEntS ? _datEntS.getEntityData().get(AsiaticBlackBearEntity.DATA_CurrentAction) : "").equals("claw3");
	}
}
