/*
 * A spat projectile built on AbstractArrow. Each tick runs the vanilla arrow flight and then
 * EndscourgeSkullTickProcedure. Any hit, on an entity or a block, runs the vanilla hit handling
 * first and then EndscourgeSkullHitProcedure, with coordinates taken from what was hit.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.dalvotro.abyssoulswildlife.procedures.EndscourgeSkullHitProcedure;
import net.dalvotro.abyssoulswildlife.procedures.EndscourgeSkullTickProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

/**
 * Skull spat by the Endscourge Pliosaurus. It speeds up as it flies and blasts where it hits.
 */
public class EndscourgeSkullEntity extends AbstractArrow {
	public EndscourgeSkullEntity(EntityType<? extends EndscourgeSkullEntity> type, Level world) {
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
	protected void onHitEntity(EntityHitResult entityHitResult) {
		super.onHitEntity(entityHitResult);
		// Passes the hit entity's own position, at its feet, rather than the point where the skull
		// struck it.
		EndscourgeSkullHitProcedure.execute(this.level(), entityHitResult.getEntity().getX(), entityHitResult.getEntity().getY(), entityHitResult.getEntity().getZ(), this);
	}

	@Override
	protected void onHitBlock(BlockHitResult blockHitResult) {
		super.onHitBlock(blockHitResult);
		// Passes the block's minimum corner, so a hit anywhere on the block at 3, 64, -2 gives
		// 3.0, 64.0, -2.0.
		EndscourgeSkullHitProcedure.execute(this.level(), blockHitResult.getBlockPos().getX(), blockHitResult.getBlockPos().getY(), blockHitResult.getBlockPos().getZ(), this);
	}

	@Override
	public void tick() {
		super.tick();
		EndscourgeSkullTickProcedure.execute(this.level(), this);
	}
}
