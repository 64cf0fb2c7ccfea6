/*
 * Defines a water-bound breedable animal that swims with a smooth swimming move control and a
 * water-only path navigator. Every behaviour goal is gated by HumpbackWhaleIsFreeProcedure, so
 * while that procedure returns false the whale does not start chasing, breeding, swimming about or
 * looking around, and HumpbackWhaleOnTickProcedure, called from baseTick, drives it instead. Four
 * synched values (action, timer, barnacle count and barnacle cooldown) link the server procedures
 * to the client animation checks in tick and are saved under matching keys. finalizeSpawn passes
 * every new whale, bred calves included, to HumpbackWhaleSpawnProcedure after the vanilla setup.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.dalvotro.abyssoulswildlife.procedures.HumpbackWhaleEatAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.HumpbackWhaleIsFreeProcedure;
import net.dalvotro.abyssoulswildlife.procedures.HumpbackWhaleOnTickProcedure;
import net.dalvotro.abyssoulswildlife.procedures.HumpbackWhalePunchAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.HumpbackWhaleRightClickProcedure;
import net.dalvotro.abyssoulswildlife.procedures.HumpbackWhaleSpawnProcedure;
import net.dalvotro.abyssoulswildlife.procedures.HumpbackWhaleTailSwipeProcedure;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Humpback whale. HumpbackWhaleOnTickProcedure runs its punch and tail swipe, feeding, spouting
 * and barnacle regrowth; a right-click harvests one barnacle.
 */
public class HumpbackWhaleEntity extends Animal {
	/**
	 * The slot ids follow the order of these defineId calls, after those Animal already holds, so
	 * the four lines must keep their order.
	 */
	public static final EntityDataAccessor<Integer> DATA_ActionTime = SynchedEntityData.defineId(HumpbackWhaleEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<String> DATA_CurrentAction = SynchedEntityData.defineId(HumpbackWhaleEntity.class, EntityDataSerializers.STRING);
	public static final EntityDataAccessor<Integer> DATA_barnacleCount = SynchedEntityData.defineId(HumpbackWhaleEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_barnacleGrowCooldown = SynchedEntityData.defineId(HumpbackWhaleEntity.class, EntityDataSerializers.INT);

	/**
	 * Client-only animations: 1 follows the eat procedure, 2 the punch and 3 the tail swipe, each
	 * started and stopped in tick.
	 */
	public final AnimationState animationState1 = new AnimationState();
	public final AnimationState animationState2 = new AnimationState();
	public final AnimationState animationState3 = new AnimationState();

	public HumpbackWhaleEntity(EntityType<HumpbackWhaleEntity> type, Level world) {
		super(type, world);
		xpReward = 15;
		setNoAi(false);
		// 85 and 10 cap the pitch and yaw turn per tick in degrees. 0.02 and 0.1 scale its speed
		// in and out of water, and true lets gravity pull it when it is out of water.
		this.moveControl = new SmoothSwimmingMoveControl(this, 85, 10, 0.02F, 0.1F, true);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_ActionTime, 0);
		builder.define(DATA_CurrentAction, "free");
		builder.define(DATA_barnacleCount, 0);
		// A bare whale waits the shortest regrowth cooldown before barnacles grow, so the 10 %
		// barnacled spawns of HumpbackWhaleSpawnProcedure stay the exception.
		builder.define(DATA_barnacleGrowCooldown, 2000);
	}

	@Override
	protected PathNavigation createNavigation(Level world) {
		// Paths run only through water, so both the chase and RandomSwimmingGoal keep the whale in
		// water.
		return new WaterBoundPathNavigation(this, world);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Retaliation is its only targeting goal, so it only ever chases something that hurt it.
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
		// Only chases: punch and tail swipe are dealt by HumpbackWhaleOnTickProcedure, so the
		// distance test never passes and the goal never hits by itself.
		this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2, true) {
			@Override
			protected boolean canPerformAttack(LivingEntity entity) {
				return this.isTimeToAttack() && this.mob.distanceToSqr(entity) < 0.0 && this.mob.getSensing().hasLineOfSight(entity);
			}

			// The free check stops a chase from starting during an action; canContinueToUse is not
			// overridden, so a chase that is already running is not cut off by this gate.
			@Override
			public boolean canUse() {
				return super.canUse() && HumpbackWhaleIsFreeProcedure.execute(HumpbackWhaleEntity.this);
			}
		});
		this.goalSelector.addGoal(2, new BreedGoal(this, 1) {
			@Override
			public boolean canUse() {
				return super.canUse() && HumpbackWhaleIsFreeProcedure.execute(HumpbackWhaleEntity.this);
			}
		});
		// Speed 1 multiplies the base movement speed, and 40 is the interval that spaces out how
		// often a new swim target is picked.
		this.goalSelector.addGoal(3, new RandomSwimmingGoal(this, 1, 40) {
			@Override
			public boolean canUse() {
				return super.canUse() && HumpbackWhaleIsFreeProcedure.execute(HumpbackWhaleEntity.this);
			}
		});
		this.goalSelector.addGoal(4, new RandomLookAroundGoal(this) {
			@Override
			public boolean canUse() {
				return super.canUse() && HumpbackWhaleIsFreeProcedure.execute(HumpbackWhaleEntity.this);
			}
		});
	}

	@Override
	public boolean canBreatheUnderwater() {
		// Returning true means it never loses air underwater and never has to surface to breathe.
		return true;
	}

	@Override
	public SoundEvent getAmbientSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:humpbackwhale_ambient"));
	}

	@Override
	public SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:humpbackwhale_hurt"));
	}

	@Override
	public SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:humpbackwhale_death"));
	}

	/**
	 * The vanilla setup runs first so the procedure works on a fully set-up whale, and the group
	 * data it returns is passed through unchanged.
	 */
	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData livingdata) {
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		HumpbackWhaleSpawnProcedure.execute(this);
		return retval;
	}

	@Override
	public InteractionResult mobInteract(Player sourceentity, InteractionHand hand) {
		// super handles feeding and breeding first; if it used up the click, the barnacle
		// procedure is skipped, so one click never both feeds and harvests.
		InteractionResult retval = super.mobInteract(sourceentity, hand);
		if (retval.consumesAction())
			return retval;
		// Each click harvests one barnacle, if any are left.
		HumpbackWhaleRightClickProcedure.execute(this.level(), this, sourceentity);
		// After the harvest attempt the click always counts as handled: SUCCESS on the client and
		// CONSUME on the server, so the hand swings and no further interaction runs.
		return InteractionResult.sidedSuccess(this.level().isClientSide());
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		compound.putInt("DataActionTime", this.entityData.get(DATA_ActionTime));
		compound.putString("DataCurrentAction", this.entityData.get(DATA_CurrentAction));
		// The key spelling, lowercase b included, must match readAdditionalSaveData exactly, or
		// the barnacle values reset to their defaults on reload.
		compound.putInt("DatabarnacleCount", this.entityData.get(DATA_barnacleCount));
		compound.putInt("DatabarnacleGrowCooldown", this.entityData.get(DATA_barnacleGrowCooldown));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// Each value is set only when its key is present, so an older save falls back to the
		// defaults, including the 2000 cooldown.
		if (compound.contains("DataActionTime"))
			this.entityData.set(DATA_ActionTime, compound.getInt("DataActionTime"));
		if (compound.contains("DataCurrentAction"))
			this.entityData.set(DATA_CurrentAction, compound.getString("DataCurrentAction"));
		if (compound.contains("DatabarnacleCount"))
			this.entityData.set(DATA_barnacleCount, compound.getInt("DatabarnacleCount"));
		if (compound.contains("DatabarnacleGrowCooldown"))
			this.entityData.set(DATA_barnacleGrowCooldown, compound.getInt("DatabarnacleGrowCooldown"));
	}

	@Override
	public void tick() {
		super.tick();
		if (this.level().isClientSide()) {
			this.animationState1.animateWhen(HumpbackWhaleEatAnimProcedure.execute(this), this.tickCount);
			this.animationState2.animateWhen(HumpbackWhalePunchAnimProcedure.execute(this), this.tickCount);
			this.animationState3.animateWhen(HumpbackWhaleTailSwipeProcedure.execute(this), this.tickCount);
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Runs once per base tick on both sides, after the inherited base tick; there is no side
		// check here, so any split by side lies inside the procedure.
		HumpbackWhaleOnTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	@Override
	public AgeableMob getBreedOffspring(ServerLevel serverWorld, AgeableMob ageable) {
		HumpbackWhaleEntity retval = AbyssoulsWildlifeModEntities.HUMPBACK_WHALE.get().create(serverWorld);
		retval.finalizeSpawn(serverWorld, serverWorld.getCurrentDifficultyAt(retval.blockPosition()), MobSpawnType.BREEDING, null);
		return retval;
	}

	@Override
	public boolean isFood(ItemStack stack) {
		// Any item in the fishes tag counts, so raw and cooked fish both work for breeding and for
		// speeding up a calf's growth.
		return stack.is(ItemTags.FISHES);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	/**
	 * In water, the move control scales this speed by 0.02: a swim at speed 1 moves at 1 × 0.7 ×
	 * 0.02 = 0.014, and the chase at 1.2 moves at 0.0168.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.7);
		builder = builder.add(Attributes.MAX_HEALTH, 150);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 10);
		builder = builder.add(Attributes.FOLLOW_RANGE, 24);
		return builder;
	}
}
