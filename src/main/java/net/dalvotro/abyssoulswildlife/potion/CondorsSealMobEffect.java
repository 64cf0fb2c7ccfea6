/*
 * Neutral effect with only a category and color, adding no modifiers or tick logic.
 */
package net.dalvotro.abyssoulswildlife.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class CondorsSealMobEffect extends MobEffect {
	public CondorsSealMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1845308);
	}
}
