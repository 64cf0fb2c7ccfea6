/*
 * An arrow-type projectile whose per-tick behaviour comes from VortexBulletOnTickProcedure,
 * layered on the standard AbstractArrow flight, collision and damage handling.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.dalvotro.abyssoulswildlife.procedures.VortexBulletOnTickProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * Water bullet that speeds up as it flies and hits with its base damage.
 */
public class VortexBulletEntity extends AbstractArrow {
	public VortexBulletEntity(EntityType<? extends VortexBulletEntity> type, Level world) {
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
		// Runs after super.tick(), so the procedure sees the position and motion the arrow has
		// after this tick's own movement; it runs on client and server alike.
		VortexBulletOnTickProcedure.execute(this.level(), this);
	}
}
