/*
 * Applies or stacks the mamba poison effect on a living entity, and only on the server side; each
 * application lasts 200 ticks.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class BlackMambaWhipHitProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// If already poisoned, the effect is reapplied for a fresh 200 ticks at one amplifier
		// higher, capped at 4. Example: amplifier 1 becomes 2, while 3 and 4 both become 4.
		if ((entity instanceof LivingEntity _livEnt
				? _livEnt.hasEffect(AbyssoulsWildlifeModMobEffects.POISON_OF_MAMBA)
				: false)) {
			if (entity instanceof LivingEntity _entity)
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(AbyssoulsWildlifeModMobEffects.POISON_OF_MAMBA, 200,
							(int) Math.min(((entity instanceof LivingEntity _livEnt
									&& _livEnt.hasEffect(AbyssoulsWildlifeModMobEffects.POISON_OF_MAMBA))
											? _livEnt
													.getEffect(AbyssoulsWildlifeModMobEffects.POISON_OF_MAMBA)
													.getAmplifier()
											: 0)
									+ 1, 4)));
		} else {
			// The first hit starts the poison at amplifier 0.
			if (entity instanceof LivingEntity _entity)
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(AbyssoulsWildlifeModMobEffects.POISON_OF_MAMBA, 200, 0));
		}
	}
}
