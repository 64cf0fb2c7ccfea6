/*
 * One server tick after spawning, each non-baby entity gets a random DATA_Scale from 1 to 11
 * inclusive, while babies keep their existing value. A tick later, health is refilled to whatever
 * max health the entity has at that moment.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.AbyssoulsWildlifeMod;
import net.dalvotro.abyssoulswildlife.entity.AntarcticSleeperSharkEntity;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class SleeperSharkSpawnProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		AbyssoulsWildlifeMod.queueServerWork(1, () -> {
			if (entity instanceof LivingEntity _livEnt19 && _livEnt19.isBaby()) {
			} else {
				if (entity instanceof AntarcticSleeperSharkEntity _datEntSetI)
					_datEntSetI.getEntityData().set(AntarcticSleeperSharkEntity.DATA_Scale, Mth.nextInt(RandomSource.create(), 1, 11));
				// The nested one-tick delay separates the refill from the scale change, so
				// setHealth reads max health a tick after DATA_Scale was written.
				AbyssoulsWildlifeMod.queueServerWork(1, () -> {
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt15 ? _livEnt15.getMaxHealth() : -1)));
				});
			}
		});
	}
}
