/*
 * True only when the entity is a BrownBearEntity whose synced DATA_CurrentAction equals "claw2";
 * null and every other entity type give false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.BrownBearEntity;
import net.minecraft.world.entity.Entity;

public class BrownBearClaw2AnimProcedure {
	public static boolean execute(Entity entity) {
		boolean aim = false;
		if (entity == null)
			return false;
		aim = entity instanceof BrownBearEntity _datEntS47 ? _datEntS47.getEntityData().get(BrownBearEntity.DATA_CurrentAction).equals("claw2") : false;
		return aim;
	}
}
