/*
 * Reports whether a Siberian tiger's synced dodge cooldown is above zero; a null entity or a
 * non-tiger, which reads as 0, gives false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.SiberianTigerEntity;
import net.minecraft.world.entity.Entity;

public class SiberianTigerDodgeAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity instanceof SiberianTigerEntity _datEntI ? _datEntI.getEntityData().get(SiberianTigerEntity.DATA_DodgeCooldown) : 0) > 0);
	}
}
