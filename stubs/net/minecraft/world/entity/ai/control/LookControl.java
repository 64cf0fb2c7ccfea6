// Stand-in for Minecraft's LookControl: turns the mob's head (yaw and pitch) toward the point it is told to look at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
	protected final Mob mob;
	protected double wantedX, wantedY, wantedZ;
	private boolean lookAtCooldown;

	public LookControl(Mob mob) {
		this.mob = mob;
	}

	public void setLookAt(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
		setLookAt(entity.getX(), entity.getEyeY(), entity.getZ(), yMaxRotSpeed, xMaxRotAngle);
	}

	/**
	 * Both rotation limits are ignored and tick snaps the head at once, where Minecraft turns it
	 * by at most these amounts per tick.
	 */
	public void setLookAt(double x, double y, double z, float yMaxRotSpeed, float xMaxRotAngle) {
		wantedX = x;
		wantedY = y;
		wantedZ = z;
		lookAtCooldown = true;
	}

	public boolean isLookingAtTarget() {
		return lookAtCooldown;
	}

	public void tick() {
		if (!lookAtCooldown)
			return;
		lookAtCooldown = false;
		double dx = wantedX - mob.getX(), dz = wantedZ - mob.getZ();
		mob.setYHeadRot((float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0));
		mob.setXRot((float) -Math.toDegrees(Math.atan2(wantedY - mob.getEyeY(), Math.sqrt(dx * dx + dz * dz))));
	}
}
