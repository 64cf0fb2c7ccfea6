/*
 * Prepares a newly spawned tiger shark by choosing skin type 0 or 1 right away.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.AbyssoulsWildlifeMod;
import net.dalvotro.abyssoulswildlife.entity.TigerSharkEntity;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class TigerSharkSpawnProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof TigerSharkEntity _datEntSetI)
			_datEntSetI.getEntityData().set(TigerSharkEntity.DATA_skintype, Mth.nextInt(RandomSource.create(), 0, 1));
		// One queued server tick later, adults get a random scale from 1 to 11 inclusive. Babies
		// keep their scale and are not healed.
		AbyssoulsWildlifeMod.queueServerWork(1, () -> {
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.isBaby() : false) == false) {
				if (entity instanceof TigerSharkEntity _datEntSetI)
					_datEntSetI.getEntityData().set(TigerSharkEntity.DATA_Scale, Mth.nextInt(RandomSource.create(), 1, 11));
				// Healing is queued a further tick after the scale change, so max health is read
				// one tick after the new scale is set.
				AbyssoulsWildlifeMod.queueServerWork(1, () -> {
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth(
								(float) (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1.0F));
				});
			}
		});
	}
}
