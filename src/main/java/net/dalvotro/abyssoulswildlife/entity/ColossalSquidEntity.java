/*
 * A water-bound creature that only turns hostile when hit: its single target goal is
 * HurtByTargetGoal. It moves with a smooth swimming controller and water-bound navigation, and
 * never runs out of air. Its action state lives in the synced fields CurrentAction and ActionTime,
 * which are saved to NBT and restored on load. The chase and the random swim are both gated by
 * ColossalSquidIsFreeProcedure. On the client, tick drives two looping states plus grab and bite
 * states.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.dalvotro.abyssoulswildlife.procedures.ColossalSquidBiteAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.ColossalSquidGrabAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.ColossalSquidIsFreeProcedure;
import net.dalvotro.abyssoulswildlife.procedures.ColossalSquidOntickProcedure;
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
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Colossal squid. ColossalSquidOntickProcedure grabs its target, pulls it in and bites it, and
 * drains its air out of water.
 */
public class ColossalSquidEntity extends PathfinderMob {
	public static final EntityDataAccessor<Integer> DATA_ActionTime = SynchedEntityData.defineId(ColossalSquidEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<String> DATA_CurrentAction = SynchedEntityData.defineId(ColossalSquidEntity.class, EntityDataSerializers.STRING);

	public final AnimationState animationState1 = new AnimationState();
	public final AnimationState animationState2 = new AnimationState();
	public final AnimationState animationState3 = new AnimationState();
	public final AnimationState animationState4 = new AnimationState();

	public ColossalSquidEntity(EntityType<ColossalSquidEntity> type, Level world) {
		super(type, world);
		xpReward = 20;
		setNoAi(false);
		// The arguments set the pitch and yaw turn limits (85 and 10 degrees a tick), the in-water
		// and out-of-water speed factors, and gravity. For example, while chasing, the set speed
		// is 1.2 × 0.8 × 0.02 = 0.0192 in water, and 1.2 × 0.8 × 0.1 = 0.096 out of it.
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
		// Paths are planned through water only, so the squid does not path onto land.
		return new WaterBoundPathNavigation(this, world);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Without this goal the squid never picks a target, so the melee chase below never starts.
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
		// Only chases: grab and bite are dealt by ColossalSquidOntickProcedure, so the distance
		// test never passes and the goal never hits by itself.
		this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2, true) {
			@Override
			protected boolean canPerformAttack(LivingEntity entity) {
				return this.isTimeToAttack() && this.mob.distanceToSqr(entity) < 0.0 && this.mob.getSensing().hasLineOfSight(entity);
			}

			@Override
			public boolean canUse() {
				// The chase cannot start while CurrentAction shows the squid busy.
				return super.canUse() && ColossalSquidIsFreeProcedure.execute(ColossalSquidEntity.this);
			}
		});
		// The wander uses speed factor 1 and interval 40, and the same free check as the chase.
		this.goalSelector.addGoal(2, new RandomSwimmingGoal(this, 1, 40) {
			@Override
			public boolean canUse() {
				return super.canUse() && ColossalSquidIsFreeProcedure.execute(ColossalSquidEntity.this);
			}
		});
	}

	@Override
	public boolean canBreatheUnderwater() {
		// The squid never drowns underwater.
		return true;
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		// These key names must match those read in readAdditionalSaveData.
		compound.putInt("DataActionTime", this.entityData.get(DATA_ActionTime));
		compound.putString("DataCurrentAction", this.entityData.get(DATA_CurrentAction));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// A save that lacks a key keeps the defaults from defineSynchedData.
		if (compound.contains("DataActionTime"))
			this.entityData.set(DATA_ActionTime, compound.getInt("DataActionTime"));
		if (compound.contains("DataCurrentAction"))
			this.entityData.set(DATA_CurrentAction, compound.getString("DataCurrentAction"));
	}

	@Override
	public void tick() {
		super.tick();
		// States 2 and 3 (idle and eye idle) never stop.
		if (this.level().isClientSide()) {
			// State 1 follows the grab procedure and state 4 the bite procedure. Each starts when
			// its procedure turns true and stops when it turns false.
			this.animationState1.animateWhen(ColossalSquidGrabAnimProcedure.execute(this), this.tickCount);
			this.animationState2.animateWhen(true, this.tickCount);
			this.animationState3.animateWhen(true, this.tickCount);
			this.animationState4.animateWhen(ColossalSquidBiteAnimProcedure.execute(this), this.tickCount);
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// This runs on both client and server every tick, after the vanilla base tick.
		ColossalSquidOntickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	/**
	 * No spawn placement rules are registered here.
	 */
	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	/**
	 * MOVEMENT_SPEED 0.8 is multiplied by the swim controller's factors, which is why it is high.
	 * No knockback resistance is added, so the default applies.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.8);
		builder = builder.add(Attributes.MAX_HEALTH, 100);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 10);
		builder = builder.add(Attributes.FOLLOW_RANGE, 24);
		return builder;
	}
}
