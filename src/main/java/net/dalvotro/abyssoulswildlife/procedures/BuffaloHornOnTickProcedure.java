/*
 * Heals a living entity by 1 health once every 20 ticks of its own tick counter, but only while it
 * is in water; a null entity is ignored.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class BuffaloHornOnTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.tickCount % 20 == 0) {
			if (entity.isInWater()) {
				if (entity instanceof LivingEntity _entity)
					_entity.heal((float) 1);
			}
		}
	}
}
