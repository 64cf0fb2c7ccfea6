/*
 * Defines a damaging beam entity with no physics that lives for a fixed number of ticks. The full
 * constructor fills the synched caster id, angles, length and duration, as well as the damage
 * values that only the server holds. Each server tick, tick discards the beam once it is past its
 * duration. Every tenth tick it collects the living entities in a box around the segment and hurts
 * those close enough to it, as measured by distanceToBeam. getDirection turns the stored angles
 * into the segment's direction, which is scaled by the length to find the far end.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * A straight beam fired by a Seablue Guardian. It starts at its spawn point and runs length blocks
 * along the yaw and pitch (radians) it was given, for duration ticks. Every 10 ticks it hurts each
 * living entity along it except its caster, for damage plus a fraction of the victim's max
 * health. Caster, angles, length and duration are synced so clients can draw the beam.
 */
public class HerculodonLaserEntity extends Entity {
	public static final EntityDataAccessor<Integer> DATA_CasterID = SynchedEntityData.defineId(HerculodonLaserEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Float> DATA_Yaw = SynchedEntityData.defineId(HerculodonLaserEntity.class, EntityDataSerializers.FLOAT);
	public static final EntityDataAccessor<Float> DATA_Pitch = SynchedEntityData.defineId(HerculodonLaserEntity.class, EntityDataSerializers.FLOAT);
	public static final EntityDataAccessor<Integer> DATA_Duration = SynchedEntityData.defineId(HerculodonLaserEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Float> DATA_Length = SynchedEntityData.defineId(HerculodonLaserEntity.class, EntityDataSerializers.FLOAT);
	/**
	 * Set only by the full constructor and never synced, so these stay 0 on clients; only the
	 * server reads them, in tick.
	 */
	private float damage;
	private float maxHealthFraction;

	public HerculodonLaserEntity(EntityType<HerculodonLaserEntity> type, Level world) {
		super(type, world);
		this.noPhysics = true;
	}

	/**
	 * caster must not be null, since its id is read here; the int damage is widened into the float
	 * field.
	 */
	public HerculodonLaserEntity(EntityType<HerculodonLaserEntity> type, Level world, LivingEntity caster, double x, double y, double z, float yaw, float pitch, int duration, float length, int damage, float maxHealthFraction) {
		this(type, world);
		this.setPos(x, y, z);
		this.entityData.set(DATA_CasterID, caster.getId());
		this.entityData.set(DATA_Yaw, yaw);
		this.entityData.set(DATA_Pitch, pitch);
		this.entityData.set(DATA_Duration, duration);
		this.entityData.set(DATA_Length, length);
		this.damage = damage;
		this.maxHealthFraction = maxHealthFraction;
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		// -1 is never an entity id, so getCaster gives null until the full constructor sets a real
		// caster.
		builder.define(DATA_CasterID, -1);
		builder.define(DATA_Yaw, 0f);
		builder.define(DATA_Pitch, 0f);
		builder.define(DATA_Duration, 0);
		builder.define(DATA_Length, 0f);
	}

	/**
	 * A beam is not kept across saves: reloaded with duration 0, it is removed on its first tick.
	 */
	@Override
	protected void readAdditionalSaveData(CompoundTag compound) {
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag compound) {
	}

	public Entity getCaster() {
		return this.level().getEntity(this.entityData.get(DATA_CasterID));
	}

	public float getYaw() {
		return this.entityData.get(DATA_Yaw);
	}

	public float getPitch() {
		return this.entityData.get(DATA_Pitch);
	}

	public int getDuration() {
		return this.entityData.get(DATA_Duration);
	}

	public float getLength() {
		return this.entityData.get(DATA_Length);
	}

	/**
	 * The unit vector the beam runs along: (cos yaw * cos pitch, sin pitch, sin yaw * cos pitch).
	 */
	public Vec3 getDirection() {
		return new Vec3(Math.cos(this.getYaw()) * Math.cos(this.getPitch()), Math.sin(this.getPitch()), Math.sin(this.getYaw()) * Math.cos(this.getPitch()));
	}

	@Override
	public void tick() {
		super.tick();
		if (this.level().isClientSide())
			return;
		// With duration 40, the beam hurts at tick counts 10, 20, 30 and 40 and is discarded once
		// tickCount reaches 41.
		if (this.tickCount > this.getDuration()) {
			this.discard();
			return;
		}
		if (this.tickCount % 10 == 0) {
			Vec3 start = this.position();
			// end = start + direction × length. The box around both ends, grown by 1 block, is
			// only a coarse first filter; the exact test is the distance check below.
			Vec3 end = start.add(this.getDirection().scale(this.getLength()));
			Entity caster = this.getCaster();
			// The caster is left out by identity; if it no longer exists, caster is null and no
			// entity is skipped on its account.
			for (LivingEntity target : this.level().getEntitiesOfClass(LivingEntity.class, new AABB(start, end).inflate(1), e -> e != caster && e.isAlive())) {
				// A hit needs the target's centre within 1 block plus half its width of the
				// segment; a target 0.6 wide is hit at up to 1.3 blocks.
				if (distanceToBeam(target.getBoundingBox().getCenter(), start, end) <= 1 + target.getBbWidth() * 0.5) {
					// Flat damage plus a share of max health: damage 8 with fraction 0.05 deals 8
					// + 20 × 0.05 = 9 to a target with 20 health. The beam is the direct source
					// and the caster the attributed one.
					target.hurt(new DamageSource(this.level().holderOrThrow(DamageTypes.MOB_ATTACK), this, caster), this.damage + target.getMaxHealth() * this.maxHealthFraction);
				}
			}
		}
	}

	/**
	 * Projects the point onto the beam line and clamps that projection to between 0 and 1, so
	 * points past either end measure to that end. For example, start (0,0,0), end (10,0,0) and
	 * point (12,1,0) give 12 / 10, clamped to 1, so the distance is measured from (10,0,0) and
	 * comes to √5 ≈ 2.24.
	 */
	private static double distanceToBeam(Vec3 point, Vec3 start, Vec3 end) {
		Vec3 beam = end.subtract(start);
		double along = Math.max(0, Math.min(1, point.subtract(start).dot(beam) / beam.lengthSqr()));
		return point.distanceTo(start.add(beam.scale(along)));
	}
}
