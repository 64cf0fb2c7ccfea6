/*
 * Defines a tamable sea mob that swims with smooth swimming movement and water-only pathing and
 * breathes underwater. Wild orcas target seals. Its synced follow state and stored target
 * coordinates decide which goals may run and where a staying orca returns each server AI step.
 * Clicks with fish feed it or try to tame it. Any other click the parent does not consume goes to
 * the right-click procedure with the orca's position and the player.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.dalvotro.abyssoulswildlife.procedures.OrcaBiteAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.OrcaChargeAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.OrcaFreeStateProcedure;
import net.dalvotro.abyssoulswildlife.procedures.OrcaIsnotTamedProcedure;
import net.dalvotro.abyssoulswildlife.procedures.OrcaRightClickProcedure;
import net.dalvotro.abyssoulswildlife.procedures.OrcaTailSwipeAnimProcedure;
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
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.EventHooks;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Tamable orca. It has no tick procedure: the action stays "free" unless something sets it, and
 * the follow state only changes through the owner's right-click. Following, it goes after its
 * owner; staying, it holds the stay point and neither hunts, breeds nor roams.
 */
public class OrcaEntity extends TamableAnimal {
	/**
	 * Synced state that is saved under "Data"-prefixed keys. The three ints hold the block
	 * position that a staying orca keeps steering back to.
	 */
	public static final EntityDataAccessor<String> DATA_CurrentAction = SynchedEntityData.defineId(OrcaEntity.class, EntityDataSerializers.STRING);
	public static final EntityDataAccessor<String> DATA_FollowState = SynchedEntityData.defineId(OrcaEntity.class, EntityDataSerializers.STRING);
	public static final EntityDataAccessor<Integer> DATA_targetx = SynchedEntityData.defineId(OrcaEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_targety = SynchedEntityData.defineId(OrcaEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_targetz = SynchedEntityData.defineId(OrcaEntity.class, EntityDataSerializers.INT);

	public final AnimationState animationState1 = new AnimationState();
	public final AnimationState animationState2 = new AnimationState();
	public final AnimationState animationState3 = new AnimationState();

	/**
	 * Killing it drops 10 experience points.
	 */
	public OrcaEntity(EntityType<OrcaEntity> type, Level world) {
		super(type, world);
		xpReward = 10;
		setNoAi(false);
		// Turns up to 85 degrees on the X axis and 10 on the Y axis per step. Its speed is scaled
		// by 0.02 in water and 0.1 out of water, and gravity applies outside water.
		this.moveControl = new SmoothSwimmingMoveControl(this, 85, 10, 0.02F, 0.1F, true);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_CurrentAction, "free");
		builder.define(DATA_FollowState, "free");
		// The stay point starts at 0, 0, 0 until something stores one.
		builder.define(DATA_targetx, 0);
		builder.define(DATA_targety, 0);
		builder.define(DATA_targetz, 0);
	}

	@Override
	protected PathNavigation createNavigation(Level world) {
		// Plans paths through water only, which matches the swimming move control.
		return new WaterBoundPathNavigation(this, world);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Retaliates against attackers without alerting other orcas.
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
		// Only wild orcas hunt seals.
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, ElephantSealEntity.class, true, false) {
			@Override
			public boolean canUse() {
				return super.canUse() && OrcaIsnotTamedProcedure.execute(OrcaEntity.this);
			}
		});
		// Priority 1 puts following ahead of attacking, so a following orca leaves a fight to
		// catch up with its owner. Speed 1, start distance 10, stop distance 2.
		this.goalSelector.addGoal(1, new FollowOwnerGoal(this, 1, 10, 2) {
			@Override
			public boolean canUse() {
				return super.canUse() && OrcaEntity.this.entityData.get(DATA_FollowState).equals("follow");
			}
		});
		// No tick procedure deals the orca's damage, so this goal chases and hits as usual.
		this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2, true) {
			@Override
			public boolean canUse() {
				// Attacking, breeding and roaming all need the free-state procedure to allow it
				// and the orca not to be told to stay.
				return super.canUse() && OrcaFreeStateProcedure.execute(OrcaEntity.this) && !OrcaEntity.this.entityData.get(DATA_FollowState).equals("stay");
			}
		});
		this.goalSelector.addGoal(3, new BreedGoal(this, 1) {
			@Override
			public boolean canUse() {
				return super.canUse() && OrcaFreeStateProcedure.execute(OrcaEntity.this) && !OrcaEntity.this.entityData.get(DATA_FollowState).equals("stay");
			}
		});
		// Swims to a random spot at speed 1, roughly once every 40 ticks.
		this.goalSelector.addGoal(4, new RandomSwimmingGoal(this, 1, 40) {
			@Override
			public boolean canUse() {
				return super.canUse() && OrcaFreeStateProcedure.execute(OrcaEntity.this) && !OrcaEntity.this.entityData.get(DATA_FollowState).equals("stay");
			}
		});
		this.goalSelector.addGoal(5, new RandomLookAroundGoal(this) {
			@Override
			public boolean canUse() {
				// Looking around is not blocked by "stay", so a staying orca still turns its head.
				return super.canUse() && OrcaFreeStateProcedure.execute(OrcaEntity.this);
			}
		});
	}

	@Override
	public boolean canBreatheUnderwater() {
		return true;
	}

	@Override
	public SoundEvent getAmbientSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:orca_ambient"));
	}

	@Override
	public SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:orca_hurt"));
	}

	@Override
	public SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:orca_death"));
	}

	@Override
	public InteractionResult mobInteract(Player sourceentity, InteractionHand hand) {
		ItemStack itemstack = sourceentity.getItemInHand(hand);
		// Taming: a fish fed by a player tames one time in three, unless the taming event is
		// cancelled.
		if (!this.isTame() && this.isFood(itemstack)) {
			// The fish is consumed whether or not the roll succeeds.
			this.usePlayerItem(sourceentity, hand, itemstack);
			if (!this.level().isClientSide() && this.getRandom().nextInt(3) == 0 && !EventHooks.onAnimalTame(this, sourceentity))
				this.tame(sourceentity);
			return InteractionResult.sidedSuccess(this.level().isClientSide());
		}
		// The parent handles the click first, which covers breeding a tamed orca with fish. The
		// right-click procedure runs only when the parent did not consume the action.
		InteractionResult retval = super.mobInteract(sourceentity, hand);
		if (retval.consumesAction())
			return retval;
		return OrcaRightClickProcedure.execute(this.getX(), this.getY(), this.getZ(), this, sourceentity);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		compound.putString("DataCurrentAction", this.entityData.get(DATA_CurrentAction));
		compound.putString("DataFollowState", this.entityData.get(DATA_FollowState));
		// Each key here must match its key in readAdditionalSaveData, or the stay point resets
		// after a reload.
		compound.putInt("Datatargetx", this.entityData.get(DATA_targetx));
		compound.putInt("Datatargety", this.entityData.get(DATA_targety));
		compound.putInt("Datatargetz", this.entityData.get(DATA_targetz));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// A missing key leaves the default in place, so a save without a stay point keeps 0, 0, 0.
		if (compound.contains("DataCurrentAction"))
			this.entityData.set(DATA_CurrentAction, compound.getString("DataCurrentAction"));
		if (compound.contains("DataFollowState"))
			this.entityData.set(DATA_FollowState, compound.getString("DataFollowState"));
		if (compound.contains("Datatargetx"))
			this.entityData.set(DATA_targetx, compound.getInt("Datatargetx"));
		if (compound.contains("Datatargety"))
			this.entityData.set(DATA_targety, compound.getInt("Datatargety"));
		if (compound.contains("Datatargetz"))
			this.entityData.set(DATA_targetz, compound.getInt("Datatargetz"));
	}

	@Override
	protected void customServerAiStep() {
		// Runs on the server only, once per AI step.
		super.customServerAiStep();
		// A tamed orca told to stay swims back to the stay point its right-click stored.
		if (this.isTame() && this.entityData.get(DATA_FollowState).equals("stay"))
			this.getNavigation().moveTo(this.entityData.get(DATA_targetx), this.entityData.get(DATA_targety), this.entityData.get(DATA_targetz), 1);
	}

	@Override
	public void tick() {
		super.tick();
		// Each state follows its procedure's result on the client for the renderer; there is no
		// idle state.
		if (this.level().isClientSide()) {
			this.animationState1.animateWhen(OrcaBiteAnimProcedure.execute(this), this.tickCount);
			this.animationState2.animateWhen(OrcaChargeAnimProcedure.execute(this), this.tickCount);
			this.animationState3.animateWhen(OrcaTailSwipeAnimProcedure.execute(this), this.tickCount);
		}
	}

	@Override
	public AgeableMob getBreedOffspring(ServerLevel serverWorld, AgeableMob ageable) {
		// Offspring pass through finalizeSpawn with the BREEDING reason, like any spawn.
		OrcaEntity retval = AbyssoulsWildlifeModEntities.ORCA.get().create(serverWorld);
		retval.finalizeSpawn(serverWorld, serverWorld.getCurrentDifficultyAt(retval.blockPosition()), MobSpawnType.BREEDING, null);
		return retval;
	}

	@Override
	public boolean isFood(ItemStack stack) {
		// Anything in the vanilla fishes item tag counts, for both taming and breeding.
		return stack.is(ItemTags.FISHES);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// 80 health is forty hearts. The 10 attack damage is what the melee goal deals on each
		// hit.
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 1);
		builder = builder.add(Attributes.MAX_HEALTH, 80);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 10);
		builder = builder.add(Attributes.FOLLOW_RANGE, 32);
		return builder;
	}
}
