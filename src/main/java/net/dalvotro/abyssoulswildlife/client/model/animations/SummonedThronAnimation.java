/*
 * Holds one one-second animation definition, summon, built to play once without looping.
 */
package net.dalvotro.abyssoulswildlife.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

public class SummonedThronAnimation {
	public static final AnimationDefinition summon = AnimationDefinition.Builder.withLength(1.0F).build();
}
