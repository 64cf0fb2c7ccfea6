// Stand-in for Minecraft's ShulkerBullet: a plain projectile.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ShulkerBullet extends Projectile {
	public ShulkerBullet(EntityType<? extends ShulkerBullet> type, Level level) {
		super(type, level);
	}

	/** A bullet from the shooter toward the target, starting its flight along the axis. */
	public ShulkerBullet(Level level, LivingEntity shooter, Entity target, Direction.Axis axis) {
		// Target and axis are ignored, so unlike the game's bullet this one never homes in.
		this(EntityType.SHULKER_BULLET, level);
		setOwner(shooter);
		moveTo(shooter.getX(), shooter.getY() + shooter.getBbHeight() * 0.5, shooter.getZ(), shooter.getYRot(), shooter.getXRot());
	}
}
