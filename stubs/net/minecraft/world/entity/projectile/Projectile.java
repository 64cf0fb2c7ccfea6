// Stand-in for Minecraft's Projectile: an entity shot by an owner.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity implements TraceableEntity {
	private Entity owner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
	}

	/**
	 * Saves no owner, unlike Minecraft, which stores its UUID.
	 */
	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
	}

	@Override
	public Entity getOwner() {
		return owner;
	}

	public void setOwner(Entity owner) {
		this.owner = owner;
	}

	/** Sets the motion along (x, y, z) at the given speed; the stand-in adds no inaccuracy spread. */
	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		Vec3 motion = new Vec3(x, y, z).normalize().scale(velocity);
		setDeltaMovement(motion);
		setYRot((float) Math.toDegrees(Math.atan2(motion.x, motion.z)));
		setXRot((float) Math.toDegrees(Math.atan2(motion.y, Math.sqrt(motion.x * motion.x + motion.z * motion.z))));
	}

	/** Moves by its motion, then hits the first entity it touches (not its owner) or, unless it has no physics, a solid block it entered. */
	@Override
	public void tick() {
		super.tick();
		Vec3 motion = getDeltaMovement();
		if (motion.lengthSqr() == 0)
			return;
		// No gravity or drag, and only the end position is tested, where Minecraft ray-traces the
		// whole step.
		setPos(getX() + motion.x, getY() + motion.y, getZ() + motion.z);
		if (level().isClientSide())
			return;
		// The owner is never hit here; Minecraft excludes it only until the projectile has left
		// it.
		for (Entity hit : !hitsEntities() ? java.util.List.<Entity>of() : level().getEntitiesOfClass(Entity.class, getBoundingBox(), e -> e != this && e != getOwner() && e.isAlive() && !(e instanceof Projectile))) {
			onHitEntity(new EntityHitResult(hit));
			if (isRemoved())
				return;
		}
		BlockState state = level().getBlockState(blockPosition());
		if (!noPhysics && !state.isAir() && state.getFluidState().isEmpty())
			onHitBlock(new BlockHitResult(position(), Direction.UP, blockPosition(), false));
	}

	/** Whether moving into an entity hits it; an arrow without physics passes through, as in the game. */
	protected boolean hitsEntities() {
		return true;
	}

	protected void onHitEntity(EntityHitResult result) {
	}

	protected void onHitBlock(BlockHitResult result) {
	}
}
