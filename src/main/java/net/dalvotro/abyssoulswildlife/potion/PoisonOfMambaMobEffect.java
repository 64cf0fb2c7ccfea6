/*
 * A harmful effect that calls PoisonOfMambaOnTickProcedure with the level, entity and amplifier on
 * every tick it is active.
 */
package net.dalvotro.abyssoulswildlife.potion;

import net.dalvotro.abyssoulswildlife.procedures.PoisonOfMambaOnTickProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Harmful, so the keratin sword passes it on. Its procedure deals the damage at its own pace.
 */
public class PoisonOfMambaMobEffect extends MobEffect {
	public PoisonOfMambaMobEffect() {
		super(MobEffectCategory.HARMFUL, -13421773);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// True for every duration and amplifier, so no interval from the duration applies.
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		PoisonOfMambaOnTickProcedure.execute(entity.level(), entity, amplifier);
		// The default true result keeps the effect until its duration ends.
		return super.applyEffectTick(entity, amplifier);
	}
}
