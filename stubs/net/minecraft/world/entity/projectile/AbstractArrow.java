// Stand-in for Minecraft's AbstractArrow: base damage and pierce level.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class AbstractArrow extends Projectile {
	private double baseDamage = 2.0;
	private byte pierceLevel;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	public double getBaseDamage() {
		return baseDamage;
	}

	public void setBaseDamage(double damage) {
		baseDamage = damage;
	}

	public byte getPierceLevel() {
		return pierceLevel;
	}

	public void setPierceLevel(byte level) {
		pierceLevel = level;
	}
}
