/*
 * Defines a large tamable mob whose behaviour is split between vanilla goals and per-tick
 * procedures. Four synced values are declared, saved and loaded here: action timer, current
 * action, follow state and Asian flag. The follow state decides which goals may start, and
 * ElephantOnTickProcedure drives actions from the base tick. On the client, tick() turns procedure
 * results into animation states. mobInteract handles feeding, taming, riding and follow-state
 * cycling, and the elephant never despawns.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.dalvotro.abyssoulswildlife.procedures.ElephantEatAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.ElephantFollowStateProcedure;
import net.dalvotro.abyssoulswildlife.procedures.ElephantFreeStateProcedure;
import net.dalvotro.abyssoulswildlife.procedures.ElephantHowlAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.ElephantIsAsianProcedure;
import net.dalvotro.abyssoulswildlife.procedures.ElephantOnTickProcedure;
import net.dalvotro.abyssoulswildlife.procedures.ElephantStompAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.ElephantTuskAttackProcedure;
import net.dalvotro.abyssoulswildlife.procedures.IsBabyProcedure;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.ItemTags;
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
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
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
 * Tamable elephant. ElephantOnTickProcedure runs its stomp, tusk attack, leaf eating and howl
 * every tick.
 */
public class ElephantEntity extends TamableAnimal {
	/**
	 * All four values are synced entity data, so server changes reach the client, and each is
	 * saved under a matching "Data" key.
	 */
	public static final EntityDataAccessor<Integer> DATA_ActionTime = SynchedEntityData.defineId(ElephantEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<String> DATA_CurrentAction = SynchedEntityData.defineId(ElephantEntity.class, EntityDataSerializers.STRING);
	public static final EntityDataAccessor<String> DATA_FollowState = SynchedEntityData.defineId(ElephantEntity.class, EntityDataSerializers.STRING);
	/**
	 * Kept as an int flag rather than a boolean; it defaults to 0.
	 */
	public static final EntityDataAccessor<Integer> DATA_IsAsian = SynchedEntityData.defineId(ElephantEntity.class, EntityDataSerializers.INT);

	/**
	 * Client-side animation clocks, started and stopped in tick() from procedure results.
	 */
	public final AnimationState animationState1 = new AnimationState();
	public final AnimationState animationState2 = new AnimationState();
	public final AnimationState animationState3 = new AnimationState();
	public final AnimationState animationState5 = new AnimationState();
	public final AnimationState animationState6 = new AnimationState();
	public final AnimationState animationState7 = new AnimationState();
	public final AnimationState animationState8 = new AnimationState();

	public ElephantEntity(EntityType<ElephantEntity> type, Level world) {
		super(type, world);
		xpReward = 8;
		setNoAi(false);
		// Together with removeWhenFarAway returning false, this keeps the elephant from
		// despawning, whether tamed or not.
		setPersistenceRequired();
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_ActionTime, 0);
		builder.define(DATA_CurrentAction, "free");
		// Taming sets "follow"; the owner's clicks then cycle follow, stay and free.
		builder.define(DATA_FollowState, "free");
		builder.define(DATA_IsAsian, 0);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Defending the owner outranks self-defence. setAlertOthers makes nearby elephants join in
		// against whoever hit this one.
		this.targetSelector.addGoal(1, new OwnerHurtByTargetGoal(this));
		this.targetSelector.addGoal(2, new OwnerHurtTargetGoal(this));
		this.targetSelector.addGoal(3, (new HurtByTargetGoal(this)).setAlertOthers());
		// Chases only: canPerformAttack never passes, and ElephantOnTickProcedure lands the hits.
		this.goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.2, false) {
			@Override
			protected boolean canPerformAttack(LivingEntity entity) {
				return this.isTimeToAttack() && this.mob.distanceToSqr(entity) < (double) 0 && this.mob.getSensing().hasLineOfSight(entity);
			}

			@Override
			public boolean canUse() {
				// These overrides add the state check to canUse only, and canContinueToUse is
				// untouched. A goal already running when the follow state changes keeps going
				// until its own end condition stops it.
				return super.canUse() && ElephantFreeStateProcedure.execute(ElephantEntity.this);
			}
		});
		// Starts walking toward the owner when more than 10 blocks away and stops within 3, at 1.2
		// times speed. It can only start while ElephantFollowStateProcedure passes.
		this.goalSelector.addGoal(4, new FollowOwnerGoal(this, 1.2, 10, 3) {
			@Override
			public boolean canUse() {
				return super.canUse() && ElephantFollowStateProcedure.execute(ElephantEntity.this);
			}
		});
		// Breeding, following a parent, strolling and looking around are all gated on
		// ElephantFreeStateProcedure, the same check used by the chase.
		this.goalSelector.addGoal(5, new BreedGoal(this, 1) {
			@Override
			public boolean canUse() {
				return super.canUse() && ElephantFreeStateProcedure.execute(ElephantEntity.this);
			}
		});
		this.goalSelector.addGoal(6, new FollowParentGoal(this, 1) {
			@Override
			public boolean canUse() {
				return super.canUse() && ElephantFreeStateProcedure.execute(ElephantEntity.this);
			}
		});
		this.goalSelector.addGoal(7, new RandomStrollGoal(this, 0.6) {
			@Override
			public boolean canUse() {
				return super.canUse() && ElephantFreeStateProcedure.execute(ElephantEntity.this);
			}
		});
		this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, (float) 6) {
			@Override
			public boolean canUse() {
				return super.canUse() && ElephantFreeStateProcedure.execute(ElephantEntity.this);
			}
		});
		this.goalSelector.addGoal(9, new RandomLookAroundGoal(this) {
			@Override
			public boolean canUse() {
				return super.canUse() && ElephantFreeStateProcedure.execute(ElephantEntity.this);
			}
		});
		// FloatGoal claims only the jump flag, so despite its low priority it runs alongside the
		// movement goals and keeps the elephant afloat in water.
		this.goalSelector.addGoal(10, new FloatGoal(this));
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public SoundEvent getAmbientSound() {
		// Each sound is looked up by its registry id on every call rather than held in a field.
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:elephant_ambient"));
	}

	@Override
	public SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:elephant_hurt"));
	}

	@Override
	public SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:elephant_death"));
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		// These key names must match the ones read in readAdditionalSaveData.
		compound.putInt("DataActionTime", this.entityData.get(DATA_ActionTime));
		compound.putString("DataCurrentAction", this.entityData.get(DATA_CurrentAction));
		compound.putString("DataFollowState", this.entityData.get(DATA_FollowState));
		compound.putInt("DataIsAsian", this.entityData.get(DATA_IsAsian));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// Each value is restored only if its key exists. Missing keys keep the defaults from
		// defineSynchedData, such as "free" for both string states and 0 for the integers.
		if (compound.contains("DataActionTime"))
			this.entityData.set(DATA_ActionTime, compound.getInt("DataActionTime"));
		if (compound.contains("DataCurrentAction"))
			this.entityData.set(DATA_CurrentAction, compound.getString("DataCurrentAction"));
		if (compound.contains("DataFollowState"))
			this.entityData.set(DATA_FollowState, compound.getString("DataFollowState"));
		if (compound.contains("DataIsAsian"))
			this.entityData.set(DATA_IsAsian, compound.getInt("DataIsAsian"));
	}

	/**
	 * A stranger holding leaves feeds it, and one try in three tames it. The owner's other clicks
	 * cycle the follow state follow → stay → free → follow.
	 */
	@Override
	public InteractionResult mobInteract(Player sourceentity, InteractionHand hand) {
		ItemStack itemstack = sourceentity.getItemInHand(hand);
		// The item is used up on both sides, but the taming roll runs only on the server.
		// nextInt(3) == 0 gives one chance in three, and the tame is skipped if the NeoForge tame
		// event rejects it.
		if (this.isFood(itemstack) && !this.isTame()) {
			this.usePlayerItem(sourceentity, hand, itemstack);
			if (!this.level().isClientSide() && this.random.nextInt(3) == 0 && !EventHooks.onAnimalTame(this, sourceentity))
				this.tame(sourceentity);
			return InteractionResult.sidedSuccess(this.level().isClientSide());
		}
		// The owner rides it; sneaking, the owner cycles follow, stay and free instead.
		if (this.isOwnedBy(sourceentity) && !this.isFood(itemstack) && !sourceentity.isShiftKeyDown() && !this.isBaby() && !this.isVehicle()) {
			// Only the server mounts the player; the client just reports success for the hand
			// swing.
			if (!this.level().isClientSide())
				sourceentity.startRiding(this);
			return InteractionResult.sidedSuccess(this.level().isClientSide());
		}
		// Reached by an owner who sneaks, or who clicks a baby or an elephant already carrying a
		// rider. TamedAnimalHelper.cycleFollowState supplies the result.
		if (this.isOwnedBy(sourceentity) && !this.isFood(itemstack))
			return TamedAnimalHelper.cycleFollowState(this, DATA_FollowState, sourceentity);
		// Non-owners with anything but leaves, and an owner holding leaves, fall through to the
		// parent handling. There, food items drive breeding and baby growth.
		return super.mobInteract(sourceentity, hand);
	}

	@Override
	public void tick() {
		super.tick();
		// ElephantRenderer reads states 1-3 and 5-8. State 2 (idle) always runs.
		if (this.level().isClientSide()) {
			// animateWhen starts a state on the first tick its condition holds, with tickCount as
			// the start time, and stops it when the condition fails. super.tick() has already run
			// baseTick, so these checks see this tick's procedure changes.
			animationState1.animateWhen(ElephantTuskAttackProcedure.execute(this), this.tickCount);
			animationState2.animateWhen(true, this.tickCount);
			animationState3.animateWhen(IsBabyProcedure.execute(this), this.tickCount);
			animationState5.animateWhen(ElephantStompAnimProcedure.execute(this), this.tickCount);
			animationState6.animateWhen(ElephantEatAnimProcedure.execute(this), this.tickCount);
			animationState7.animateWhen(ElephantIsAsianProcedure.execute(this), this.tickCount);
			animationState8.animateWhen(ElephantHowlAnimProcedure.execute(this), this.tickCount);
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Called from the entity tick on both sides, before the animation checks in tick().
		ElephantOnTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	@Override
	public AgeableMob getBreedOffspring(ServerLevel serverWorld, AgeableMob ageable) {
		// The calf goes through finalizeSpawn with BREEDING as the reason, so spawn-time setup
		// runs for bred young too.
		ElephantEntity retval = AbyssoulsWildlifeModEntities.ELEPHANT.get().create(serverWorld);
		retval.finalizeSpawn(serverWorld, serverWorld.getCurrentDifficultyAt(retval.blockPosition()), MobSpawnType.BREEDING, null);
		return retval;
	}

	@Override
	public boolean isFood(ItemStack stack) {
		// Leaves, the food ElephantOnTickProcedure looks for.
		return stack.is(ItemTags.LEAVES);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	/**
	 * ElephantOnTickProcedure raises the base attack damage of an Asian elephant to 16.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		// Goals multiply this base speed. The chase and owner-follow at 1.2 give 0.24, and
		// strolling at 0.6 gives 0.12.
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.2);
		builder = builder.add(Attributes.MAX_HEALTH, 120);
		builder = builder.add(Attributes.ARMOR, 6);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 12);
		builder = builder.add(Attributes.FOLLOW_RANGE, 24);
		// Step height 1.5 lets it walk up full-block rises without jumping, and knockback
		// resistance 1 means knockback never moves it.
		builder = builder.add(Attributes.STEP_HEIGHT, 1.5);
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 1);
		builder = builder.add(Attributes.ATTACK_KNOCKBACK, 2);
		return builder;
	}
}
