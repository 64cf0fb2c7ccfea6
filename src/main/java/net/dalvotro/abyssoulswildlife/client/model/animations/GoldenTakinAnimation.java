/*
 * Holds a single one-second animation definition, isbaby, built to loop continuously.
 */
package net.dalvotro.abyssoulswildlife.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

public class GoldenTakinAnimation {
	public static final AnimationDefinition isbaby = AnimationDefinition.Builder.withLength(1.0F).looping().build();
}
