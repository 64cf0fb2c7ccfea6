/*
 * Overrides only the continue check; starting and choosing a target stay with HurtByTargetGoal.
 */
package net.dalvotro.abyssoulswildlife.entity.ai;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;

/**
 * Retaliates like HurtByTargetGoal, but lets go of the current target as soon as another mob hurts
 * the mob, so the next canUse picks the newest attacker.
 */
public class AdvancedHurtByTargetGoal extends HurtByTargetGoal {
	public AdvancedHurtByTargetGoal(PathfinderMob mob) {
		super(mob);
	}

	@Override
	public boolean canContinueToUse() {
		LivingEntity attacker = this.mob.getLastHurtByMob();
		// A null attacker keeps the current chase, so the goal holds its target after the
		// last-hurt record clears.
		return super.canContinueToUse() && (attacker == null || attacker == this.mob.getTarget());
	}
}
