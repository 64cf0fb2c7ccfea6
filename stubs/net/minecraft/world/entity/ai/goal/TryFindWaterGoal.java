// Stand-in for Minecraft's TryFindWaterGoal: a water mob stranded on the ground heads for the nearest water within two blocks.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;

public class TryFindWaterGoal extends Goal {
	private final PathfinderMob mob;

	public TryFindWaterGoal(PathfinderMob mob) {
		this.mob = mob;
	}

	@Override
	public boolean canUse() {
		return mob.onGround() && !mob.isInWater();
	}

	@Override
	public boolean canContinueToUse() {
		return false;
	}

	@Override
	public void start() {
		BlockPos.findClosestMatch(mob.blockPosition(), 2, 2, pos -> mob.level().getFluidState(pos).isWater())
				.ifPresent(pos -> mob.getNavigation().moveTo(pos.getX(), pos.getY(), pos.getZ(), 1.0));
	}
}
