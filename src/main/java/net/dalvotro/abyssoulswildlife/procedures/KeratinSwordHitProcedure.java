/*
 * When a hit lands, moves each harmful effect on the attacker to the target. Each instance is
 * added to the target and then removed from the attacker, while beneficial and neutral effects
 * stay where they are. The call does nothing when either argument is null or the attacker is not
 * living.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import java.util.ArrayList;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class KeratinSwordHitProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (sourceentity instanceof LivingEntity _livEnt) {
			// Iterate a copy, since effects are removed from the attacker inside the loop
			for (MobEffectInstance _effect : new ArrayList<>(_livEnt.getActiveEffects())) {
				if (_effect.getEffect().value().getCategory() == MobEffectCategory.HARMFUL) {
					if (entity instanceof LivingEntity _entity)
						_entity.addEffect(_effect);
					// The effect is removed even when the target is not living, so in that case
					// the attacker loses it without the target gaining it.
					if (sourceentity instanceof LivingEntity _entity)
						_entity.removeEffect(_effect.getEffect());
				}
			}
		}
	}
}
