/*
 * Beneficial effect that adds flat armor, armor toughness and attack damage while active, each
 * through its own modifier registered in the constructor, with no tick behavior.
 */
package net.dalvotro.abyssoulswildlife.potion;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class TenacityMobEffect extends MobEffect {
	public TenacityMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -10066330);
		// Each id has a distinct suffix so the three modifiers can be added and removed
		// independently; at amplifier 0 each attribute gains 1.
		this.addAttributeModifier(Attributes.ARMOR, ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "effect.tenacity_0"), 1, AttributeModifier.Operation.ADD_VALUE);
		this.addAttributeModifier(Attributes.ARMOR_TOUGHNESS, ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "effect.tenacity_1"), 1, AttributeModifier.Operation.ADD_VALUE);
		this.addAttributeModifier(Attributes.ATTACK_DAMAGE, ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "effect.tenacity_2"), 1, AttributeModifier.Operation.ADD_VALUE);
	}
}
