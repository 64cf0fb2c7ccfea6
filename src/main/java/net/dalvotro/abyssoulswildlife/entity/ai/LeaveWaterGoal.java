/*
 * A movement-only goal: canUse looks for a landing spot only while the mob is in water, and start
 * heads there. The goal ends once the mob is out of water or the path finishes, even short of the
 * spot.
 */
package net.dalvotro.abyssoulswildlife.entity.ai;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

/**
 * Walks a mob that stands in water to the nearest dry block it can stand on, within 16 blocks
 * across and 4 up or down.
 */
public class LeaveWaterGoal extends Goal {
	protected final PathfinderMob mob;
	private BlockPos landPos;

	public LeaveWaterGoal(PathfinderMob mob) {
		this.mob = mob;
		this.setFlags(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
	public boolean canUse() {
		if (!this.mob.isInWater())
			return false;
		// Nearest first in Manhattan order; each candidate is tested with isDryStandable.
		this.landPos = BlockPos.findClosestMatch(this.mob.blockPosition(), 16, 4, this::isDryStandable).orElse(null);
		return this.landPos != null;
	}

	@Override
	public boolean canContinueToUse() {
		return this.mob.isInWater() && !this.mob.getNavigation().isDone();
	}

	@Override
	public void start() {
		// Aims at the block's centre; landPos was set by the canUse call just before.
		this.mob.getNavigation().moveTo(this.landPos.getX() + 0.5, this.landPos.getY(), this.landPos.getZ() + 0.5, 1);
	}

	@Override
	public void stop() {
		this.mob.getNavigation().stop();
	}

	/**
	 * Solid ground below, and air (so no water) from the feet up to the top of the hitbox.
	 */
	private boolean isDryStandable(BlockPos pos) {
		Level level = this.mob.level();
		if (!level.getBlockState(pos.below()).isSolid())
			return false;
		// Checks whole blocks up to the hitbox height: a height of 1.4 tests i = 0 and 1, and a
		// height of 0.9 tests only i = 0.
		for (int i = 0; i < this.mob.getBbHeight(); i++) {
			if (!level.getBlockState(pos.offset(0, i, 0)).isAir())
				return false;
		}
		return true;
	}
}
