/*
 * Carries only a neutral category and a colour and overrides nothing, so it has no per-tick
 * action.
 */
package net.dalvotro.abyssoulswildlife.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Neutral effect with no attribute modifiers or tick behaviour defined here.
 */
public class SoulFerryingMobEffect extends MobEffect {
	public SoulFerryingMobEffect() {
		super(MobEffectCategory.NEUTRAL, -16724788);
	}
}
