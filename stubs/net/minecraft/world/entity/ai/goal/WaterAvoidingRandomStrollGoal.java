// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal: a random stroll that does not start in water.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
	public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
		super(mob, speedModifier);
	}

	@Override
	public boolean canUse() {
		// Refuses to start in water; Minecraft's version instead strolls toward land.
		return !mob.isInWater() && super.canUse();
	}
}
