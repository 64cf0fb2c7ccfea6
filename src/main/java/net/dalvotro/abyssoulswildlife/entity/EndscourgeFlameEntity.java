/*
 * Defines an arrow-based projectile that ignores collisions. Its effects come from
 * EndscourgeFlameTickProcedure, which runs every tick after the arrow's own update.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.dalvotro.abyssoulswildlife.procedures.EndscourgeFlameTickProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * End flame rained by the laser skulls. It passes through blocks and entities and hurts what it
 * touches itself.
 */
public class EndscourgeFlameEntity extends AbstractArrow {
	public EndscourgeFlameEntity(EntityType<? extends EndscourgeFlameEntity> type, Level world) {
		super(type, world);
		// With noPhysics set, the arrow tick moves it straight through blocks instead of sticking.
		this.noPhysics = true;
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
		// Runs on both sides, after the parent has moved it this tick.
		EndscourgeFlameTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}
}
