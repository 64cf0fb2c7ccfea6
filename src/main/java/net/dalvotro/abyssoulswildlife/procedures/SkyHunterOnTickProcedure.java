/*
 * Applies the sky hunter effect for one call. While the entity is gliding, it clears fall distance
 * and pushes the entity along its look direction. It then rebuilds a transient attack-damage
 * modifier from the entity's current speed. The modifier id is shared with SkyHunterEndProcedure,
 * which removes it.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class SkyHunterOnTickProcedure {
	public static void execute(Entity entity, double amplifier) {
		if (entity == null)
			return;
		double modifier = 0;
		if (entity instanceof LivingEntity _livEnt && _livEnt.isFallFlying()) {
			// Fall distance is reset on every call during a glide, so a glide never builds up fall
			// distance.
			entity.fallDistance = 0;
			// Only the server marks the entity as grounded when a horizontal collision happens
			// mid-glide.
			if (entity.horizontalCollision && !entity.level().isClientSide()) {
				entity.setOnGround(true);
			}
			// The look vector has unit length, so each axis gets 0.05 of it at amplifier 0 and
			// 0.10 at amplifier 1.
			entity.push(entity.getLookAngle().x * 0.05 * (1 + amplifier), entity.getLookAngle().y * 0.05 * (1 + amplifier), entity.getLookAngle().z * 0.05 * (1 + amplifier));
		}
		// Speed is capped at 2 before scaling, and this runs whether or not the entity is gliding.
		// For example, speed 0.8 at amplifier 1 gives 1.6, and speed 3 gives 4.
		modifier = (1 + amplifier) * Math.min(1 * new Vec3(entity.getDeltaMovement().x(), entity.getDeltaMovement().y(), entity.getDeltaMovement().z()).length(), 2);
		if (entity instanceof LivingEntity _ent) {
			if (_ent.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) {
				AttributeInstance attribute = _ent.getAttribute(Attributes.ATTACK_DAMAGE);
				ResourceLocation DYNAMIC_ATTACK_DAMAGE_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "effect.sky_hunter");
				if (attribute != null) {
					attribute.getModifier(DYNAMIC_ATTACK_DAMAGE_MODIFIER_ID);
					// The old modifier is removed first because adding a transient modifier whose
					// id is already present fails, so the value is replaced on every call.
					attribute.removeModifier(DYNAMIC_ATTACK_DAMAGE_MODIFIER_ID);
					AttributeModifier newmodifier = new AttributeModifier(
							DYNAMIC_ATTACK_DAMAGE_MODIFIER_ID,
							modifier,
							AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
					attribute.addTransientModifier(newmodifier);
				}
			}
		}
	}
}
