/*
 * True when a sleeper shark is at or below 80% of its max health or its synced hunger is zero or
 * less.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.AntarcticSleeperSharkEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class SleeperSharkIshungryProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// With max health 20, health 16 passes and 16.5 fails. A non-living entity reads -1
		// against -0.8 and passes the health test.
		return ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) <= ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)) * 0.8 || (entity instanceof AntarcticSleeperSharkEntity _datEntI ? _datEntI.getEntityData().get(AntarcticSleeperSharkEntity.DATA_hunger) : 0) <= 0);
	}
}
