/*
 * A beneficial effect that hands the entity and its amplifier to AmbusherOnTickProcedure on every
 * tick it is active.
 */
package net.dalvotro.abyssoulswildlife.potion;

import net.dalvotro.abyssoulswildlife.procedures.AmbusherOnTickProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * The attack bonus is rebuilt by the procedure every tick; AmbusherEndProcedure removes it when the
 * effect ends.
 */
public class AmbusherMobEffect extends MobEffect {
	public AmbusherMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -10079488);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// True for every duration and amplifier, so the procedure runs each tick.
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		AmbusherOnTickProcedure.execute(entity, amplifier);
		// MobEffect's default returns true, which keeps the effect until its duration ends.
		return super.applyEffectTick(entity, amplifier);
	}
}
