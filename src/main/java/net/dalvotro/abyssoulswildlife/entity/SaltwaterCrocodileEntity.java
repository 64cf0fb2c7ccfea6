/*
 * Tamable crocodile that eats raw meat, with movement from vanilla goals and combat moves from
 * CrocodileOnTickProcedure, which baseTick calls with the entity each tick. Five synched values
 * are defined with defaults, sent to clients, saved under Data-prefixed keys and restored only
 * when present. The follow goal asks SaltwaterCrocodileFollowStateProcedure before starting and
 * every other movement goal asks SaltwaterCrocodileFreeStateProcedure, so the follow state the
 * owner picks through mobInteract decides which behaviours may begin. On the client, tick() turns
 * four procedure results into animation states.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.dalvotro.abyssoulswildlife.procedures.CrocodileOnTickProcedure;
import net.dalvotro.abyssoulswildlife.procedures.IsBabyProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SaltwaterCrocodileBiteAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SaltwaterCrocodileDeathrollAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SaltwaterCrocodileFollowStateProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SaltwaterCrocodileFreeStateProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SaltwaterCrocodileTailswipeAnimProcedure;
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
 * Bites, death rolls and tail swipes are run by CrocodileOnTickProcedure through CurrentAction and
 * ActionTime. Nothing in the mod writes IsLord or skintype, so they keep their defaults (0) unless
 * a save sets them.
 */
public class SaltwaterCrocodileEntity extends TamableAnimal {
	/**
	 * Each key needs its default in defineSynchedData before any get or set; this class only saves
	 * and restores ActionTime and CurrentAction and never changes them itself.
	 */
	public static final EntityDataAccessor<Integer> DATA_ActionTime = SynchedEntityData.defineId(SaltwaterCrocodileEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<String> DATA_CurrentAction = SynchedEntityData.defineId(SaltwaterCrocodileEntity.class, EntityDataSerializers.STRING);
	public static final EntityDataAccessor<String> DATA_FollowState = SynchedEntityData.defineId(SaltwaterCrocodileEntity.class, EntityDataSerializers.STRING);
	public static final EntityDataAccessor<Integer> DATA_IsLord = SynchedEntityData.defineId(SaltwaterCrocodileEntity.class, EntityDataSerializers.INT);
	/**
	 * The save key for this one is Dataskintype, lower-case like the field name, and the read must
	 * use the same spelling.
	 */
	public static final EntityDataAccessor<Integer> DATA_skintype = SynchedEntityData.defineId(SaltwaterCrocodileEntity.class, EntityDataSerializers.INT);

	/**
	 * Client-side animation clocks set in tick(); animateWhen starts a state when its test turns
	 * true and stops it when false, so a test that stays true keeps a single run going.
	 */
	public final AnimationState animationState2 = new AnimationState();
	public final AnimationState animationState3 = new AnimationState();
	public final AnimationState animationState4 = new AnimationState();
	public final AnimationState animationState5 = new AnimationState();

	public SaltwaterCrocodileEntity(EntityType<SaltwaterCrocodileEntity> type, Level world) {
		super(type, world);
		xpReward = 5;
		// There is no setPersistenceRequired call and no removeWhenFarAway override, so despawning
		// follows the inherited rules.
		setNoAi(false);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_ActionTime, 0);
		builder.define(DATA_CurrentAction, "free");
		// Taming sets "follow"; until then the crocodile is neither following nor staying.
		builder.define(DATA_FollowState, "free");
		builder.define(DATA_IsLord, 0);
		builder.define(DATA_skintype, 0);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Targets in priority order: whoever hurts the owner, whatever the owner attacks, then
		// anything that hurts the crocodile; without setAlertOthers, other crocodiles are not
		// drawn in.
		this.targetSelector.addGoal(1, new OwnerHurtByTargetGoal(this));
		this.targetSelector.addGoal(2, new OwnerHurtTargetGoal(this));
		this.targetSelector.addGoal(3, new HurtByTargetGoal(this));
		// Following the owner has priority 1, above the chase, at speed 1.3; it starts when the
		// owner is beyond 10 blocks and stops within 2.
		this.goalSelector.addGoal(1, new FollowOwnerGoal(this, 1.3, 10, 2) {
			@Override
			public boolean canUse() {
				return super.canUse() && SaltwaterCrocodileFollowStateProcedure.execute(SaltwaterCrocodileEntity.this);
			}
		});
		this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.5, false) {
			// The bites and swipes are dealt by CrocodileOnTickProcedure, so this goal only chases.
			@Override
			protected boolean canPerformAttack(LivingEntity entity) {
				return false;
			}

			@Override
			public boolean canUse() {
				// Only the start is gated; canContinueToUse is inherited, so a chase already
				// running goes on even after the free-state procedure would refuse.
				return super.canUse() && SaltwaterCrocodileFreeStateProcedure.execute(SaltwaterCrocodileEntity.this);
			}
		});
		// Breeding, following parents, strolling at 0.8 speed and looking at players within 6
		// blocks all share the free-state gate.
		this.goalSelector.addGoal(3, new BreedGoal(this, 1) {
			@Override
			public boolean canUse() {
				return super.canUse() && SaltwaterCrocodileFreeStateProcedure.execute(SaltwaterCrocodileEntity.this);
			}
		});
		this.goalSelector.addGoal(4, new FollowParentGoal(this, 1) {
			@Override
			public boolean canUse() {
				return super.canUse() && SaltwaterCrocodileFreeStateProcedure.execute(SaltwaterCrocodileEntity.this);
			}
		});
		this.goalSelector.addGoal(5, new RandomStrollGoal(this, 0.8) {
			@Override
			public boolean canUse() {
				return super.canUse() && SaltwaterCrocodileFreeStateProcedure.execute(SaltwaterCrocodileEntity.this);
			}
		});
		this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, (float) 6) {
			@Override
			public boolean canUse() {
				return super.canUse() && SaltwaterCrocodileFreeStateProcedure.execute(SaltwaterCrocodileEntity.this);
			}
		});
		// There is no FloatGoal in this list, so nothing here makes it swim upward in water.
		this.goalSelector.addGoal(7, new RandomLookAroundGoal(this) {
			@Override
			public boolean canUse() {
				return super.canUse() && SaltwaterCrocodileFreeStateProcedure.execute(SaltwaterCrocodileEntity.this);
			}
		});
	}

	@Override
	public SoundEvent getAmbientSound() {
		// Babies get their own ambient sound; hurt and death sounds are the same at any age.
		if (this.isBaby())
			return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:crocodile_baby"));
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:crocodile_ambient"));
	}

	@Override
	public SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:crocodile_hurt"));
	}

	@Override
	public SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:crocodile_death"));
	}

	@Override
	public InteractionResult mobInteract(Player sourceentity, InteractionHand hand) {
		ItemStack itemstack = sourceentity.getItemInHand(hand);
		// Only a wild crocodile takes this branch; one piece of meat is used up on both sides
		// every try, and the server tames on a nextInt(3) roll of 0 unless an onAnimalTame
		// listener cancels it.
		if (!this.isTame() && this.isFood(itemstack)) {
			this.usePlayerItem(sourceentity, hand, itemstack);
			if (!this.level().isClientSide() && this.random.nextInt(3) == 0 && !EventHooks.onAnimalTame(this, sourceentity))
				this.tame(sourceentity);
			return InteractionResult.sidedSuccess(this.level().isClientSide());
		}
		// There is no riding here, so any owner click without meat goes straight to the
		// follow-state cycle, sneaking or not; meat in the owner's hand falls through to the
		// inherited handling.
		if (this.isOwnedBy(sourceentity) && !this.isFood(itemstack))
			return TamedAnimalHelper.cycleFollowState(this, DATA_FollowState, sourceentity);
		return super.mobInteract(sourceentity, hand);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		// Keys written here must match readAdditionalSaveData, or the value reverts to its default
		// on load.
		compound.putInt("DataActionTime", this.entityData.get(DATA_ActionTime));
		compound.putString("DataCurrentAction", this.entityData.get(DATA_CurrentAction));
		compound.putString("DataFollowState", this.entityData.get(DATA_FollowState));
		compound.putInt("DataIsLord", this.entityData.get(DATA_IsLord));
		compound.putInt("Dataskintype", this.entityData.get(DATA_skintype));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// Missing keys are skipped, so an older save keeps the defaults for them.
		if (compound.contains("DataActionTime"))
			this.entityData.set(DATA_ActionTime, compound.getInt("DataActionTime"));
		if (compound.contains("DataCurrentAction"))
			this.entityData.set(DATA_CurrentAction, compound.getString("DataCurrentAction"));
		if (compound.contains("DataFollowState"))
			this.entityData.set(DATA_FollowState, compound.getString("DataFollowState"));
		if (compound.contains("DataIsLord"))
			this.entityData.set(DATA_IsLord, compound.getInt("DataIsLord"));
		if (compound.contains("Dataskintype"))
			this.entityData.set(DATA_skintype, compound.getInt("Dataskintype"));
	}

	@Override
	public void tick() {
		super.tick();
		// Only the client drives these states, and no state here is forced on.
		if (this.level().isClientSide()) {
			this.animationState2.animateWhen(SaltwaterCrocodileBiteAnimProcedure.execute(this), this.tickCount);
			this.animationState3.animateWhen(IsBabyProcedure.execute(this), this.tickCount);
			this.animationState4.animateWhen(SaltwaterCrocodileTailswipeAnimProcedure.execute(this), this.tickCount);
			this.animationState5.animateWhen(SaltwaterCrocodileDeathrollAnimProcedure.execute(this), this.tickCount);
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Runs after the inherited base tick on both sides, with the position passed alongside the
		// entity.
		CrocodileOnTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	@Override
	public AgeableMob getBreedOffspring(ServerLevel serverWorld, AgeableMob ageable) {
		SaltwaterCrocodileEntity retval = AbyssoulsWildlifeModEntities.SALTWATER_CROCODILE.get().create(serverWorld);
		// Nothing is taken from the parents; the hatchling starts with the synched defaults,
		// including FollowState "free" and IsLord and skintype 0.
		retval.finalizeSpawn(serverWorld, serverWorld.getCurrentDifficultyAt(retval.blockPosition()), MobSpawnType.BREEDING, null);
		return retval;
	}

	@Override
	public boolean isFood(ItemStack stack) {
		// Raw meat decides taming, keeps the owner's click from cycling the follow state, and is
		// what the inherited breeding checks accept.
		return TamedAnimalHelper.isRawMeat(stack);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		// Knockback resistance 0.5 halves incoming knockback, and step height 1 lets it climb full
		// blocks.
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.2);
		builder = builder.add(Attributes.MAX_HEALTH, 60);
		builder = builder.add(Attributes.ARMOR, 6);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 8);
		builder = builder.add(Attributes.FOLLOW_RANGE, 24);
		builder = builder.add(Attributes.STEP_HEIGHT, 1);
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 0.5);
		return builder;
	}
}
