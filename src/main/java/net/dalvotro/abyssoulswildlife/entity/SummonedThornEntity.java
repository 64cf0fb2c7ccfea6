/*
 * A stationary mob that ThornTickProcedure drives every base tick. It has two synced ints: a
 * counter of ticks spent on the ground and the numeric id of its owner. Both are saved under fixed
 * keys and restored when present. The client plays the summon animation once the counter reaches
 * 25. hurt() ignores any damage whose attacking entity has the owner's id, so the thorn survives
 * its own eruption.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.dalvotro.abyssoulswildlife.procedures.ThornTickProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Thorn summoned by the Ancient Leshen. It falls hidden until it lands, then erupts at ground tick
 * 25 and hits everything around it except the entity whose id is in OwnerID.
 */
public class SummonedThornEntity extends Mob {
	/**
	 * The counter is synced so the client sees the same tick count that the server procedure
	 * advances, and can start the animation on time.
	 */
	public static final EntityDataAccessor<Integer> DATA_OnGroundTick = SynchedEntityData.defineId(SummonedThornEntity.class, EntityDataSerializers.INT);
	/**
	 * This holds the owner's getId() value, which hurt() compares against. The default of 0 means
	 * no owner has been set yet.
	 */
	public static final EntityDataAccessor<Integer> DATA_OwnerID = SynchedEntityData.defineId(SummonedThornEntity.class, EntityDataSerializers.INT);
	public final AnimationState animationState0 = new AnimationState();

	public SummonedThornEntity(EntityType<SummonedThornEntity> type, Level world) {
		super(type, world);
		setNoAi(false);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_OnGroundTick, 0);
		builder.define(DATA_OwnerID, 0);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		compound.putInt("DataOnGroundTick", this.entityData.get(DATA_OnGroundTick));
		compound.putInt("DataOwnerID", this.entityData.get(DATA_OwnerID));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		if (compound.contains("DataOnGroundTick"))
			this.entityData.set(DATA_OnGroundTick, compound.getInt("DataOnGroundTick"));
		if (compound.contains("DataOwnerID"))
			this.entityData.set(DATA_OwnerID, compound.getInt("DataOwnerID"));
	}

	/**
	 * Its owner's blows never hurt it: the eruption (ThornTickProcedure) hits every living thing
	 * around but the owner, the thorn itself included, with the owner as the attacker, and would
	 * otherwise kill the 10-health thorn before it has stood its 40 ticks.
	 */
	@Override
	public boolean hurt(DamageSource source, float amount) {
		// Sources with no attacking entity, such as a fall or lava, have a null getEntity() and
		// take the normal path. For example, with OwnerID 57, a hit from entity 57 returns false
		// and does no damage, while a hit from entity 58 goes to super.hurt.
		if (source.getEntity() != null && source.getEntity().getId() == this.entityData.get(DATA_OwnerID))
			return false;
		return super.hurt(source, amount);
	}

	@Override
	public void tick() {
		super.tick();
		// The summon animation starts when the thorn erupts at ground tick 25.
		if (this.level().isClientSide()) {
			// The animation keeps playing as long as the counter stays at 25 or above. If the
			// counter drops below 25, the animation stops.
			this.animationState0.animateWhen(this.entityData.get(DATA_OnGroundTick) >= 25, this.tickCount);
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// This runs after vanilla base ticking, on both client and server.
		ThornTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		// A speed of 0 and a knockback resistance of 1 keep the thorn where it landed.
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0);
		builder = builder.add(Attributes.MAX_HEALTH, 10);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 12);
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 1);
		return builder;
	}
}
