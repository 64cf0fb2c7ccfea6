/*
 * Every 20th tick, heals a living entity by 1. On all other ticks it raises air supply by 1
 * instead, so the two never happen on the same tick.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class BelugasBlessingOnTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.tickCount) % 20 == 0) {
			if (entity instanceof LivingEntity _entity6) {
				_entity6.heal(1);
			}
		} else {
			entity.setAirSupply((int) (entity.getAirSupply() + 1));
		}
	}
}
