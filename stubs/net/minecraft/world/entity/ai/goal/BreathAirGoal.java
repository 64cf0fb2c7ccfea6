// Stand-in for Minecraft's BreathAirGoal: when air runs low, heads straight up to the first block above that is not water.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;

public class BreathAirGoal extends Goal {
	private final PathfinderMob mob;

	public BreathAirGoal(PathfinderMob mob) {
		this.mob = mob;
		setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean canUse() {
		return mob.getAirSupply() < 140;
	}

	@Override
	public boolean canContinueToUse() {
		return canUse();
	}

	@Override
	public boolean isInterruptable() {
		return false;
	}

	@Override
	public void start() {
		findAirPosition();
	}

	@Override
	public void tick() {
		findAirPosition();
	}

	private void findAirPosition() {
		BlockPos pos = mob.blockPosition();
		// Checks only straight up, at most 16 blocks; Minecraft searches a box around and above
		// the mob for a block that gives air.
		for (int i = 0; i < 16 && mob.level().getFluidState(pos).isWater(); i++)
			pos = pos.above();
		mob.getNavigation().moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 1);
	}
}
