/*
 * Defines a fish-like mob that can be caught in a bucket and carries one synced counter of ticks
 * spent in shallow water. The counter is declared in defineSynchedData, written and read with the
 * save data, and left for DumboOctopusOnTickProcedure to drive. That procedure runs each tick
 * right after the parent's base tick.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModItems;
import net.dalvotro.abyssoulswildlife.procedures.DumboOctopusOnTickProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * A bucketable deep-water octopus. DumboOctopusOnTickProcedure keeps it sinking and hurts it
 * after 600 ticks in shallow water.
 */
public class DumboOctopusEntity extends AbstractFish {
	/**
	 * Synced entity data, so the client sees the value the server holds; it starts at 0.
	 */
	public static final EntityDataAccessor<Integer> DATA_inShallowWaterTime = SynchedEntityData.defineId(DumboOctopusEntity.class, EntityDataSerializers.INT);

	public DumboOctopusEntity(EntityType<DumboOctopusEntity> type, Level world) {
		super(type, world);
		xpReward = 1;
		setNoAi(false);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_inShallowWaterTime, 0);
	}

	@Override
	public ItemStack getBucketItemStack() {
		// Builds a new bucket stack on every call.
		return new ItemStack(AbyssoulsWildlifeModItems.DUMBO_OCTOPUS_BUCKET.get());
	}

	@Override
	protected SoundEvent getFlopSound() {
		// Reuses the cod's flop sound, which plays while it lies stranded out of water.
		return SoundEvents.COD_FLOP;
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		// The key must match the one read in readAdditionalSaveData.
		compound.putInt("DatainShallowWaterTime", this.entityData.get(DATA_inShallowWaterTime));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// Sets the value only when the key exists, so data saved without it keeps the default 0.
		if (compound.contains("DatainShallowWaterTime"))
			this.entityData.set(DATA_inShallowWaterTime, compound.getInt("DatainShallowWaterTime"));
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Runs on both client and server every tick, after the parent's base tick has updated the
		// mob, using its current position.
		DumboOctopusOnTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.4);
		builder = builder.add(Attributes.MAX_HEALTH, 8);
		builder = builder.add(Attributes.ARMOR, 0);
		// With attack damage 0, any hit it landed would deal nothing.
		builder = builder.add(Attributes.ATTACK_DAMAGE, 0);
		builder = builder.add(Attributes.FOLLOW_RANGE, 16);
		return builder;
	}
}
