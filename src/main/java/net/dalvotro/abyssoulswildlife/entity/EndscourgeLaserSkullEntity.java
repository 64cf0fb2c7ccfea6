/*
 * A gravity-free arrow that passes through blocks; each tick runs the vanilla arrow update first
 * and then EndscourgeSkullOnTickProcedure with the level, the position that update produced, and
 * the skull itself.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.dalvotro.abyssoulswildlife.procedures.EndscourgeSkullOnTickProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * Skull that hovers for 200 ticks over the final kill and rains end flames; the one marked
 * "lockon" aims at the target.
 */
public class EndscourgeLaserSkullEntity extends AbstractArrow {
	public EndscourgeLaserSkullEntity(EntityType<? extends EndscourgeLaserSkullEntity> type, Level world) {
		super(type, world);
		this.setNoGravity(true);
		// With noPhysics set, AbstractArrow skips block collision, so the skull never lands or
		// sticks in the ground.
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
		EndscourgeSkullOnTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}
}
