/*
 * A tameable fish: a water-breathing animal that can be bucketed, tamed and bred with fish, and
 * then given orders by its owner. FollowState holds "follow", "stay" or "free". The owner goal
 * runs only under "follow", breeding and random swimming are blocked under "stay", and
 * customServerAiStep steers a tame, staying grouper to the stored target point every server AI
 * tick. CurrentAction and ActionTime form a timed action that customServerAiStep counts back to
 * "free", and on the client two animation states follow it. All synched fields are saved to NBT.
 */
package net.dalvotro.abyssoulswildlife.entity;

import java.util.Optional;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModItems;
import net.dalvotro.abyssoulswildlife.procedures.GiantGrouperBiteAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.GiantGrouperConsumeAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.GiantGrouperRightClickProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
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
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.TryFindWaterGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.EventHooks;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Tamed with fish and carried in GIANT_GROUPER_BUCKET. The owner's right-clicks cycle follow, stay
 * and free, or start "consume" while it has food (GiantGrouperRightClickProcedure). Following, it
 * goes after its owner; staying, it holds the stored stay position and neither breeds nor roams.
 */
public class GiantGrouperEntity extends TamableAnimal implements Bucketable {
	/**
	 * Ticks left in the current action; customServerAiStep lowers it by one per server AI tick and
	 * resets CurrentAction to "free" when it reaches 0.
	 */
	public static final EntityDataAccessor<Integer> DATA_ActionTime = SynchedEntityData.defineId(GiantGrouperEntity.class, EntityDataSerializers.INT);
	/**
	 * Only GiantGrouperRightClickProcedure sets this, to "consume". Nothing in the mod sets "bite",
	 * so GiantGrouperBiteAnimProcedure stays false.
	 */
	public static final EntityDataAccessor<String> DATA_CurrentAction = SynchedEntityData.defineId(GiantGrouperEntity.class, EntityDataSerializers.STRING);
	/**
	 * The goals compare it with "follow" and "stay"; any other value, "free" included, leaves both
	 * the owner goal and the stay movement off.
	 */
	public static final EntityDataAccessor<String> DATA_FollowState = SynchedEntityData.defineId(GiantGrouperEntity.class, EntityDataSerializers.STRING);
	/**
	 * Non-empty means the grouper has food (GiantGrouperHavefoodProcedure). Nothing in the mod
	 * stores food , so it stays "".
	 */
	public static final EntityDataAccessor<String> DATA_havefoodentitytype = SynchedEntityData.defineId(GiantGrouperEntity.class, EntityDataSerializers.STRING);
	/**
	 * The stay destination, passed to the navigator each server AI tick while a tame grouper is
	 * told to stay.
	 */
	public static final EntityDataAccessor<Integer> DATA_targetx = SynchedEntityData.defineId(GiantGrouperEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_targety = SynchedEntityData.defineId(GiantGrouperEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_targetz = SynchedEntityData.defineId(GiantGrouperEntity.class, EntityDataSerializers.INT);

	public final AnimationState animationState1 = new AnimationState();
	public final AnimationState animationState2 = new AnimationState();
	/**
	 * Set through setFromBucket, which the bucket item calls when it releases the fish.
	 */
	private boolean fromBucket;

	public GiantGrouperEntity(EntityType<GiantGrouperEntity> type, Level world) {
		super(type, world);
		xpReward = 3;
		setNoAi(false);
		// In water the swim speed is the goal speed times MOVEMENT_SPEED times 0.02, so following
		// at speed 1 with MOVEMENT_SPEED 0.6 sets 0.012; the final true keeps gravity on.
		this.moveControl = new SmoothSwimmingMoveControl(this, 85, 10, 0.02F, 0.1F, true);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_ActionTime, 0);
		builder.define(DATA_CurrentAction, "free");
		builder.define(DATA_FollowState, "free");
		builder.define(DATA_havefoodentitytype, "");
		builder.define(DATA_targetx, 0);
		builder.define(DATA_targety, 0);
		builder.define(DATA_targetz, 0);
	}

	@Override
	protected PathNavigation createNavigation(Level world) {
		return new WaterBoundPathNavigation(this, world);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		this.goalSelector.addGoal(0, new TryFindWaterGoal(this));
		// Speed 1. On top of the "follow" check, the goal starts only when the owner is at least
		// 10 blocks away and stops once within 2.
		this.goalSelector.addGoal(1, new FollowOwnerGoal(this, 1, 10, 2) {
			@Override
			public boolean canUse() {
				return super.canUse() && GiantGrouperEntity.this.entityData.get(DATA_FollowState).equals("follow");
			}
		});
		// Staying also blocks breeding: a tame grouper in love will not go to its mate while told
		// to stay.
		this.goalSelector.addGoal(2, new BreedGoal(this, 1) {
			@Override
			public boolean canUse() {
				return super.canUse() && !GiantGrouperEntity.this.entityData.get(DATA_FollowState).equals("stay");
			}
		});
		// Interval 80 with speed 1; with the stay checks on this goal and on breeding, a staying
		// grouper is moved only by customServerAiStep.
		this.goalSelector.addGoal(3, new RandomSwimmingGoal(this, 1, 80) {
			@Override
			public boolean canUse() {
				return super.canUse() && !GiantGrouperEntity.this.entityData.get(DATA_FollowState).equals("stay");
			}
		});
		this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));
	}

	@Override
	public boolean canBreatheUnderwater() {
		return true;
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		// Never despawns because of distance, whether wild or tame.
		return false;
	}

	@Override
	public InteractionResult mobInteract(Player sourceentity, InteractionHand hand) {
		// Bucketing is tried first and needs a water bucket in hand. It does not check ownership,
		// so any player holding one picks the grouper up instead of taming or giving orders.
		Optional<InteractionResult> bucketed = Bucketable.bucketMobPickup(sourceentity, hand, this);
		if (bucketed.isPresent())
			return bucketed.get();
		ItemStack itemstack = sourceentity.getItemInHand(hand);
		// Each fish fed to a wild grouper tames it with a chance of one in three, unless the taming
		// event is cancelled.
		if (!this.isTame() && this.isFood(itemstack)) {
			// The fish is used up whether or not taming succeeds. The roll and the tame call
			// happen only on the server, while both sides report success so the hand swings.
			this.usePlayerItem(sourceentity, hand, itemstack);
			if (!this.level().isClientSide() && this.getRandom().nextInt(3) == 0 && !EventHooks.onAnimalTame(this, sourceentity))
				this.tame(sourceentity);
			return InteractionResult.sidedSuccess(this.level().isClientSide());
		}
		// A tame grouper offered fish reaches super.mobInteract, which handles breeding and
		// growing up, so a click that feeds it returns here and never reaches the right-click
		// procedure.
		InteractionResult retval = super.mobInteract(sourceentity, hand);
		if (retval.consumesAction())
			return retval;
		// Only clicks that nothing above consumed reach the procedure, and its result is returned
		// as is.
		return GiantGrouperRightClickProcedure.execute(this.getX(), this.getY(), this.getZ(), this, sourceentity);
	}

	@Override
	protected void customServerAiStep() {
		super.customServerAiStep();
		// "consume" lasts the 40 ticks GiantGrouperRightClickProcedure gives it.
		if (this.entityData.get(DATA_ActionTime) > 0) {
			// Starting from 40, the value goes 40, 39, and so on down to 1, then hits 0 on the
			// fortieth call, which also resets the action.
			this.entityData.set(DATA_ActionTime, this.entityData.get(DATA_ActionTime) - 1);
			if (this.entityData.get(DATA_ActionTime) == 0)
				this.entityData.set(DATA_CurrentAction, "free");
		}
		// A tamed grouper told to stay swims back to the stay point its right-click stored.
		if (this.isTame() && this.entityData.get(DATA_FollowState).equals("stay"))
			this.getNavigation().moveTo(this.entityData.get(DATA_targetx), this.entityData.get(DATA_targety), this.entityData.get(DATA_targetz), 1);
	}

	@Override
	public boolean fromBucket() {
		return this.fromBucket;
	}

	@Override
	public void setFromBucket(boolean fromBucket) {
		this.fromBucket = fromBucket;
	}

	@Override
	public void saveToBucketTag(ItemStack bucket) {
		// Writes only the Bucketable defaults; none of this class's synched fields are added, so a
		// released grouper starts from their defaults.
		Bucketable.saveDefaultDataToBucketTag(this, bucket);
	}

	@Override
	public void loadFromBucketTag(CompoundTag tag) {
		Bucketable.loadDefaultDataFromBucketTag(this, tag);
	}

	@Override
	public ItemStack getBucketItemStack() {
		return new ItemStack(AbyssoulsWildlifeModItems.GIANT_GROUPER_BUCKET.get());
	}

	@Override
	public SoundEvent getPickupSound() {
		return SoundEvents.BUCKET_FILL_FISH;
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		// Keys must match readAdditionalSaveData below exactly, including case.
		compound.putInt("DataActionTime", this.entityData.get(DATA_ActionTime));
		compound.putString("DataCurrentAction", this.entityData.get(DATA_CurrentAction));
		compound.putString("DataFollowState", this.entityData.get(DATA_FollowState));
		compound.putString("Datahavefoodentitytype", this.entityData.get(DATA_havefoodentitytype));
		compound.putInt("Datatargetx", this.entityData.get(DATA_targetx));
		compound.putInt("Datatargety", this.entityData.get(DATA_targety));
		compound.putInt("Datatargetz", this.entityData.get(DATA_targetz));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// Missing keys keep the defaults from defineSynchedData.
		if (compound.contains("DataActionTime"))
			this.entityData.set(DATA_ActionTime, compound.getInt("DataActionTime"));
		if (compound.contains("DataCurrentAction"))
			this.entityData.set(DATA_CurrentAction, compound.getString("DataCurrentAction"));
		if (compound.contains("DataFollowState"))
			this.entityData.set(DATA_FollowState, compound.getString("DataFollowState"));
		if (compound.contains("Datahavefoodentitytype"))
			this.entityData.set(DATA_havefoodentitytype, compound.getString("Datahavefoodentitytype"));
		if (compound.contains("Datatargetx"))
			this.entityData.set(DATA_targetx, compound.getInt("Datatargetx"));
		if (compound.contains("Datatargety"))
			this.entityData.set(DATA_targety, compound.getInt("Datatargety"));
		if (compound.contains("Datatargetz"))
			this.entityData.set(DATA_targetz, compound.getInt("Datatargetz"));
	}

	@Override
	public void tick() {
		super.tick();
		// Animation states are only read on the client. Each plays while its predicate is true and
		// restarts from the current tickCount when it turns true again.
		if (this.level().isClientSide()) {
			this.animationState1.animateWhen(GiantGrouperBiteAnimProcedure.execute(this), this.tickCount);
			this.animationState2.animateWhen(GiantGrouperConsumeAnimProcedure.execute(this), this.tickCount);
		}
	}

	@Override
	public AgeableMob getBreedOffspring(ServerLevel serverWorld, AgeableMob ageable) {
		// The offspring is a fresh grouper set up by finalizeSpawn. Nothing copies the parents'
		// owner, so it is born untamed with FollowState "free".
		GiantGrouperEntity retval = AbyssoulsWildlifeModEntities.GIANT_GROUPER.get().create(serverWorld);
		retval.finalizeSpawn(serverWorld, serverWorld.getCurrentDifficultyAt(retval.blockPosition()), MobSpawnType.BREEDING, null);
		return retval;
	}

	@Override
	public boolean isFood(ItemStack stack) {
		// Fish in the FISHES tag both tame a wild grouper in mobInteract and, through the vanilla
		// animal code, breed a tame one.
		return stack.is(ItemTags.FISHES);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.6);
		builder = builder.add(Attributes.MAX_HEALTH, 40);
		builder = builder.add(Attributes.ARMOR, 2);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 5);
		builder = builder.add(Attributes.FOLLOW_RANGE, 16);
		return builder;
	}
}
