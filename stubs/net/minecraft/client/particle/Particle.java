// Stand-in for Minecraft's Particle: a client-side point that moves by its speed and gravity until its lifetime ends (no collision).
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
	protected final ClientLevel level;
	protected double xo, yo, zo;
	protected double x, y, z;
	protected double xd, yd, zd;
	protected boolean hasPhysics = true;
	protected boolean removed;
	protected float bbWidth = 0.6F, bbHeight = 1.8F;
	protected int age;
	protected int lifetime;
	protected float gravity;
	protected float friction = 0.98F;

	protected Particle(ClientLevel level, double x, double y, double z) {
		this.level = level;
		this.xo = this.x = x;
		this.yo = this.y = y;
		this.zo = this.z = z;
		this.lifetime = (int) (4.0F / (level.random.nextFloat() * 0.9F + 0.1F));
	}

	public void tick() {
		xo = x;
		yo = y;
		zo = z;
		if (age++ >= lifetime) {
			remove();
			return;
		}
		yd -= 0.04 * gravity;
		move(xd, yd, zd);
		xd *= friction;
		yd *= friction;
		zd *= friction;
	}

	public void move(double dx, double dy, double dz) {
		x += dx;
		y += dy;
		z += dz;
	}

	/**
	 * Only stores the size; unlike the game, no bounding box is rebuilt from it.
	 */
	protected void setSize(float width, float height) {
		bbWidth = width;
		bbHeight = height;
	}

	public void remove() {
		removed = true;
	}

	public boolean isAlive() {
		return !removed;
	}

	public abstract ParticleRenderType getRenderType();
}
