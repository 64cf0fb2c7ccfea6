/*
 * Beneficial effect that adds flat max health while active and calls the porpoise on-tick
 * procedure for the affected entity on every tick.
 */
package net.dalvotro.abyssoulswildlife.potion;

import net.dalvotro.abyssoulswildlife.procedures.FinlessPorpoiseSmileOnTickProcedure;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class FinlessPorpoisesSmileMobEffect extends MobEffect {
	public FinlessPorpoisesSmileMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -1586436);
		// At amplifier 0 this adds 6 health points, or three hearts.
		this.addAttributeModifier(Attributes.MAX_HEALTH, ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "effect.finless_porpoises_smile_0"), 6, AttributeModifier.Operation.ADD_VALUE);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// Always true, so the tick procedure runs each tick rather than at intervals.
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		FinlessPorpoiseSmileOnTickProcedure.execute(entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
