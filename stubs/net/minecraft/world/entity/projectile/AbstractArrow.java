// Stand-in for Minecraft's AbstractArrow: base damage, pierce level, pickup rule, crit flag and the entity hit.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public abstract class AbstractArrow extends Projectile {
	public Pickup pickup = Pickup.DISALLOWED;
	private boolean critArrow;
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

	public boolean isCritArrow() {
		return critArrow;
	}

	public void setCritArrow(boolean critArrow) {
		this.critArrow = critArrow;
	}

	/** What a player picking the arrow up gets; arrow save data names it, so it is never empty. */
	protected abstract ItemStack getDefaultPickupItem();

	/** Hurts the entity for the speed times the base damage, rounded up, then is used up unless it pierces. */
	@Override
	protected void onHitEntity(EntityHitResult result) {
		// No crit bonus, knockback or fire here, unlike Minecraft.
		result.getEntity().hurt(new DamageSource(level().holderOrThrow(DamageTypes.ARROW), this, getOwner()), (float) Math.ceil(getDeltaMovement().length() * baseDamage));
		// Piercing arrows are never used up here; Minecraft discards one after it hits pierce
		// level plus one entities.
		if (pierceLevel <= 0 && !level().isClientSide())
			discard();
	}

	@Override
	protected boolean hitsEntities() {
		return !noPhysics;
	}

	public byte getPierceLevel() {
		return pierceLevel;
	}

	public void setPierceLevel(byte level) {
		pierceLevel = level;
	}

	public enum Pickup {
		DISALLOWED,
		ALLOWED,
		CREATIVE_ONLY
	}
}
