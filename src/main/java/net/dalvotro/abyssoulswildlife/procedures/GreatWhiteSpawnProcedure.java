/*
 * Prepares a newly spawned great white. It picks a random skin immediately, then on later server
 * ticks picks a random size for adults.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.AbyssoulsWildlifeMod;
import net.dalvotro.abyssoulswildlife.entity.GreatWhiteEntity;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class GreatWhiteSpawnProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Mth.nextInt is inclusive at both ends, so the skin is 0 or 1.
		if (entity instanceof GreatWhiteEntity) {
			((GreatWhiteEntity) entity).getEntityData().set(GreatWhiteEntity.DATA_skintype, Mth.nextInt(RandomSource.create(), 0, 1));
		}
		// Adults get a random size a tick later, then are healed to their new max health
		AbyssoulsWildlifeMod.queueServerWork(1, () -> {
			// The baby check runs a tick after spawn, not at spawn itself. Babies keep their Scale
			// and are not healed.
			if (!((entity instanceof LivingEntity _livEnt ? _livEnt.isBaby() : false) == true)) {
				if (entity instanceof GreatWhiteEntity) {
					((GreatWhiteEntity) entity).getEntityData().set(GreatWhiteEntity.DATA_Scale, Mth.nextInt(RandomSource.create(), 1, 11));
				}
				// Health is set one tick after Scale changes, which is two ticks after spawn.
				AbyssoulsWildlifeMod.queueServerWork(1, () -> {
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth(
								(float) (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1));
				});
			}
		});
	}
}
