/*
 * True only when the entity is a BrownBearEntity whose synced DATA_CurrentAction equals "bite";
 * null and every other entity type give false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.BrownBearEntity;
import net.minecraft.world.entity.Entity;

public class BrownBearBiteAnimProcedure {
	public static boolean execute(Entity entity) {
		boolean aim = false;
		if (entity == null)
			return false;
		aim = entity instanceof BrownBearEntity _datEntS19 ? _datEntS19.getEntityData().get(BrownBearEntity.DATA_CurrentAction).equals("bite") : false;
		return aim;
	}
}
