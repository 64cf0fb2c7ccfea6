/*
 * Beneficial effect with only a category and color; no modifiers or tick behavior.
 */
package net.dalvotro.abyssoulswildlife.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class GoldenTakinDefenceMobEffect extends MobEffect {
	public GoldenTakinDefenceMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -23808);
	}
}
