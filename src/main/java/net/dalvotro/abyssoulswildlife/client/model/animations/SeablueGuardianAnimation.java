/*
 * Holds three one-second animation definitions, idle, idle2 and swim, all flagged to loop, so each
 * repeats for as long as it is playing.
 */
package net.dalvotro.abyssoulswildlife.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

public class SeablueGuardianAnimation {
	public static final AnimationDefinition idle = AnimationDefinition.Builder.withLength(1.0F).looping().build();
	public static final AnimationDefinition idle2 = AnimationDefinition.Builder.withLength(1.0F).looping().build();
	public static final AnimationDefinition swim = AnimationDefinition.Builder.withLength(1.0F).looping().build();
}
