/*
 * A movement-only goal: when allowed to start, it finds water and sends the mob there. It ends
 * once the mob is in water or the path ends.
 */
package net.dalvotro.abyssoulswildlife.entity.ai;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.Blocks;

/**
 * Walks a dry mob to the nearest water block within 16 blocks across and 4 up or down. Whether the
 * mob is thirsty is left to the caller's canUse.
 */
public class AdvancedFindWater extends Goal {
	protected final PathfinderMob mob;
	private BlockPos waterPos;

	public AdvancedFindWater(PathfinderMob mob) {
		this.mob = mob;
		this.setFlags(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
	public boolean canUse() {
		if (this.mob.isInWater())
			return false;
		// Scans nearest first in Manhattan order, up to 33 × 9 × 33 positions per call. Only plain
		// water blocks match, not waterlogged ones.
		this.waterPos = BlockPos.findClosestMatch(this.mob.blockPosition(), 16, 4, pos -> this.mob.level().getBlockState(pos).is(Blocks.WATER)).orElse(null);
		return this.waterPos != null;
	}

	@Override
	public boolean canContinueToUse() {
		return !this.mob.isInWater() && !this.mob.getNavigation().isDone();
	}

	@Override
	public void start() {
		// Relies on canUse having just set waterPos, and aims at the block's centre.
		this.mob.getNavigation().moveTo(this.waterPos.getX() + 0.5, this.waterPos.getY(), this.waterPos.getZ() + 0.5, 1);
	}

	@Override
	public void stop() {
		this.mob.getNavigation().stop();
	}
}
