/*
 * Holds three one-second animation definitions: walk is built to loop, while bite and ah play once
 * each time they are started.
 */
package net.dalvotro.abyssoulswildlife.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

public class BlackMambaAnimation {
	public static final AnimationDefinition walk = AnimationDefinition.Builder.withLength(1.0F).looping().build();
	public static final AnimationDefinition bite = AnimationDefinition.Builder.withLength(1.0F).build();
	public static final AnimationDefinition ah = AnimationDefinition.Builder.withLength(1.0F).build();
}
