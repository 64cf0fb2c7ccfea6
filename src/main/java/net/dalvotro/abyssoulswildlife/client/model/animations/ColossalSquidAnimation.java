/*
 * Holds five animation definitions, each one second long. swim, idle and eye_idle are flagged to
 * loop, so they repeat while active, whereas grab and bite run once and stop at their end.
 */
package net.dalvotro.abyssoulswildlife.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

public class ColossalSquidAnimation {
	public static final AnimationDefinition swim = AnimationDefinition.Builder.withLength(1.0F).looping().build();
	public static final AnimationDefinition grab = AnimationDefinition.Builder.withLength(1.0F).build();
	public static final AnimationDefinition idle = AnimationDefinition.Builder.withLength(1.0F).looping().build();
	public static final AnimationDefinition eye_idle = AnimationDefinition.Builder.withLength(1.0F).looping().build();
	public static final AnimationDefinition bite = AnimationDefinition.Builder.withLength(1.0F).build();
}
