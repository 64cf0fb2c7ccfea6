/*
 * True while a Siberian tiger's current action is either "roar" or "leap".
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.SiberianTigerEntity;
import net.minecraft.world.entity.Entity;

public class SiberianTigerGlowEyeProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A null entity gives false, and a non-tiger reads the empty string, so it matches neither
		// value.
		return ((entity instanceof SiberianTigerEntity _ent ? _ent.getEntityData().get(SiberianTigerEntity.DATA_CurrentAction) : "")).equals("roar") || ((entity instanceof SiberianTigerEntity _ent ? _ent.getEntityData().get(SiberianTigerEntity.DATA_CurrentAction) : "")).equals("leap");
	}
}
