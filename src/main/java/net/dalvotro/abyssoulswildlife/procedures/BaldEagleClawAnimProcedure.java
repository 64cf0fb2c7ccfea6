/*
 * True only for a BaldEagleEntity whose synced CurrentAction label is "claw"; null or any other
 * entity type gives false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.BaldEagleEntity;
import net.minecraft.world.entity.Entity;

public class BaldEagleClawAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof BaldEagleEntity _datEntS ? _datEntS.getEntityData().get(BaldEagleEntity.DATA_CurrentAction) : "").equals("claw");
	}
}
