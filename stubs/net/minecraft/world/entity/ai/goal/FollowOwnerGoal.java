// Stand-in for Minecraft's FollowOwnerGoal: a tame animal walks after its owner, and teleports to it from 12 blocks away.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class FollowOwnerGoal extends Goal {
	private final TamableAnimal tamable;
	private final double speedModifier;
	private final float startDistance;
	private final float stopDistance;
	private LivingEntity owner;

	public FollowOwnerGoal(TamableAnimal tamable, double speedModifier, float startDistance, float stopDistance) {
		this.tamable = tamable;
		this.speedModifier = speedModifier;
		this.startDistance = startDistance;
		this.stopDistance = stopDistance;
		setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean canUse() {
		LivingEntity found = tamable.getOwner();
		if (found == null || !found.isAlive() || tamable.distanceToSqr(found) < startDistance * startDistance)
			return false;
		owner = found;
		return true;
	}

	@Override
	public boolean canContinueToUse() {
		return owner.isAlive() && !tamable.getNavigation().isDone() && tamable.distanceToSqr(owner) > stopDistance * stopDistance;
	}

	@Override
	public void tick() {
		// Minecraft teleports to a free spot it checks near the owner; this stub puts the mob on
		// the owner's exact position, unchecked.
		if (tamable.distanceToSqr(owner) >= 144.0)
			tamable.teleportTo(owner.getX(), owner.getY(), owner.getZ());
		else
			tamable.getNavigation().moveTo(owner, speedModifier);
	}

	@Override
	public void stop() {
		owner = null;
		tamable.getNavigation().stop();
	}
}
