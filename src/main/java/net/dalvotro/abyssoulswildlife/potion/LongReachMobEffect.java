/*
 * Beneficial effect that extends both entity and block interaction range by a flat amount while
 * active, through two modifiers registered in the constructor.
 */
package net.dalvotro.abyssoulswildlife.potion;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class LongReachMobEffect extends MobEffect {
	public LongReachMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -2606837);
		// The ids end in _0 and _1 so the two modifiers stay distinct; at amplifier 0 each range
		// grows by one block.
		this.addAttributeModifier(Attributes.ENTITY_INTERACTION_RANGE, ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "effect.long_reach_0"), 1, AttributeModifier.Operation.ADD_VALUE);
		this.addAttributeModifier(Attributes.BLOCK_INTERACTION_RANGE, ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "effect.long_reach_1"), 1, AttributeModifier.Operation.ADD_VALUE);
	}
}
