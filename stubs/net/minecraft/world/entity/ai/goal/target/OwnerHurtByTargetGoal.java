// Stand-in for Minecraft's OwnerHurtByTargetGoal: a tame animal targets whoever last hurt its owner.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class OwnerHurtByTargetGoal extends TargetGoal {
	private final TamableAnimal tameAnimal;
	private int timestamp;

	public OwnerHurtByTargetGoal(TamableAnimal tameAnimal) {
		super(tameAnimal, false);
		this.tameAnimal = tameAnimal;
		setFlags(EnumSet.of(Flag.TARGET));
	}

	@Override
	public boolean canUse() {
		LivingEntity owner = tameAnimal.getOwner();
		if (!tameAnimal.isTame() || owner == null)
			return false;
		LivingEntity attacker = owner.getLastHurtByMob();
		// There is no sitting or wantsToAttack check here; Minecraft needs both to pass before the
		// pet turns on the attacker.
		return attacker != null && attacker.isAlive() && attacker != tameAnimal && owner.getLastHurtByMobTimestamp() != timestamp;
	}

	@Override
	public void start() {
		LivingEntity owner = tameAnimal.getOwner();
		mob.setTarget(owner.getLastHurtByMob());
		targetMob = mob.getTarget();
		timestamp = owner.getLastHurtByMobTimestamp();
		super.start();
	}
}
