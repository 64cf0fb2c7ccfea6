/*
 * A beneficial effect that passes the entity and its amplifier to SkyHunterOnTickProcedure on
 * every tick it is active.
 */
package net.dalvotro.abyssoulswildlife.potion;

import net.dalvotro.abyssoulswildlife.procedures.SkyHunterOnTickProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * The thrust and speed-based attack bonus are rebuilt by the procedure every tick;
 * SkyHunterEndProcedure removes the bonus when the effect ends.
 */
public class SkyHunterMobEffect extends MobEffect {
	public SkyHunterMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -6697729);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// True for every duration and amplifier, so the procedure runs each tick.
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		SkyHunterOnTickProcedure.execute(entity, amplifier);
		// The default true result keeps the effect until its duration ends.
		return super.applyEffectTick(entity, amplifier);
	}
}
