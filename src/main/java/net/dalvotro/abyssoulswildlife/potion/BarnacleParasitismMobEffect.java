/*
 * Harmful effect with no attribute modifiers whose one behavior is a removal hook: when an
 * affected entity is removed because it died, the kill procedure runs with that entity's level.
 */
package net.dalvotro.abyssoulswildlife.potion;

import net.dalvotro.abyssoulswildlife.procedures.BarnacleParasitismKillEntityProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class BarnacleParasitismMobEffect extends MobEffect {
	public BarnacleParasitismMobEffect() {
		super(MobEffectCategory.HARMFUL, -1);
	}

	@Override
	public void onMobRemoved(LivingEntity entity, int amplifier, Entity.RemovalReason reason) {
		// Other removal reasons skip the procedure.
		if (reason == Entity.RemovalReason.KILLED) {
			BarnacleParasitismKillEntityProcedure.execute(entity.level(), entity);
		}
	}
}
