/*
 * Takes the sky_hunter modifier off the entity's attack-damage attribute, undoing what
 * SkyHunterOnTickProcedure applies.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class SkyHunterEndProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity != null) {
			if (entity instanceof LivingEntity _ent) {
				// Entities without an attack-damage attribute are left untouched.
				if (_ent.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) {
					AttributeInstance attribute = _ent.getAttribute(Attributes.ATTACK_DAMAGE);
					// This id must equal the one in SkyHunterOnTickProcedure, or the modifier
					// added there would never be found and removed.
					ResourceLocation DYNAMIC_ATTACK_DAMAGE_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "effect.sky_hunter");
					if (attribute != null) {
						attribute.getModifier(DYNAMIC_ATTACK_DAMAGE_MODIFIER_ID);
						attribute.removeModifier(DYNAMIC_ATTACK_DAMAGE_MODIFIER_ID);
					}
				}
			}
		}
	}
}
