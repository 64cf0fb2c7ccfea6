/*
 * Holds five one-second animation definitions. walk and swim loop as movement states, and bite,
 * tailswipe and deathroll are one-shot, each playing once over its one-second length of 20 game
 * ticks.
 */
package net.dalvotro.abyssoulswildlife.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

public class SaltwaterCrocodileAnimation {
	public static final AnimationDefinition walk = AnimationDefinition.Builder.withLength(1.0F).looping().build();
	public static final AnimationDefinition swim = AnimationDefinition.Builder.withLength(1.0F).looping().build();
	public static final AnimationDefinition bite = AnimationDefinition.Builder.withLength(1.0F).build();
	public static final AnimationDefinition tailswipe = AnimationDefinition.Builder.withLength(1.0F).build();
	public static final AnimationDefinition deathroll = AnimationDefinition.Builder.withLength(1.0F).build();
}
