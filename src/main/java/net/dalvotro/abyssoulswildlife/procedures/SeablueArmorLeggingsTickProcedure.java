/*
 * Keeps a signed counter in the entity's persistent data. It climbs while the entity is in water,
 * rain or a bubble column, falls while it is dry, and restarts from zero whenever that condition
 * flips. Each call then grants effects by the counter's size. Dry streaks reaching 200, 400 or 600
 * give Tenacity at amplifier 0, 1 or 2. Wet streaks at the same sizes give Resistance and Long
 * Reach at those amplifiers. Every effect lasts 200 ticks and is only added on the server side.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class SeablueArmorLeggingsTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.isInWaterRainOrBubble())) {
			// A dry streak's negative count is cleared first, so the wet count starts at 1 instead
			// of climbing from the old negative value. A missing key reads as 0 and is cleared the
			// same way.
			if ((entity.getPersistentData().getDouble("abyssoulswildlife:watertime")) <= 0) {
				entity.getPersistentData().putDouble("abyssoulswildlife:watertime", 0);
			}
			entity.getPersistentData().putDouble("abyssoulswildlife:watertime", (entity.getPersistentData().getDouble("abyssoulswildlife:watertime")) + 1);
		} else {
			// Mirrors the wet branch by clearing any non-negative count. For example, after 300
			// wet calls the first dry call yields -1, not 299.
			if ((entity.getPersistentData().getDouble("abyssoulswildlife:watertime")) >= 0) {
				entity.getPersistentData().putDouble("abyssoulswildlife:watertime", 0);
			}
			entity.getPersistentData().putDouble("abyssoulswildlife:watertime", (entity.getPersistentData().getDouble("abyssoulswildlife:watertime")) - 1);
		}
		// The thresholds nest from weakest to strongest, so the innermost match wins. For example,
		// -450 passes -200 and -400 but not -600, giving amplifier 1. Counts from -199 through 199
		// grant nothing.
		if ((entity.getPersistentData().getDouble("abyssoulswildlife:watertime")) <= -200) {
			if ((entity.getPersistentData().getDouble("abyssoulswildlife:watertime")) <= -400) {
				if ((entity.getPersistentData().getDouble("abyssoulswildlife:watertime")) <= -600) {
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(AbyssoulsWildlifeModMobEffects.TENACITY, 200, 2));
				} else {
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(AbyssoulsWildlifeModMobEffects.TENACITY, 200, 1));
				}
			} else {
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(AbyssoulsWildlifeModMobEffects.TENACITY, 200, 0));
			}
		} else if ((entity.getPersistentData().getDouble("abyssoulswildlife:watertime")) >= 200) {
			// Wet streaks use the same nesting. A count of 250 reaches only the outer branch and
			// grants amplifier-0 Resistance and Long Reach.
			if ((entity.getPersistentData().getDouble("abyssoulswildlife:watertime")) >= 400) {
				if ((entity.getPersistentData().getDouble("abyssoulswildlife:watertime")) >= 600) {
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 200, 2));
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(AbyssoulsWildlifeModMobEffects.LONG_REACH, 200, 2));
				} else {
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 200, 1));
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(AbyssoulsWildlifeModMobEffects.LONG_REACH, 200, 1));
				}
			} else {
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 200, 0));
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(AbyssoulsWildlifeModMobEffects.LONG_REACH, 200, 0));
			}
		}
	}
}
