/*
 * Recomputes an attack-damage bonus on each call from how long ago the entity last hurt a mob. The
 * modifier from the previous call is replaced under the fixed id effect.ambusher, so at most one
 * copy is applied.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class AmbusherOnTickProcedure {
	public static void execute(Entity entity, double amplifier) {
		if (entity == null)
			return;
		double modifier = 0;
		// Bonus = (1 + amplifier) * min(ticks since last hit, 200) * 0.005. With amplifier 0 and
		// 100 ticks it is 0.5. It caps at 200 ticks, giving 1.0 at amplifier 0 and 2.0 at
		// amplifier 1.
		modifier = (1 + amplifier) * Math.min(entity.tickCount - (entity instanceof LivingEntity _entity ? _entity.getLastHurtMobTimestamp() : 0), 200) * 0.005;
		if (entity instanceof LivingEntity _livingEntity16 && _livingEntity16.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) {
			AttributeInstance attribute = _livingEntity16.getAttribute(Attributes.ATTACK_DAMAGE);
			ResourceLocation DYNAMIC_ATTACK_DAMAGE_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "effect.ambusher");
			if (attribute != null) {
				attribute.getModifier(DYNAMIC_ATTACK_DAMAGE_MODIFIER_ID);
				// The old modifier is removed first so the add never meets one already applied
				// under the same id.
				attribute.removeModifier(DYNAMIC_ATTACK_DAMAGE_MODIFIER_ID);
				// ADD_MULTIPLIED_BASE adds modifier times the base value, so 0.5 means +50% of
				// base damage. Being transient, it is not saved with the entity.
				AttributeModifier newmodifier = new AttributeModifier(DYNAMIC_ATTACK_DAMAGE_MODIFIER_ID, modifier, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
				attribute.addTransientModifier(newmodifier);
			}
		}
	}
}
