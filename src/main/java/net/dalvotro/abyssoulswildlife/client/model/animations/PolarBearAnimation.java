/*
 * Holds two one-second animation definitions: attack plays once, while rest is flagged to loop
 * indefinitely.
 */
package net.dalvotro.abyssoulswildlife.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

public class PolarBearAnimation {
	public static final AnimationDefinition attack = AnimationDefinition.Builder.withLength(1.0F).build();
	public static final AnimationDefinition rest = AnimationDefinition.Builder.withLength(1.0F).looping().build();
}
