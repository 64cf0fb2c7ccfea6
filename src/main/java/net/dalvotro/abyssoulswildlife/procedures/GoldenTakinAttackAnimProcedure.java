/*
 * True only when a golden takin's synced current action is "attack"; null or non-takin entities
 * give false because the empty-string fallback never matches.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.GoldenTakinEntity;
import net.minecraft.world.entity.Entity;

public class GoldenTakinAttackAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof GoldenTakinEntity _datEntL0 ? _datEntL0.getEntityData().get(GoldenTakinEntity.DATA_CurrentAction) : "").equals("attack");
	}
}
