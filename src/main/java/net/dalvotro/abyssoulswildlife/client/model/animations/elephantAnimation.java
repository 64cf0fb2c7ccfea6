/*
 * Holds seven one-second animation definitions. walk, idle and asianvariant are flagged to loop,
 * repeating while active; tusk_attack, stomp, eat and howl are built without looping and finish
 * after one pass.
 */
package net.dalvotro.abyssoulswildlife.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

public class elephantAnimation {
	public static final AnimationDefinition walk = AnimationDefinition.Builder.withLength(1.0F).looping().build();
	public static final AnimationDefinition tusk_attack = AnimationDefinition.Builder.withLength(1.0F).build();
	public static final AnimationDefinition idle = AnimationDefinition.Builder.withLength(1.0F).looping().build();
	public static final AnimationDefinition stomp = AnimationDefinition.Builder.withLength(1.0F).build();
	public static final AnimationDefinition eat = AnimationDefinition.Builder.withLength(1.0F).build();
	/**
	 * asianvariant is set to loop like a continuous state rather than play as a one-shot.
	 */
	public static final AnimationDefinition asianvariant = AnimationDefinition.Builder.withLength(1.0F).looping().build();
	public static final AnimationDefinition howl = AnimationDefinition.Builder.withLength(1.0F).build();
}
