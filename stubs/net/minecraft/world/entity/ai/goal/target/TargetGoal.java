// Stand-in for Minecraft's TargetGoal: keeps the mob's target while it lives, is in range and (if required) in sight.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
	protected final Mob mob;
	protected final boolean mustSee;
	private final boolean mustReach;
	protected LivingEntity targetMob;

	public TargetGoal(Mob mob, boolean mustSee) {
		this(mob, mustSee, false);
	}

	public TargetGoal(Mob mob, boolean mustSee, boolean mustReach) {
		this.mob = mob;
		this.mustSee = mustSee;
		this.mustReach = mustReach;
	}

	@Override
	public boolean canContinueToUse() {
		LivingEntity target = mob.getTarget() != null ? mob.getTarget() : targetMob;
		if (target == null || !target.isAlive() || mob.distanceToSqr(target) > getFollowDistance() * getFollowDistance())
			return false;
		// Sight lost ends the goal at once here; Minecraft first waits out a short memory of
		// unseen ticks.
		if (mustSee && !mob.getSensing().hasLineOfSight(target))
			return false;
		mob.setTarget(target);
		return true;
	}

	protected double getFollowDistance() {
		return mob.getAttributes().hasAttribute(Attributes.FOLLOW_RANGE) ? mob.getAttributeValue(Attributes.FOLLOW_RANGE) : 16.0;
	}

	@Override
	public void start() {
	}

	@Override
	public void stop() {
		mob.setTarget(null);
		targetMob = null;
	}
}
