/*
 * Beneficial effect that raises max health and swim speed through attribute modifiers set in the
 * constructor, and runs the on-tick procedure for the affected entity on every tick it is active.
 */
package net.dalvotro.abyssoulswildlife.potion;

import net.dalvotro.abyssoulswildlife.procedures.BelugasBlessingOnTickProcedure;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.neoforge.common.NeoForgeMod;

public class BelugasBlessingMobEffect extends MobEffect {
	public BelugasBlessingMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -470832);
		// Each modifier needs its own id so both stay registered; at amplifier 0 this adds 8
		// health points.
		this.addAttributeModifier(Attributes.MAX_HEALTH, ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "effect.belugas_blessing_0"), 8, AttributeModifier.Operation.ADD_VALUE);
		this.addAttributeModifier(NeoForgeMod.SWIM_SPEED, ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "effect.belugas_blessing_1"), 1, AttributeModifier.Operation.ADD_VALUE);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// Returning true unconditionally makes applyEffectTick run every tick.
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		BelugasBlessingOnTickProcedure.execute(entity);
		// The base result is passed on, since false would remove the effect.
		return super.applyEffectTick(entity, amplifier);
	}
}
