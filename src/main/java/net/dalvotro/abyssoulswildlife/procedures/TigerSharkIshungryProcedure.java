/*
 * True when health is at most 80% of max health or synced hunger is zero or less. Example: with 30
 * max health, 24 qualifies and 24.5 does not. Non-living entities compare -1 with -0.8 and so
 * qualify.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.TigerSharkEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class TigerSharkIshungryProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1.0F) <= ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1.0F) * 0.8)
				|| (entity instanceof TigerSharkEntity _datEntI ? _datEntI.getEntityData().get(TigerSharkEntity.DATA_hunger) : 0) <= 0);
	}
}
