/*
 * Gravity-free Monster minion whose behaviour comes from SeablueGuardianTickProcedure, which
 * baseTick calls with the entity every tick; this class adds no goals of its own. Two synched
 * ints, launchtime and lefttime, start at 0 and 3, survive saves and decide which of two animation
 * states the client plays.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.dalvotro.abyssoulswildlife.procedures.SeablueGuardianTickProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Minion that climbs above its owner's target, hovers and fires a beam down, lefttime cycles in
 * all. The owner is the entity whose id its spawner stores as a double under the persistent key
 * "owner".
 */
public class SeablueGuardianEntity extends Monster {
	/**
	 * launchtime counts hover ticks (0 while climbing); lefttime counts the beam cycles left.
	 */
	public static final EntityDataAccessor<Integer> DATA_launchtime = SynchedEntityData.defineId(SeablueGuardianEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_lefttime = SynchedEntityData.defineId(SeablueGuardianEntity.class, EntityDataSerializers.INT);
	/**
	 * Client-side clocks; animateWhen starts one when its test becomes true and stops it when the
	 * test is false.
	 */
	public final AnimationState animationState0 = new AnimationState();
	public final AnimationState animationState1 = new AnimationState();

	public SeablueGuardianEntity(EntityType<SeablueGuardianEntity> type, Level world) {
		super(type, world);
		setNoAi(false);
		// It only moves by the pushes of its tick procedure and hovers in between.
		setNoGravity(true);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_launchtime, 0);
		// lefttime starts at 3, so a guardian whose spawner leaves it alone gets three beam
		// cycles.
		builder.define(DATA_lefttime, 3);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		compound.putInt("Datalaunchtime", this.entityData.get(DATA_launchtime));
		compound.putInt("Datalefttime", this.entityData.get(DATA_lefttime));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// Missing keys keep the defaults, so a save without Datalefttime restores a guardian with
		// 3 cycles left.
		if (compound.contains("Datalaunchtime"))
			this.entityData.set(DATA_launchtime, compound.getInt("Datalaunchtime"));
		if (compound.contains("Datalefttime"))
			this.entityData.set(DATA_lefttime, compound.getInt("Datalefttime"));
	}

	@Override
	public void tick() {
		super.tick();
		// idle while climbing, idle2 while hovering over the target
		if (this.level().isClientSide()) {
			// The tests "equals 0" and "greater than 0" exclude each other, so at most one state
			// runs; a negative launchtime stops both.
			this.animationState0.animateWhen(this.entityData.get(DATA_launchtime) == 0, this.tickCount);
			this.animationState1.animateWhen(this.entityData.get(DATA_launchtime) > 0, this.tickCount);
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Runs on both sides after the inherited base tick; the procedure receives the position as
		// well as the entity.
		SeablueGuardianTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Only speed, health and armor are set; every other attribute keeps its
		// createMobAttributes default.
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
		builder = builder.add(Attributes.MAX_HEALTH, 30);
		builder = builder.add(Attributes.ARMOR, 4);
		return builder;
	}
}
