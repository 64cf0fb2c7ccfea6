/*
 * A beneficial effect that calls InvulnerableTickProcedure with the entity on every active tick;
 * the amplifier is not passed on.
 */
package net.dalvotro.abyssoulswildlife.potion;

import net.dalvotro.abyssoulswildlife.procedures.InvulnerableTickProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Keeps the entity's invulnerable flag set while active; InvulnerableEndProcedure clears it when
 * the effect ends.
 */
public class InvulnerableMobEffect extends MobEffect {
	public InvulnerableMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -256);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// True for every duration and amplifier, so the procedure runs each tick.
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		InvulnerableTickProcedure.execute(entity);
		// The default true result keeps the effect until its duration ends.
		return super.applyEffectTick(entity, amplifier);
	}
}
