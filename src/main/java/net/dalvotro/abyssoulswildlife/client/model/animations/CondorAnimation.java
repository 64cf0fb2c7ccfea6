/*
 * Holds four one-second animation definitions. stand, walk and fly are flagged to loop as
 * continuous states, while attack is built without looping, so it plays a single time.
 */
package net.dalvotro.abyssoulswildlife.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

public class CondorAnimation {
	public static final AnimationDefinition stand = AnimationDefinition.Builder.withLength(1.0F).looping().build();
	public static final AnimationDefinition walk = AnimationDefinition.Builder.withLength(1.0F).looping().build();
	public static final AnimationDefinition fly = AnimationDefinition.Builder.withLength(1.0F).looping().build();
	public static final AnimationDefinition attack = AnimationDefinition.Builder.withLength(1.0F).build();
}
