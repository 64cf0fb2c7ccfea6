// Stand-in for Minecraft's PathNavigation: records where the mob is sent; no path is searched and the mob is moved straight there at its speed.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
	protected final Mob mob;
	protected final Level level;
	private Vec3 target;
	private double speedModifier;

	protected PathNavigation(Mob mob, Level level) {
		this.mob = mob;
		this.level = level;
	}

	/**
	 * Always true here, where Minecraft returns false when no path is found.
	 */
	public boolean moveTo(double x, double y, double z, double speedModifier) {
		this.target = new Vec3(x, y, z);
		this.speedModifier = speedModifier;
		return true;
	}

	public boolean moveTo(Entity entity, double speedModifier) {
		return moveTo(entity.getX(), entity.getY(), entity.getZ(), speedModifier);
	}

	public void stop() {
		target = null;
	}

	public boolean isDone() {
		return target == null;
	}

	public boolean isInProgress() {
		return target != null;
	}

	public Vec3 getTargetPos() {
		return target;
	}

	/**
	 * Sets the position directly instead of steering the mob's move control as Minecraft does.
	 */
	public void tick() {
		if (target == null)
			return;
		Vec3 offset = target.subtract(mob.position());
		double step = mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * speedModifier;
		if (offset.length() <= Math.max(step, 0.5)) {
			mob.setPos(target.x, target.y, target.z);
			target = null;
		} else {
			Vec3 move = offset.normalize().scale(step);
			mob.setPos(mob.getX() + move.x, mob.getY() + move.y, mob.getZ() + move.z);
		}
	}
}
