// Stand-in for Minecraft's MoveControl: the position and speed the mob wants to move at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class MoveControl {
	protected final Mob mob;
	protected double wantedX, wantedY, wantedZ, speedModifier;
	protected boolean hasWanted;

	public MoveControl(Mob mob) {
		this.mob = mob;
	}

	public void setWantedPosition(double x, double y, double z, double speedModifier) {
		wantedX = x;
		wantedY = y;
		wantedZ = z;
		this.speedModifier = speedModifier;
		hasWanted = true;
	}

	public boolean hasWanted() {
		return hasWanted;
	}

	public double getSpeedModifier() {
		return speedModifier;
	}

	/**
	 * Only clears the request, while Minecraft's tick turns the mob and sets its speed toward the
	 * wanted position.
	 */
	public void tick() {
		hasWanted = false;
	}
}
