/*
 * Reports whether a Siberian tiger's synced current-action string is exactly "claw1"; a null
 * entity or any other entity type gives false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.SiberianTigerEntity;
import net.minecraft.world.entity.Entity;

public class SiberianTigerClaw1AnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity instanceof SiberianTigerEntity _ent ? _ent.getEntityData().get(SiberianTigerEntity.DATA_CurrentAction) : "")).equals("claw1");
	}
}
