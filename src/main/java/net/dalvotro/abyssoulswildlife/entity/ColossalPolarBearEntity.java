/*
 * A tamable bear that a player wins over with raw meat and then steers by right-clicking. Three
 * synced fields (ActionTime, CurrentAction and FollowState) are saved to NBT and restored on load.
 * FollowState drives FollowOwnerGoal through ColossalPolarBearIsFollowingOwnerProcedure. Every
 * other movement and looking goal is gated by ColossalPolarBearFreeStateProcedure. On the client,
 * tick feeds the attack, rest and baby procedures into three AnimationStates.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.dalvotro.abyssoulswildlife.procedures.ColossalPolarBearAttackAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.ColossalPolarBearFreeStateProcedure;
import net.dalvotro.abyssoulswildlife.procedures.ColossalPolarBearIsFollowingOwnerProcedure;
import net.dalvotro.abyssoulswildlife.procedures.ColossalPolarBearOnTickProcedure;
import net.dalvotro.abyssoulswildlife.procedures.ColossalPolarBearRestProcedure;
import net.dalvotro.abyssoulswildlife.procedures.IsBabyProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.EventHooks;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Swipes and dashes, swimming and following the owner are run by
 * ColossalPolarBearOnTickProcedure through CurrentAction and ActionTime. It has no natural spawn
 * (spawn egg only), and no sound of its own is named, so it keeps the default sounds.
 */
public class ColossalPolarBearEntity extends TamableAnimal {
	public static final EntityDataAccessor<Integer> DATA_ActionTime = SynchedEntityData.defineId(ColossalPolarBearEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<String> DATA_CurrentAction = SynchedEntityData.defineId(ColossalPolarBearEntity.class, EntityDataSerializers.STRING);
	/**
	 * This is cycled by the owner in mobInteract through TamedAnimalHelper.cycleFollowState, and
	 * is saved as DataFollowState.
	 */
	public static final EntityDataAccessor<String> DATA_FollowState = SynchedEntityData.defineId(ColossalPolarBearEntity.class, EntityDataSerializers.STRING);

	public final AnimationState animationState0 = new AnimationState();
	public final AnimationState animationState1 = new AnimationState();
	public final AnimationState animationState2 = new AnimationState();

	public ColossalPolarBearEntity(EntityType<ColossalPolarBearEntity> type, Level world) {
		super(type, world);
		xpReward = 10;
		setNoAi(false);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_ActionTime, 0);
		builder.define(DATA_CurrentAction, "free");
		// Taming sets "follow"; until then the bear is neither following nor staying.
		builder.define(DATA_FollowState, "free");
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// The target goals run in order: first whoever hurts the owner, then whatever the owner
		// attacks, then whoever hurts the bear.
		this.targetSelector.addGoal(1, new OwnerHurtByTargetGoal(this));
		this.targetSelector.addGoal(2, new OwnerHurtTargetGoal(this));
		this.targetSelector.addGoal(3, new HurtByTargetGoal(this));
		// It starts once the owner is more than 10 blocks away, stops within 2, and moves at 1.3
		// times base speed. Priority 1 puts it ahead of the chase.
		this.goalSelector.addGoal(1, new FollowOwnerGoal(this, 1.3, 10, 2) {
			@Override
			public boolean canUse() {
				return super.canUse() && ColossalPolarBearIsFollowingOwnerProcedure.execute(ColossalPolarBearEntity.this);
			}
		});
		this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.5, false) {
			// The hits are dealt by ColossalPolarBearOnTickProcedure, so this goal only chases.
			@Override
			protected boolean canPerformAttack(LivingEntity entity) {
				return false;
			}

			@Override
			public boolean canUse() {
				// Every goal from here down shares this check, so
				// ColossalPolarBearFreeStateProcedure decides when the bear may chase, breed,
				// follow a parent, wander or look around.
				return super.canUse() && ColossalPolarBearFreeStateProcedure.execute(ColossalPolarBearEntity.this);
			}
		});
		this.goalSelector.addGoal(3, new BreedGoal(this, 1) {
			@Override
			public boolean canUse() {
				return super.canUse() && ColossalPolarBearFreeStateProcedure.execute(ColossalPolarBearEntity.this);
			}
		});
		this.goalSelector.addGoal(4, new FollowParentGoal(this, 1) {
			@Override
			public boolean canUse() {
				return super.canUse() && ColossalPolarBearFreeStateProcedure.execute(ColossalPolarBearEntity.this);
			}
		});
		this.goalSelector.addGoal(5, new RandomStrollGoal(this, 0.8) {
			@Override
			public boolean canUse() {
				return super.canUse() && ColossalPolarBearFreeStateProcedure.execute(ColossalPolarBearEntity.this);
			}
		});
		this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, (float) 6) {
			@Override
			public boolean canUse() {
				return super.canUse() && ColossalPolarBearFreeStateProcedure.execute(ColossalPolarBearEntity.this);
			}
		});
		this.goalSelector.addGoal(7, new RandomLookAroundGoal(this) {
			@Override
			public boolean canUse() {
				return super.canUse() && ColossalPolarBearFreeStateProcedure.execute(ColossalPolarBearEntity.this);
			}
		});
	}

	@Override
	public InteractionResult mobInteract(Player sourceentity, InteractionHand hand) {
		ItemStack itemstack = sourceentity.getItemInHand(hand);
		// Taming only applies to a wild bear fed food. One item is used up per feed, and on the
		// server nextInt(3) == 0 gives a 1 in 3 chance per feed. The tame goes through only if
		// EventHooks.onAnimalTame returns false, meaning no listener cancelled it.
		if (!this.isTame() && this.isFood(itemstack)) {
			this.usePlayerItem(sourceentity, hand, itemstack);
			if (!this.level().isClientSide() && this.random.nextInt(3) == 0 && !EventHooks.onAnimalTame(this, sourceentity))
				this.tame(sourceentity);
			// sidedSuccess returns SUCCESS on the client and CONSUME on the server, so the feed
			// counts as handled either way, even when the tame roll fails.
			return InteractionResult.sidedSuccess(this.level().isClientSide());
		}
		// Only the owner with a non-food item cycles FollowState. An owner holding food falls
		// through to super, which handles the vanilla feeding and breeding.
		if (this.isOwnedBy(sourceentity) && !this.isFood(itemstack))
			return TamedAnimalHelper.cycleFollowState(this, DATA_FollowState, sourceentity);
		// Players who are not the owner, including anyone holding food once the bear is tame, get
		// the default TamableAnimal behaviour.
		return super.mobInteract(sourceentity, hand);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		// These key names must match those read in readAdditionalSaveData.
		compound.putInt("DataActionTime", this.entityData.get(DATA_ActionTime));
		compound.putString("DataCurrentAction", this.entityData.get(DATA_CurrentAction));
		compound.putString("DataFollowState", this.entityData.get(DATA_FollowState));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// Any key missing from the save leaves that field at the default from defineSynchedData.
		if (compound.contains("DataActionTime"))
			this.entityData.set(DATA_ActionTime, compound.getInt("DataActionTime"));
		if (compound.contains("DataCurrentAction"))
			this.entityData.set(DATA_CurrentAction, compound.getString("DataCurrentAction"));
		if (compound.contains("DataFollowState"))
			this.entityData.set(DATA_FollowState, compound.getString("DataFollowState"));
	}

	@Override
	public void tick() {
		super.tick();
		// Animations run only on the client, where animateWhen starts or stops each state as its
		// procedure's answer flips.
		if (this.level().isClientSide()) {
			this.animationState0.animateWhen(ColossalPolarBearAttackAnimProcedure.execute(this), this.tickCount);
			this.animationState1.animateWhen(ColossalPolarBearRestProcedure.execute(this), this.tickCount);
			this.animationState2.animateWhen(IsBabyProcedure.execute(this), this.tickCount);
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// This runs on both sides every tick, after the vanilla base tick.
		ColossalPolarBearOnTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	@Override
	public AgeableMob getBreedOffspring(ServerLevel serverWorld, AgeableMob ageable) {
		// Nothing here sets an owner on the cub, so it starts untamed with FollowState "free".
		ColossalPolarBearEntity retval = AbyssoulsWildlifeModEntities.COLOSSAL_POLAR_BEAR.get().create(serverWorld);
		retval.finalizeSpawn(serverWorld, serverWorld.getCurrentDifficultyAt(retval.blockPosition()), MobSpawnType.BREEDING, null);
		return retval;
	}

	@Override
	public boolean isFood(ItemStack stack) {
		// The same raw meat test serves both taming in mobInteract and breeding.
		return TamedAnimalHelper.isRawMeat(stack);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	/**
	 * Attributes: 120 health, 8 armor and 16 attack damage. Knockback resistance 0.8 leaves only
	 * 20% of knockback, and step height 1 lets it climb full blocks.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.25);
		builder = builder.add(Attributes.MAX_HEALTH, 120);
		builder = builder.add(Attributes.ARMOR, 8);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 16);
		builder = builder.add(Attributes.FOLLOW_RANGE, 32);
		builder = builder.add(Attributes.STEP_HEIGHT, 1);
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 0.8);
		return builder;
	}
}
