/*
 * Holds nine one-second animation definitions. walk, run and rest are flagged to loop; bite,
 * claw1, claw2, leap, dodge and roar are one-shot and stop after a single pass.
 */
package net.dalvotro.abyssoulswildlife.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

public class SiberianTigerAnimation {
	public static final AnimationDefinition walk = AnimationDefinition.Builder.withLength(1.0F).looping().build();
	public static final AnimationDefinition run = AnimationDefinition.Builder.withLength(1.0F).looping().build();
	public static final AnimationDefinition bite = AnimationDefinition.Builder.withLength(1.0F).build();
	public static final AnimationDefinition claw1 = AnimationDefinition.Builder.withLength(1.0F).build();
	public static final AnimationDefinition leap = AnimationDefinition.Builder.withLength(1.0F).build();
	public static final AnimationDefinition claw2 = AnimationDefinition.Builder.withLength(1.0F).build();
	/**
	 * Length is given in seconds, so every entry here spans 20 game ticks whether or not it loops.
	 */
	public static final AnimationDefinition rest = AnimationDefinition.Builder.withLength(1.0F).looping().build();
	public static final AnimationDefinition dodge = AnimationDefinition.Builder.withLength(1.0F).build();
	public static final AnimationDefinition roar = AnimationDefinition.Builder.withLength(1.0F).build();
}
