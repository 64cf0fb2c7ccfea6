/*
 * Holds eight one-second animation definitions. idle, walk, run and rest are flagged to loop, so
 * they repeat as long as they stay active; bite, claw, leap and headcrush are one-shot.
 */
package net.dalvotro.abyssoulswildlife.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

public class JaguarAnimation {
	public static final AnimationDefinition idle = AnimationDefinition.Builder.withLength(1.0F).looping().build();
	public static final AnimationDefinition walk = AnimationDefinition.Builder.withLength(1.0F).looping().build();
	public static final AnimationDefinition run = AnimationDefinition.Builder.withLength(1.0F).looping().build();
	/**
	 * Lengths passed to withLength are in seconds, so each one-shot here lasts one second, which
	 * is 20 game ticks.
	 */
	public static final AnimationDefinition bite = AnimationDefinition.Builder.withLength(1.0F).build();
	public static final AnimationDefinition claw = AnimationDefinition.Builder.withLength(1.0F).build();
	public static final AnimationDefinition leap = AnimationDefinition.Builder.withLength(1.0F).build();
	public static final AnimationDefinition headcrush = AnimationDefinition.Builder.withLength(1.0F).build();
	public static final AnimationDefinition rest = AnimationDefinition.Builder.withLength(1.0F).looping().build();
}
