/*
 * True only when a great white's synced current action is "charge"; null or other entities give
 * false because the empty fallback never matches.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.GreatWhiteEntity;
import net.minecraft.world.entity.Entity;

public class GreatWhiteChargeAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof GreatWhiteEntity _datEntL0 ? _datEntL0.getEntityData().get(GreatWhiteEntity.DATA_CurrentAction) : "").equals("charge");
	}
}
