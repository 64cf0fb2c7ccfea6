// Stand-in for Minecraft's HurtByTargetGoal: targets the last attacker, and may alert nearby mobs of the same kind.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
	private final Class<?>[] toIgnoreDamage;
	private boolean alertSameType;
	private Class<?>[] toIgnoreAlert;
	private int timestamp;

	public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
		super(mob, true);
		this.toIgnoreDamage = toIgnoreDamage;
		setFlags(EnumSet.of(Flag.TARGET));
	}

	@Override
	public boolean canUse() {
		LivingEntity attacker = mob.getLastHurtByMob();
		if (attacker == null || mob.getLastHurtByMobTimestamp() == timestamp || !attacker.isAlive())
			return false;
		for (Class<?> ignored : toIgnoreDamage)
			if (ignored.isInstance(attacker))
				return false;
		return true;
	}

	public HurtByTargetGoal setAlertOthers(Class<?>... toIgnoreAlert) {
		this.alertSameType = true;
		this.toIgnoreAlert = toIgnoreAlert;
		return this;
	}

	@Override
	public void start() {
		mob.setTarget(mob.getLastHurtByMob());
		targetMob = mob.getTarget();
		timestamp = mob.getLastHurtByMobTimestamp();
		if (alertSameType)
			alertOthers();
		super.start();
	}

	protected void alertOthers() {
		// Any mob of the class without a target is alerted; Minecraft also skips mobs allied to
		// the attacker and tame mobs with another owner.
		for (Mob other : mob.level().getEntitiesOfClass(mob.getClass(), mob.getBoundingBox().inflate(getFollowDistance(), 10.0, getFollowDistance()), e -> e != mob && e.getTarget() == null)) {
			boolean ignored = false;
			for (Class<?> c : toIgnoreAlert)
				ignored |= c.isInstance(other);
			if (!ignored)
				other.setTarget(mob.getLastHurtByMob());
		}
	}
}
