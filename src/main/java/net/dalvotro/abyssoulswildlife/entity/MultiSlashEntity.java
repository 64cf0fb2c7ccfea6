/*
 * Defines an arrow-based entity whose whole behavior beyond arrow physics lies in a tick
 * procedure. The parent arrow tick runs first each tick, then the procedure gets the level, the
 * position and the entity itself.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.dalvotro.abyssoulswildlife.procedures.MultiSlashTickProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * Stationary slashes that hurt everything around for its base damage; a pierce level above 0 widens the rings.
 */
public class MultiSlashEntity extends AbstractArrow {
	/**
	 * Takes its type and world straight to the arrow base; damage and pierce level come from
	 * whoever spawns it.
	 */
	public MultiSlashEntity(EntityType<? extends MultiSlashEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * Never picked up (every spawn site disallows it); the arrow is only what the save data names.
	 */
	@Override
	protected ItemStack getDefaultPickupItem() {
		return new ItemStack(Items.ARROW);
	}

	@Override
	public void tick() {
		super.tick();
		// Runs on both client and server after the arrow has moved for this tick.
		MultiSlashTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}
}
