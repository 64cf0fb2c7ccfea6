/*
 * Builds a predatory fish mob that stays in water: vanilla goals steer it to find water when
 * stranded, target whoever hurt it, chase, wander and look around. AligatorGarOnTickProcedure does
 * its acting, called from baseTick after the vanilla base tick. Two synced values, an action timer
 * and an action name, are defined here, saved with the entity, restored on load and sent to
 * clients. On the client, tick drives one animation state from AligatorGarBiteAnimProcedure.
 * createAttributes supplies the stats the entity type is registered with.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.dalvotro.abyssoulswildlife.procedures.AligatorGarBiteAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.AligatorGarOnTickProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.TryFindWaterGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * AligatorGarOnTickProcedure does the gar's work every tick: bites its target in water, flops and
 * loses air on land.
 */
public class AligatorGarEntity extends PathfinderMob {
	/**
	 * Synced IDs are handed out per class in definition order, so these accessors belong to this
	 * class and must be defined in defineSynchedData before any get or set.
	 */
	public static final EntityDataAccessor<Integer> DATA_ActionTime = SynchedEntityData.defineId(AligatorGarEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<String> DATA_CurrentAction = SynchedEntityData.defineId(AligatorGarEntity.class, EntityDataSerializers.STRING);

	public final AnimationState animationState1 = new AnimationState();

	public AligatorGarEntity(EntityType<AligatorGarEntity> type, Level world) {
		super(type, world);
		xpReward = 3;
		setNoAi(false);
		// Replaces the default move control to smooth swimming: turn limits of 85 and 10 degrees,
		// speed modifiers of 0.02 in water and 0.1 out of it, gravity on.
		this.moveControl = new SmoothSwimmingMoveControl(this, 85, 10, 0.02F, 0.1F, true);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_ActionTime, 0);
		builder.define(DATA_CurrentAction, "free");
	}

	@Override
	protected PathNavigation createNavigation(Level world) {
		// Paths are built only through water.
		return new WaterBoundPathNavigation(this, world);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Priority 0 puts getting back into water ahead of chasing and wandering.
		this.goalSelector.addGoal(0, new TryFindWaterGoal(this));
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
		// Only chases: the bite and its damage come from AligatorGarOnTickProcedure.
		this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2, true) {
			@Override
			protected boolean canPerformAttack(LivingEntity entity) {
				// A squared distance is never below 0, so this check never passes and the goal
				// never strikes; it still moves toward the target at 1.2 times speed and keeps
				// chasing when the target is out of sight.
				return this.isTimeToAttack() && this.mob.distanceToSqr(entity) < (double) 0 && this.mob.getSensing().hasLineOfSight(entity);
			}
		});
		this.goalSelector.addGoal(3, new RandomSwimmingGoal(this, 1, 40));
		this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		compound.putInt("DataActionTime", this.entityData.get(DATA_ActionTime));
		compound.putString("DataCurrentAction", this.entityData.get(DATA_CurrentAction));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// Each key is checked so that a save without it keeps the default from defineSynchedData,
		// 0 or "free".
		if (compound.contains("DataActionTime"))
			this.entityData.set(DATA_ActionTime, compound.getInt("DataActionTime"));
		if (compound.contains("DataCurrentAction"))
			this.entityData.set(DATA_CurrentAction, compound.getString("DataCurrentAction"));
	}

	@Override
	public void tick() {
		super.tick();
		if (this.level().isClientSide()) {
			// Client only: animateWhen starts the animation at the current tickCount when the
			// check turns true and stops it when the check turns false.
			this.animationState1.animateWhen(AligatorGarBiteAnimProcedure.execute(this), this.tickCount);
		}
	}

	@Override
	public boolean canBreatheUnderwater() {
		// Returning true turns off vanilla air loss underwater, so air loss is left to the tick
		// procedure.
		return true;
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Runs on both server and client every tick, after the vanilla base tick has updated this
		// tick's water and air state.
		AligatorGarOnTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	/**
	 * Registers no spawn placement rules for this type.
	 */
	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.8);
		builder = builder.add(Attributes.MAX_HEALTH, 25);
		builder = builder.add(Attributes.ARMOR, 2);
		// The bite deals this value (AligatorGarOnTickProcedure).
		builder = builder.add(Attributes.ATTACK_DAMAGE, 5);
		builder = builder.add(Attributes.FOLLOW_RANGE, 16);
		return builder;
	}
}
