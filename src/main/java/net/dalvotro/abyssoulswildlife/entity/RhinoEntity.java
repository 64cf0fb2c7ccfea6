/*
 * Tamable, rideable rhino that eats wheat, with its behaviour split between vanilla AI goals and
 * outside procedures that each receive the entity. Four synched values are defined with defaults,
 * mirrored to clients, written to NBT on save and restored on load. Almost every movement goal
 * asks RhinoFreeStateProcedure before it may start, and the owner-following goal asks
 * RhinoFollowStateProcedure instead, so the follow state chosen through mobInteract decides which
 * behaviours can begin. Each tick, baseTick hands the entity to RhinoOnTickProcedure, and on the
 * client tick() turns procedure results into seven animation states.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.dalvotro.abyssoulswildlife.procedures.IsBabyProcedure;
import net.dalvotro.abyssoulswildlife.procedures.RhinoAttack2AnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.RhinoAttackAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.RhinoChargeAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.RhinoFollowStateProcedure;
import net.dalvotro.abyssoulswildlife.procedures.RhinoFreeStateProcedure;
import net.dalvotro.abyssoulswildlife.procedures.RhinoIsIndianProcedure;
import net.dalvotro.abyssoulswildlife.procedures.RhinoOnTickProcedure;
import net.dalvotro.abyssoulswildlife.procedures.RhinoShakeheadAnimProcedure;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.EventHooks;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Tamable rhino, white or Indian. RhinoOnTickProcedure runs its horn attacks, charge and head
 * shake every tick.
 */
public class RhinoEntity extends TamableAnimal {
	/**
	 * Each key needs its default in defineSynchedData before any get or set, and each is saved
	 * under its own name prefixed with Data, such as DataActionTime; this class only saves and
	 * restores ActionTime and CurrentAction and never changes them itself.
	 */
	public static final EntityDataAccessor<Integer> DATA_ActionTime = SynchedEntityData.defineId(RhinoEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<String> DATA_CurrentAction = SynchedEntityData.defineId(RhinoEntity.class, EntityDataSerializers.STRING);
	public static final EntityDataAccessor<String> DATA_FollowState = SynchedEntityData.defineId(RhinoEntity.class, EntityDataSerializers.STRING);
	/**
	 * IsIndian is an int rather than a boolean, default 0; in this class it is only written when a
	 * save holds DataIsIndian.
	 */
	public static final EntityDataAccessor<Integer> DATA_IsIndian = SynchedEntityData.defineId(RhinoEntity.class, EntityDataSerializers.INT);

	/**
	 * Client-side animation clocks set in tick(); animateWhen starts a stopped state when its test
	 * is true and stops it when false, so a test that stays true keeps one run going instead of
	 * restarting it.
	 */
	public final AnimationState animationState1 = new AnimationState();
	public final AnimationState animationState2 = new AnimationState();
	public final AnimationState animationState3 = new AnimationState();
	public final AnimationState animationState4 = new AnimationState();
	public final AnimationState animationState5 = new AnimationState();
	public final AnimationState animationState6 = new AnimationState();
	public final AnimationState animationState7 = new AnimationState();

	public RhinoEntity(EntityType<RhinoEntity> type, Level world) {
		super(type, world);
		xpReward = 7;
		setNoAi(false);
		// Paired with removeWhenFarAway returning false, a rhino is not despawned for being far
		// from players, whether wild or tame.
		setPersistenceRequired();
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		// Calling super keeps the tame flags and owner entries that isTame and isOwnedBy depend
		// on.
		super.defineSynchedData(builder);
		builder.define(DATA_ActionTime, 0);
		builder.define(DATA_CurrentAction, "free");
		// Taming sets "follow"; the owner's clicks then cycle follow, stay and free.
		builder.define(DATA_FollowState, "free");
		builder.define(DATA_IsIndian, 0);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Targets are tried in priority order: whoever hurts the owner, then whatever the owner
		// attacks, then anything that hurt the rhino itself.
		this.targetSelector.addGoal(1, new OwnerHurtByTargetGoal(this));
		this.targetSelector.addGoal(2, new OwnerHurtTargetGoal(this));
		// setAlertOthers with no classes makes nearby rhinos with the same owner, or wild ones
		// when this one is wild, take the same attacker as their target.
		this.targetSelector.addGoal(3, (new HurtByTargetGoal(this)).setAlertOthers());
		// Chases only: canPerformAttack never passes, and RhinoOnTickProcedure lands the hits.
		this.goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.3, false) {
			@Override
			protected boolean canPerformAttack(LivingEntity entity) {
				return this.isTimeToAttack() && this.mob.distanceToSqr(entity) < (double) 0 && this.mob.getSensing().hasLineOfSight(entity);
			}

			@Override
			public boolean canUse() {
				// Only the start is gated: canContinueToUse is inherited, so a chase already under
				// way goes on even if RhinoFreeStateProcedure would now refuse.
				return super.canUse() && RhinoFreeStateProcedure.execute(RhinoEntity.this);
			}
		});
		// Runs at speed 1.2 when the owner is more than 10 blocks away and stops within 3; it uses
		// the follow-state procedure rather than the free-state one the other goals share.
		this.goalSelector.addGoal(4, new FollowOwnerGoal(this, 1.2, 10, 3) {
			@Override
			public boolean canUse() {
				return super.canUse() && RhinoFollowStateProcedure.execute(RhinoEntity.this);
			}
		});
		// Breeding, following parents, strolling at 0.7 speed and looking at players within 6
		// blocks all share the free-state gate, so none of them starts while that procedure
		// refuses.
		this.goalSelector.addGoal(5, new BreedGoal(this, 1) {
			@Override
			public boolean canUse() {
				return super.canUse() && RhinoFreeStateProcedure.execute(RhinoEntity.this);
			}
		});
		this.goalSelector.addGoal(6, new FollowParentGoal(this, 1) {
			@Override
			public boolean canUse() {
				return super.canUse() && RhinoFreeStateProcedure.execute(RhinoEntity.this);
			}
		});
		this.goalSelector.addGoal(7, new RandomStrollGoal(this, 0.7) {
			@Override
			public boolean canUse() {
				return super.canUse() && RhinoFreeStateProcedure.execute(RhinoEntity.this);
			}
		});
		this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, (float) 6) {
			@Override
			public boolean canUse() {
				return super.canUse() && RhinoFreeStateProcedure.execute(RhinoEntity.this);
			}
		});
		this.goalSelector.addGoal(9, new RandomLookAroundGoal(this) {
			@Override
			public boolean canUse() {
				return super.canUse() && RhinoFreeStateProcedure.execute(RhinoEntity.this);
			}
		});
		// FloatGoal has no gate, so the rhino keeps itself afloat in water whatever its follow
		// state.
		this.goalSelector.addGoal(10, new FloatGoal(this));
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public SoundEvent getAmbientSound() {
		// The sound id is the mod namespace plus a name picked by RhinoIsIndianProcedure:
		// abyssouls_wildlife:rhino_indian_ambient for an Indian rhino, otherwise
		// abyssouls_wildlife:rhino_ambient. The hurt and death sounds below follow the same
		// pattern.
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:" + (RhinoIsIndianProcedure.execute(this) ? "rhino_indian_ambient" : "rhino_ambient")));
	}

	@Override
	public SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:" + (RhinoIsIndianProcedure.execute(this) ? "rhino_indian_hurt" : "rhino_hurt")));
	}

	@Override
	public SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:" + (RhinoIsIndianProcedure.execute(this) ? "rhino_indian_death" : "rhino_death")));
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		// Keys written here must match the ones readAdditionalSaveData looks for, or the value
		// reverts to its default on load.
		compound.putInt("DataActionTime", this.entityData.get(DATA_ActionTime));
		compound.putString("DataCurrentAction", this.entityData.get(DATA_CurrentAction));
		compound.putString("DataFollowState", this.entityData.get(DATA_FollowState));
		compound.putInt("DataIsIndian", this.entityData.get(DATA_IsIndian));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// Each key is read only if present, so a save without it keeps the default set in
		// defineSynchedData.
		if (compound.contains("DataActionTime"))
			this.entityData.set(DATA_ActionTime, compound.getInt("DataActionTime"));
		if (compound.contains("DataCurrentAction"))
			this.entityData.set(DATA_CurrentAction, compound.getString("DataCurrentAction"));
		if (compound.contains("DataFollowState"))
			this.entityData.set(DATA_FollowState, compound.getString("DataFollowState"));
		if (compound.contains("DataIsIndian"))
			this.entityData.set(DATA_IsIndian, compound.getInt("DataIsIndian"));
	}

	/**
	 * A stranger holding wheat feeds it, and one try in three tames it. The owner's other clicks
	 * cycle the follow state follow → stay → free → follow.
	 */
	@Override
	public InteractionResult mobInteract(Player sourceentity, InteractionHand hand) {
		ItemStack itemstack = sourceentity.getItemInHand(hand);
		// Only wild rhinos take this branch; one wheat is used up on both sides on every try,
		// whether or not taming succeeds.
		if (this.isFood(itemstack) && !this.isTame()) {
			this.usePlayerItem(sourceentity, hand, itemstack);
			// nextInt(3) yields 0, 1 or 2, and onAnimalTame returns true when a listener cancels
			// the taming, so the rhino is tamed only on a roll of 0 that nobody vetoes.
			if (!this.level().isClientSide() && this.random.nextInt(3) == 0 && !EventHooks.onAnimalTame(this, sourceentity))
				this.tame(sourceentity);
			// sidedSuccess gives SUCCESS on the client, which swings the hand, and CONSUME on the
			// server.
			return InteractionResult.sidedSuccess(this.level().isClientSide());
		}
		// The owner rides it; sneaking, the owner cycles follow, stay and free instead.
		if (this.isOwnedBy(sourceentity) && !this.isFood(itemstack) && !sourceentity.isShiftKeyDown() && !this.isBaby() && !this.isVehicle()) {
			// Mounting is done only on the server; the client just reports success.
			if (!this.level().isClientSide())
				sourceentity.startRiding(this);
			return InteractionResult.sidedSuccess(this.level().isClientSide());
		}
		// Reached by an owner without wheat who is sneaking, or whose rhino is a baby or already
		// carries a rider; an owner holding wheat falls through to the inherited handling instead.
		if (this.isOwnedBy(sourceentity) && !this.isFood(itemstack))
			return TamedAnimalHelper.cycleFollowState(this, DATA_FollowState, sourceentity);
		return super.mobInteract(sourceentity, hand);
	}

	@Override
	public void tick() {
		super.tick();
		// State 2 (idle) always runs.
		if (this.level().isClientSide()) {
			// These procedures run on the client, so they can only answer from data the client
			// holds, such as the synched values.
			animationState1.animateWhen(RhinoAttackAnimProcedure.execute(this), this.tickCount);
			animationState2.animateWhen(true, this.tickCount);
			animationState3.animateWhen(IsBabyProcedure.execute(this), this.tickCount);
			animationState4.animateWhen(RhinoAttack2AnimProcedure.execute(this), this.tickCount);
			animationState5.animateWhen(RhinoChargeAnimProcedure.execute(this), this.tickCount);
			animationState6.animateWhen(RhinoIsIndianProcedure.execute(this), this.tickCount);
			animationState7.animateWhen(RhinoShakeheadAnimProcedure.execute(this), this.tickCount);
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Runs every tick after the inherited base tick, with the current position passed
		// alongside the entity.
		RhinoOnTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	@Override
	public AgeableMob getBreedOffspring(ServerLevel serverWorld, AgeableMob ageable) {
		RhinoEntity retval = AbyssoulsWildlifeModEntities.RHINO.get().create(serverWorld);
		// Nothing is copied from the parents here: the calf starts with the synched defaults, so
		// FollowState is "free" and IsIndian 0 until something else changes them.
		retval.finalizeSpawn(serverWorld, serverWorld.getCurrentDifficultyAt(retval.blockPosition()), MobSpawnType.BREEDING, null);
		return retval;
	}

	@Override
	public boolean isFood(ItemStack stack) {
		// Only wheat matches; this test decides taming, keeps wheat from triggering a ride or the
		// state cycle, and is used by the inherited breeding and feeding checks.
		return Ingredient.of(new ItemStack(Items.WHEAT)).test(stack);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Step height 1 lets it walk up full blocks, knockback resistance 1 multiplies incoming
		// knockback by 1 - 1 = 0, and ATTACK_KNOCKBACK 1.5 adds push to hits it deals.
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.22);
		builder = builder.add(Attributes.MAX_HEALTH, 80);
		builder = builder.add(Attributes.ARMOR, 10);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 10);
		builder = builder.add(Attributes.FOLLOW_RANGE, 24);
		builder = builder.add(Attributes.STEP_HEIGHT, 1);
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 1);
		builder = builder.add(Attributes.ATTACK_KNOCKBACK, 1.5);
		return builder;
	}
}
