/*
 * Arrow-based projectile that ignores physics; its per-tick behaviour is GreatVortexTickProcedure,
 * called right after the arrow's own tick.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.dalvotro.abyssoulswildlife.procedures.GreatVortexTickProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * Vortex that spirals out from where it started, turning by its persistent "direction" in degrees per tick.
 */
public class GreatVortexEntity extends AbstractArrow {
	public GreatVortexEntity(EntityType<? extends GreatVortexEntity> type, Level world) {
		super(type, world);
		// With noPhysics set, the arrow tick skips block collision, so the vortex passes through
		// terrain and never sticks in the ground.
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
		GreatVortexTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}
}
