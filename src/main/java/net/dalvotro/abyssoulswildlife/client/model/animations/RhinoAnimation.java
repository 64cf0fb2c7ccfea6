/*
 * Holds seven one-second animation definitions. walk, idle and indian_variant are flagged to loop
 * and repeat while active; attack, attack2, charge and shakehead are built without looping and end
 * after one pass.
 */
package net.dalvotro.abyssoulswildlife.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

public class RhinoAnimation {
	public static final AnimationDefinition walk = AnimationDefinition.Builder.withLength(1.0F).looping().build();
	public static final AnimationDefinition attack = AnimationDefinition.Builder.withLength(1.0F).build();
	public static final AnimationDefinition idle = AnimationDefinition.Builder.withLength(1.0F).looping().build();
	public static final AnimationDefinition attack2 = AnimationDefinition.Builder.withLength(1.0F).build();
	public static final AnimationDefinition charge = AnimationDefinition.Builder.withLength(1.0F).build();
	/**
	 * indian_variant is built as a looping state, not as a one-shot.
	 */
	public static final AnimationDefinition indian_variant = AnimationDefinition.Builder.withLength(1.0F).looping().build();
	public static final AnimationDefinition shakehead = AnimationDefinition.Builder.withLength(1.0F).build();
}
