/*
 * A water-bound predator whose goals choose and chase targets, while
 * WhitetipReefSharkOnTickProcedure, called every tick from baseTick, does the per-tick work and
 * keeps its state in the two synched fields. Those fields travel to clients, where tick() asks
 * WhitetipReefSharkBiteAnimProcedure whether to play the bite animation. Both fields are written
 * to the save data and read back under fixed keys.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.dalvotro.abyssoulswildlife.procedures.WhitetipReefSharkBiteAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.WhitetipReefSharkOnTickProcedure;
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
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Small reef shark. WhitetipReefSharkOnTickProcedure rests it on the bottom by day, bites its
 * target and drains its air out of water.
 */
public class WhitetipReefSharkEntity extends PathfinderMob {
	/**
	 * Synched int read and written by the procedures; starts at 0 and is saved under
	 * DataActionTime.
	 */
	public static final EntityDataAccessor<Integer> DATA_ActionTime = SynchedEntityData.defineId(WhitetipReefSharkEntity.class, EntityDataSerializers.INT);
	/**
	 * Synched action name, "free" until a procedure changes it; saved under DataCurrentAction.
	 */
	public static final EntityDataAccessor<String> DATA_CurrentAction = SynchedEntityData.defineId(WhitetipReefSharkEntity.class, EntityDataSerializers.STRING);

	public final AnimationState animationState1 = new AnimationState();

	public WhitetipReefSharkEntity(EntityType<WhitetipReefSharkEntity> type, Level world) {
		super(type, world);
		xpReward = 5;
		setNoAi(false);
		// Turns up to 85 degrees in pitch and 10 in yaw per tick, and scales speed by 0.02 in
		// water and 0.1 out of it, with gravity on. Chasing at 1.2 with speed 0.9 gives 1.2 × 0.9
		// × 0.02 ≈ 0.022 per tick in water.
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
		// Water-bound navigation plans paths through water only, so no goal can steer the shark
		// onto land.
		return new WaterBoundPathNavigation(this, world);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// The only target goal here: the shark targets whoever hurt it.
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
		// Only chases: the bite is dealt by WhitetipReefSharkOnTickProcedure, so the distance test
		// never passes and the goal never hits by itself.
		this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2, true) {
			@Override
			protected boolean canPerformAttack(LivingEntity entity) {
				return this.isTimeToAttack() && this.mob.distanceToSqr(entity) < 0.0 && this.mob.getSensing().hasLineOfSight(entity);
			}
		});
		// When idle, picks a random swim destination on roughly one tick in 40, at speed
		// multiplier 1.
		this.goalSelector.addGoal(2, new RandomSwimmingGoal(this, 1, 40));
		this.goalSelector.addGoal(3, new RandomLookAroundGoal(this));
	}

	@Override
	public boolean canBreatheUnderwater() {
		// Always true, so vanilla air handling never drowns the shark underwater.
		return true;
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
		// A key missing from the save data leaves the default from defineSynchedData in place.
		if (compound.contains("DataActionTime"))
			this.entityData.set(DATA_ActionTime, compound.getInt("DataActionTime"));
		if (compound.contains("DataCurrentAction"))
			this.entityData.set(DATA_CurrentAction, compound.getString("DataCurrentAction"));
	}

	@Override
	public void tick() {
		super.tick();
		if (this.level().isClientSide()) {
			// Client only, and after super.tick(), so the check reads this tick's synched state.
			// animateWhen starts the bite animation when the procedure turns true and stops it
			// when it turns false.
			this.animationState1.animateWhen(WhitetipReefSharkBiteAnimProcedure.execute(this), this.tickCount);
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Runs after the vanilla base tick (air, fire, water state), so the procedure sees those
		// values already updated; it runs on both sides.
		WhitetipReefSharkOnTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		// 0.9 is high for a land mob, but the move control's 0.02 in-water factor scales it down.
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.9);
		builder = builder.add(Attributes.MAX_HEALTH, 20);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 4);
		builder = builder.add(Attributes.FOLLOW_RANGE, 16);
		return builder;
	}
}
