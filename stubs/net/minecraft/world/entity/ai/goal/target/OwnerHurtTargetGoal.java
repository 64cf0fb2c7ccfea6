// Stand-in for Minecraft's OwnerHurtTargetGoal: a tame animal targets whatever its owner last hurt.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class OwnerHurtTargetGoal extends TargetGoal {
	private final TamableAnimal tameAnimal;
	private int timestamp;

	public OwnerHurtTargetGoal(TamableAnimal tameAnimal) {
		super(tameAnimal, false);
		this.tameAnimal = tameAnimal;
		setFlags(EnumSet.of(Flag.TARGET));
	}

	@Override
	public boolean canUse() {
		LivingEntity owner = tameAnimal.getOwner();
		if (!tameAnimal.isTame() || owner == null)
			return false;
		LivingEntity victim = owner.getLastHurtMob();
		// Unlike Minecraft, a sitting pet also qualifies and wantsToAttack is never asked.
		return victim != null && victim.isAlive() && victim != tameAnimal && owner.getLastHurtMobTimestamp() != timestamp;
	}

	@Override
	public void start() {
		LivingEntity owner = tameAnimal.getOwner();
		mob.setTarget(owner.getLastHurtMob());
		targetMob = mob.getTarget();
		timestamp = owner.getLastHurtMobTimestamp();
		super.start();
	}
}
