/*
 * A wild water mob with a random skin: finalizeSpawn hands each new porpoise to
 * FinlessPorpoiseSpawnProcedure, which sets the synched skin value. That value is saved to NBT, so
 * a reload keeps the same skin instead of rolling again. Movement is pure swimming, with a
 * water-bound navigator, smooth swimming control and goals to find water, swim at random and look
 * around.
 */
package net.dalvotro.abyssoulswildlife.entity;

import javax.annotation.Nullable;

import net.dalvotro.abyssoulswildlife.procedures.FinlessPorpoiseSpawnProcedure;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.TryFindWaterGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * As a WaterAnimal it loses air out of water and takes drowning damage once the air runs out,
 * which is why TryFindWaterGoal has top priority.
 */
public class FinlessPorpoiseEntity extends WaterAnimal {
	/**
	 * Skin 0, 1 or 2, rolled by FinlessPorpoiseSpawnProcedure. The renderer's skin layers read
	 * it through FinlessPorpoiseskin1Procedure and FinlessPorpoiseskin2Procedure.
	 */
	public static final EntityDataAccessor<Integer> DATA_skintype = SynchedEntityData.defineId(FinlessPorpoiseEntity.class, EntityDataSerializers.INT);

	public FinlessPorpoiseEntity(EntityType<FinlessPorpoiseEntity> type, Level world) {
		super(type, world);
		xpReward = 1;
		setNoAi(false);
		// Speed in water is the goal speed times MOVEMENT_SPEED times 0.02, so with MOVEMENT_SPEED
		// 1 and goal speed 1 it sets 0.02; out of water 0.1 is used instead, and the final true
		// keeps gravity on.
		this.moveControl = new SmoothSwimmingMoveControl(this, 85, 10, 0.02F, 0.1F, true);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		// Stays 0 unless finalizeSpawn or a save load changes it.
		builder.define(DATA_skintype, 0);
	}

	@Override
	protected PathNavigation createNavigation(Level world) {
		// Water-bound navigation only plans paths through water, so the swim goals cannot route it
		// over land.
		return new WaterBoundPathNavigation(this, world);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Priority 0 lets TryFindWaterGoal, which only starts when the porpoise is on land, win
		// over random swimming. The swim interval of 40, against the grouper's 80, makes it pick
		// new swim targets more often.
		this.goalSelector.addGoal(0, new TryFindWaterGoal(this));
		this.goalSelector.addGoal(1, new RandomSwimmingGoal(this, 1, 40));
		this.goalSelector.addGoal(2, new RandomLookAroundGoal(this));
	}

	@Override
	public SoundEvent getAmbientSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:finless_porpoise_ambient"));
	}

	@Override
	public SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:finless_porpoise_hurt"));
	}

	@Override
	public SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:finless_porpoise_death"));
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		FinlessPorpoiseSpawnProcedure.execute(this);
		return retval;
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		// The key must match the one read below; a save without it loads as skin 0.
		compound.putInt("Dataskintype", this.entityData.get(DATA_skintype));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		if (compound.contains("Dataskintype"))
			this.entityData.set(DATA_skintype, compound.getInt("Dataskintype"));
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 1);
		builder = builder.add(Attributes.MAX_HEALTH, 20);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 2);
		builder = builder.add(Attributes.FOLLOW_RANGE, 16);
		return builder;
	}
}
