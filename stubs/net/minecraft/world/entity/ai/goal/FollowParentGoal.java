// Stand-in for Minecraft's FollowParentGoal: a baby walks after the nearest adult of its kind.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;

import net.minecraft.world.entity.animal.Animal;

public class FollowParentGoal extends Goal {
	private final Animal animal;
	private final double speedModifier;
	private Animal parent;

	public FollowParentGoal(Animal animal, double speedModifier) {
		this.animal = animal;
		this.speedModifier = speedModifier;
	}

	@Override
	public boolean canUse() {
		if (animal.getAge() >= 0)
			return false;
		parent = animal.level().getEntitiesOfClass(animal.getClass(), animal.getBoundingBox().inflate(8.0, 4.0, 8.0), other -> other.getAge() >= 0).stream().min(Comparator.comparingDouble(animal::distanceToSqr)).orElse(null);
		return parent != null && animal.distanceToSqr(parent) >= 9.0;
	}

	@Override
	public boolean canContinueToUse() {
		return animal.getAge() < 0 && parent.isAlive() && animal.distanceToSqr(parent) >= 9.0 && animal.distanceToSqr(parent) <= 256.0;
	}

	@Override
	public void tick() {
		// Re-paths every tick, where Minecraft does it only every ten ticks.
		animal.getNavigation().moveTo(parent, speedModifier);
	}

	@Override
	public void stop() {
		parent = null;
	}
}
