/*
 * On each hit, records the attacker's UUID string in the struck entity's persistent data under
 * barnacleeffectgiver. Then, on a 0.5 chance, it applies or stacks a 200-tick barnacle parasitism
 * effect, on the server only.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMobEffects;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class BarnacleAxeHitResultProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		{
			CompoundTag _persistedData = entity.getPersistentData();
			// The UUID is written on every call, even when the chance roll fails, so it always
			// names the latest attacker.
			_persistedData.putString("barnacleeffectgiver", (sourceentity.getStringUUID()));
		}
		if (Math.random() < 0.5) {
			if (((entity instanceof LivingEntity _livEnt) && _livEnt
					.hasEffect(AbyssoulsWildlifeModMobEffects.BARNACLE_PARASITISM))) {
				// An existing effect is reapplied with its amplifier raised by one and capped at
				// 2: 0 becomes 1, 1 becomes 2, and 2 stays 2. The duration goes back to 200 ticks.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(
							new MobEffectInstance(AbyssoulsWildlifeModMobEffects.BARNACLE_PARASITISM, 200,
									Math.min((((entity instanceof LivingEntity _livEnt9 && _livEnt9
											.hasEffect(AbyssoulsWildlifeModMobEffects.BARNACLE_PARASITISM))
													? _livEnt9
															.getEffect(AbyssoulsWildlifeModMobEffects.BARNACLE_PARASITISM)
															.getAmplifier()
													: 0) + 1), 2)));
			} else {
				// A first hit starts the effect at amplifier 0.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(AbyssoulsWildlifeModMobEffects.BARNACLE_PARASITISM, 200, 0));
			}
		}
	}
}
