/*
 * A tamable bird that paths through the air with FlyingPathNavigation and FlyingMoveControl,
 * defends and follows its owner, and leaves its attacks, prey carrying and flight timing to
 * BaldEagleOnTickProcedure, which baseTick calls. Feeding raw meat to a wild eagle may tame it.
 * After that, the owner's right-click with anything that is not food goes to
 * TamedAnimalHelper.cycleFollowState, which works on the synced FollowState. Two checks split the
 * goals: following the owner starts only when BaldEagleIsFollowingOwnerProcedure agrees, and
 * chasing, breeding, roaming and looking only when BaldEagleFreeStateProcedure does. Four synced
 * values are saved and restored, so this state outlives a reload.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.dalvotro.abyssoulswildlife.procedures.BaldEagleBeakAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.BaldEagleClawAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.BaldEagleFreeStateProcedure;
import net.dalvotro.abyssoulswildlife.procedures.BaldEagleIsFollowingOwnerProcedure;
import net.dalvotro.abyssoulswildlife.procedures.BaldEagleOnTickProcedure;
import net.dalvotro.abyssoulswildlife.procedures.CondorNoOnLandProcedure;
import net.dalvotro.abyssoulswildlife.procedures.CondorOnLandProcedure;
import net.dalvotro.abyssoulswildlife.procedures.IsBabyProcedure;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.EventHooks;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * BaldEagleOnTickProcedure runs the beak and claw attacks, carries small prey, follows the owner
 * and times the flights through Flytime, pushing the eagle down while it should not fly.
 */
public class BaldEagleEntity extends TamableAnimal {
	/**
	 * Counter that the tick and animation procedures share; 0 at spawn and saved as
	 * "DataActionTime".
	 */
	public static final EntityDataAccessor<Integer> DATA_ActionTime = SynchedEntityData.defineId(BaldEagleEntity.class, EntityDataSerializers.INT);
	/**
	 * Name of the current action, "free" at spawn; the beak and claw animation checks read it on
	 * the client.
	 */
	public static final EntityDataAccessor<String> DATA_CurrentAction = SynchedEntityData.defineId(BaldEagleEntity.class, EntityDataSerializers.STRING);
	/**
	 * Changed by the owner's right-clicks through cycleFollowState and saved as "DataFollowState".
	 */
	public static final EntityDataAccessor<String> DATA_FollowState = SynchedEntityData.defineId(BaldEagleEntity.class, EntityDataSerializers.STRING);
	/**
	 * Flight timer for BaldEagleOnTickProcedure; 0 at spawn and kept across reloads as
	 * "DataFlytime".
	 */
	public static final EntityDataAccessor<Integer> DATA_Flytime = SynchedEntityData.defineId(BaldEagleEntity.class, EntityDataSerializers.INT);

	/**
	 * One state per check in tick: 0 and 2 follow the two condor landing checks, 1 the beak, 3 the
	 * claw and 4 the baby check.
	 */
	public final AnimationState animationState0 = new AnimationState();
	public final AnimationState animationState1 = new AnimationState();
	public final AnimationState animationState2 = new AnimationState();
	public final AnimationState animationState3 = new AnimationState();
	public final AnimationState animationState4 = new AnimationState();

	/**
	 * Unlike the bear and the mamba, the eagle does not call setPersistenceRequired and does not
	 * override removeWhenFarAway, so it keeps the inherited despawn rules.
	 */
	public BaldEagleEntity(EntityType<BaldEagleEntity> type, Level world) {
		super(type, world);
		xpReward = 3;
		// The FlyingMoveControl set next turns the eagle by at most 10 degrees per step.
		setNoAi(false);
		// Gravity is off only while the eagle is moving somewhere.
		this.moveControl = new FlyingMoveControl(this, 10, false);
	}

	/**
	 * Flying navigation lets paths leave the ground, so FollowOwnerGoal and
	 * WaterAvoidingRandomFlyingGoal can plan routes through the air.
	 */
	@Override
	protected PathNavigation createNavigation(Level world) {
		return new FlyingPathNavigation(this, world);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_ActionTime, 0);
		builder.define(DATA_CurrentAction, "free");
		// Taming sets "follow"; until then the eagle is neither following nor staying.
		builder.define(DATA_FollowState, "free");
		builder.define(DATA_Flytime, 0);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Owner defense comes first: priority 1 targets whatever hurt the owner, 2 whatever the
		// owner attacked, and only then 3 whatever hurt the eagle itself.
		this.targetSelector.addGoal(1, new OwnerHurtByTargetGoal(this));
		this.targetSelector.addGoal(2, new OwnerHurtTargetGoal(this));
		this.targetSelector.addGoal(3, new HurtByTargetGoal(this));
		// Priority 0 puts floating ahead of every other goal; it claims only the jump control, so
		// it can run alongside them.
		this.goalSelector.addGoal(0, new FloatGoal(this));
		// At speed 2, the goal starts when the owner is more than 10 blocks away and stops within
		// 2. It also needs an owner, so an untamed eagle never uses it whatever the procedure
		// returns.
		this.goalSelector.addGoal(1, new FollowOwnerGoal(this, 2, 10, 2) {
			@Override
			public boolean canUse() {
				return super.canUse() && BaldEagleIsFollowingOwnerProcedure.execute(BaldEagleEntity.this);
			}
		});
		// Chases at 1.5 times base speed, and only while the eagle is free.
		this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.5, false) {
			// The beak and claw attacks are dealt by BaldEagleOnTickProcedure, so this goal only
			// chases.
			@Override
			protected boolean canPerformAttack(LivingEntity entity) {
				return false;
			}

			@Override
			public boolean canUse() {
				// canContinueToUse is left as inherited here and in the goals below, so a goal
				// already running is not stopped when the free check later fails.
				return super.canUse() && BaldEagleFreeStateProcedure.execute(BaldEagleEntity.this);
			}
		});
		this.goalSelector.addGoal(3, new BreedGoal(this, 1) {
			@Override
			public boolean canUse() {
				return super.canUse() && BaldEagleFreeStateProcedure.execute(BaldEagleEntity.this);
			}
		});
		this.goalSelector.addGoal(4, new FollowParentGoal(this, 1) {
			@Override
			public boolean canUse() {
				return super.canUse() && BaldEagleFreeStateProcedure.execute(BaldEagleEntity.this);
			}
		});
		// Random flights that avoid water, started only while the eagle is free.
		this.goalSelector.addGoal(5, new WaterAvoidingRandomFlyingGoal(this, 1) {
			@Override
			public boolean canUse() {
				return super.canUse() && BaldEagleFreeStateProcedure.execute(BaldEagleEntity.this);
			}
		});
		this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, (float) 8) {
			@Override
			public boolean canUse() {
				return super.canUse() && BaldEagleFreeStateProcedure.execute(BaldEagleEntity.this);
			}
		});
		this.goalSelector.addGoal(7, new RandomLookAroundGoal(this) {
			@Override
			public boolean canUse() {
				return super.canUse() && BaldEagleFreeStateProcedure.execute(BaldEagleEntity.this);
			}
		});
	}

	@Override
	public SoundEvent getAmbientSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:baldeagle_ambient"));
	}

	@Override
	public SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:baldeagle_hurt"));
	}

	@Override
	public SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:baldeagle_hurt"));
	}

	/**
	 * Always false, so no fall is ever damaging, whatever the height.
	 */
	@Override
	public boolean causeFallDamage(float l, float d, DamageSource source) {
		return false;
	}

	/**
	 * Example: a player offers raw meat to a wild eagle. One item is used, and on the server a
	 * roll of 0 from nextInt(3) tames it unless the event is cancelled. The client returns success
	 * without rolling.
	 */
	@Override
	public InteractionResult mobInteract(Player sourceentity, InteractionHand hand) {
		ItemStack itemstack = sourceentity.getItemInHand(hand);
		// Only a wild eagle is tamed here; a tame one offered meat goes on to super.mobInteract,
		// where the inherited handling treats it as food.
		if (!this.isTame() && this.isFood(itemstack)) {
			this.usePlayerItem(sourceentity, hand, itemstack);
			// onAnimalTame returns true when a listener cancels the taming, and the eagle then
			// stays wild even after a winning roll.
			if (!this.level().isClientSide() && this.random.nextInt(3) == 0 && !EventHooks.onAnimalTame(this, sourceentity))
				this.tame(sourceentity);
			return InteractionResult.sidedSuccess(this.level().isClientSide());
		}
		// Only the owner's clicks with non-food items change FollowState; everyone else's clicks,
		// and the owner's clicks with food, go to the inherited handling.
		if (this.isOwnedBy(sourceentity) && !this.isFood(itemstack))
			return TamedAnimalHelper.cycleFollowState(this, DATA_FollowState, sourceentity);
		return super.mobInteract(sourceentity, hand);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		// These keys must match the ones read below, or the value is lost on the next load.
		compound.putInt("DataActionTime", this.entityData.get(DATA_ActionTime));
		compound.putString("DataCurrentAction", this.entityData.get(DATA_CurrentAction));
		compound.putString("DataFollowState", this.entityData.get(DATA_FollowState));
		compound.putInt("DataFlytime", this.entityData.get(DATA_Flytime));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// A missing key leaves that field at its default from defineSynchedData.
		if (compound.contains("DataActionTime"))
			this.entityData.set(DATA_ActionTime, compound.getInt("DataActionTime"));
		if (compound.contains("DataCurrentAction"))
			this.entityData.set(DATA_CurrentAction, compound.getString("DataCurrentAction"));
		if (compound.contains("DataFollowState"))
			this.entityData.set(DATA_FollowState, compound.getString("DataFollowState"));
		if (compound.contains("DataFlytime"))
			this.entityData.set(DATA_Flytime, compound.getInt("DataFlytime"));
	}

	@Override
	public void tick() {
		super.tick();
		if (this.level().isClientSide()) {
			// Runs only on the client. Each state starts when its check first returns true and
			// stops as soon as the check returns false.
			this.animationState0.animateWhen(CondorOnLandProcedure.execute(this), this.tickCount);
			this.animationState1.animateWhen(BaldEagleBeakAnimProcedure.execute(this), this.tickCount);
			this.animationState2.animateWhen(CondorNoOnLandProcedure.execute(this), this.tickCount);
			this.animationState3.animateWhen(BaldEagleClawAnimProcedure.execute(this), this.tickCount);
			this.animationState4.animateWhen(IsBabyProcedure.execute(this), this.tickCount);
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Runs every tick on both client and server, after the inherited base update.
		BaldEagleOnTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	/**
	 * The offspring comes from the registered type and is finalized with BREEDING as the reason
	 * and no group data.
	 */
	@Override
	public AgeableMob getBreedOffspring(ServerLevel serverWorld, AgeableMob ageable) {
		BaldEagleEntity retval = AbyssoulsWildlifeModEntities.BALD_EAGLE.get().create(serverWorld);
		retval.finalizeSpawn(serverWorld, serverWorld.getCurrentDifficultyAt(retval.blockPosition()), MobSpawnType.BREEDING, null);
		return retval;
	}

	/**
	 * Uses the shared raw meat test, both to tame here and to feed a tame eagle through the
	 * inherited handling.
	 */
	@Override
	public boolean isFood(ItemStack stack) {
		return TamedAnimalHelper.isRawMeat(stack);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.25);
		// FlyingMoveControl uses flying speed 0.6 in the air, while movement speed 0.25 applies on
		// the ground; follow range 32 lets it track targets farther off than the bear.
		builder = builder.add(Attributes.FLYING_SPEED, 0.6);
		builder = builder.add(Attributes.MAX_HEALTH, 16);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 4);
		builder = builder.add(Attributes.FOLLOW_RANGE, 32);
		return builder;
	}
}
