/*
 * Removes the transient attack-damage modifier with id effect.ambusher from a living entity that
 * has an ATTACK_DAMAGE attribute, undoing the bonus that AmbusherOnTickProcedure keeps re-adding.
 * Other entities are left untouched.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class AmbusherEndProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity != null && entity instanceof LivingEntity ent && ent.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) {
			AttributeInstance attribute = ent.getAttribute(Attributes.ATTACK_DAMAGE);
			// This id must match the one used in AmbusherOnTickProcedure, or the bonus it added
			// would stay in place.
			ResourceLocation DYNAMIC_ATTACK_DAMAGE_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "effect.ambusher");
			if (attribute != null) {
				attribute.getModifier(DYNAMIC_ATTACK_DAMAGE_MODIFIER_ID);
				attribute.removeModifier(DYNAMIC_ATTACK_DAMAGE_MODIFIER_ID);
			}
		}
	}
}
