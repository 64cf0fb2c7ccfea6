// Stand-in for Minecraft's AgeableMob: a mob with an age that counts toward 0; negative is a baby.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
	private int age;

	protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
		super(type, level);
	}

	public abstract AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner);

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		// This stub only stores the age, whereas Minecraft also syncs the baby flag and calls
		// ageBoundaryReached when the age crosses 0.
		this.age = age;
	}

	public void ageUp(int seconds) {
		setAge(age < 0 ? Math.min(0, age + seconds * 20) : age);
	}

	public void setBaby(boolean baby) {
		setAge(baby ? -24000 : 0);
	}

	@Override
	public boolean isBaby() {
		return age < 0;
	}

	@Override
	public void aiStep() {
		super.aiStep();
		if (isAlive() && !level().isClientSide())
			setAge(age < 0 ? age + 1 : age > 0 ? age - 1 : 0);
	}
}
