/*
 * A wild bear that breeds and fights back. It keeps its action state in two synced fields,
 * CurrentAction (starting at "free") and ActionTime (starting at 0), and saves both to NBT and
 * restores them on load. On the server its movement and looking goals are each gated by
 * BrownBearIsFreeProcedure, so they cannot start while the bear is busy with an action. On the
 * client, tick feeds the result of one animation procedure into each of five AnimationStates. The
 * bear is persistent, so it never despawns.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.dalvotro.abyssoulswildlife.procedures.BrownBearBiteAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.BrownBearClaw2AnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.BrownBearClawAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.BrownBearGrabAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.BrownBearIsFreeProcedure;
import net.dalvotro.abyssoulswildlife.procedures.BrownBearOnTickProcedure;
import net.dalvotro.abyssoulswildlife.procedures.IsBabyProcedure;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Brown bear. BrownBearOnTickProcedure runs its claws and its grab-and-bite every tick.
 */
public class BrownBearEntity extends Animal {
	/**
	 * Synced entity data reaches the client, so the client-side animation procedures can read the
	 * action state that the server-side tick procedure writes.
	 */
	public static final EntityDataAccessor<Integer> DATA_ActionTime = SynchedEntityData.defineId(BrownBearEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<String> DATA_CurrentAction = SynchedEntityData.defineId(BrownBearEntity.class, EntityDataSerializers.STRING);

	/**
	 * The five states are driven in tick by the bite, claw, second claw, grab and baby procedures,
	 * in that order.
	 */
	public final AnimationState animationState1 = new AnimationState();
	public final AnimationState animationState2 = new AnimationState();
	public final AnimationState animationState3 = new AnimationState();
	public final AnimationState animationState4 = new AnimationState();
	public final AnimationState animationState5 = new AnimationState();

	public BrownBearEntity(EntityType<BrownBearEntity> type, Level world) {
		super(type, world);
		xpReward = 6;
		setNoAi(false);
		// Together with removeWhenFarAway returning false, this keeps the bear loaded no matter
		// how far away players are.
		setPersistenceRequired();
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_ActionTime, 0);
		// A new bear, and one loaded from a save without the key, starts out free.
		builder.define(DATA_CurrentAction, "free");
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// setAlertOthers makes nearby brown bears also target whoever hurt this one.
		this.targetSelector.addGoal(3, (new HurtByTargetGoal(this)).setAlertOthers());
		// Chases only: canPerformAttack never passes, and BrownBearOnTickProcedure lands the hits.
		this.goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.4, false) {
			@Override
			protected boolean canPerformAttack(LivingEntity entity) {
				return this.isTimeToAttack() && this.mob.distanceToSqr(entity) < (double) 0 && this.mob.getSensing().hasLineOfSight(entity);
			}

			@Override
			public boolean canUse() {
				// The same free check is added to each of the goals below, so none of them can
				// start while CurrentAction marks an action in progress.
				return super.canUse() && BrownBearIsFreeProcedure.execute(BrownBearEntity.this);
			}
		});
		this.goalSelector.addGoal(5, new BreedGoal(this, 1) {
			@Override
			public boolean canUse() {
				return super.canUse() && BrownBearIsFreeProcedure.execute(BrownBearEntity.this);
			}
		});
		this.goalSelector.addGoal(6, new FollowParentGoal(this, 1) {
			@Override
			public boolean canUse() {
				return super.canUse() && BrownBearIsFreeProcedure.execute(BrownBearEntity.this);
			}
		});
		this.goalSelector.addGoal(7, new RandomStrollGoal(this, 0.8) {
			@Override
			public boolean canUse() {
				return super.canUse() && BrownBearIsFreeProcedure.execute(BrownBearEntity.this);
			}
		});
		this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, (float) 6) {
			@Override
			public boolean canUse() {
				return super.canUse() && BrownBearIsFreeProcedure.execute(BrownBearEntity.this);
			}
		});
		this.goalSelector.addGoal(9, new RandomLookAroundGoal(this) {
			@Override
			public boolean canUse() {
				return super.canUse() && BrownBearIsFreeProcedure.execute(BrownBearEntity.this);
			}
		});
		// FloatGoal is not gated by the free check, so the bear keeps itself afloat in water even
		// in the middle of an action.
		this.goalSelector.addGoal(10, new FloatGoal(this));
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public SoundEvent getAmbientSound() {
		// The sound is looked up in the registry by id on every call instead of being held in a
		// field.
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:brown_bear_ambient"));
	}

	@Override
	public SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:brown_bear_death"));
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		// These key names must match the ones readAdditionalSaveData looks for, or saved state is
		// silently dropped on load.
		compound.putInt("DataActionTime", this.entityData.get(DATA_ActionTime));
		compound.putString("DataCurrentAction", this.entityData.get(DATA_CurrentAction));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// Each contains check lets a save that lacks the key keep the default set in
		// defineSynchedData.
		if (compound.contains("DataActionTime"))
			this.entityData.set(DATA_ActionTime, compound.getInt("DataActionTime"));
		if (compound.contains("DataCurrentAction"))
			this.entityData.set(DATA_CurrentAction, compound.getString("DataCurrentAction"));
	}

	@Override
	public void tick() {
		super.tick();
		// Animations are only tracked on the client. animateWhen starts a state at tickCount when
		// its procedure turns true, and stops it when the procedure turns false.
		if (this.level().isClientSide()) {
			animationState1.animateWhen(BrownBearBiteAnimProcedure.execute(this), this.tickCount);
			animationState2.animateWhen(BrownBearClawAnimProcedure.execute(this), this.tickCount);
			animationState3.animateWhen(BrownBearClaw2AnimProcedure.execute(this), this.tickCount);
			animationState4.animateWhen(BrownBearGrabAnimProcedure.execute(this), this.tickCount);
			animationState5.animateWhen(IsBabyProcedure.execute(this), this.tickCount);
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// This runs on both client and server every tick, after the vanilla base tick, and hands
		// the procedure the level, the position and the bear.
		BrownBearOnTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	@Override
	public AgeableMob getBreedOffspring(ServerLevel serverWorld, AgeableMob ageable) {
		BrownBearEntity retval = AbyssoulsWildlifeModEntities.BROWN_BEAR.get().create(serverWorld);
		// The cub is finalized as a BREEDING spawn with no extra spawn data. It uses the
		// difficulty at its own block position, which is where create leaves it before it is
		// placed.
		retval.finalizeSpawn(serverWorld, serverWorld.getCurrentDifficultyAt(retval.blockPosition()), MobSpawnType.BREEDING, null);
		return retval;
	}

	@Override
	public boolean isFood(ItemStack stack) {
		// Raw meat, as judged by TamedAnimalHelper, is what starts breeding and what the vanilla
		// Animal interaction feeds to cubs.
		return TamedAnimalHelper.isRawMeat(stack);
	}

	/**
	 * No spawn placement rules are registered here.
	 */
	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	/**
	 * With 50 health, 4 armor and 8 attack damage, the bear sits well above vanilla wolves. Step
	 * height 1 lets it walk up full blocks, and knockback resistance 0.5 halves knockback.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.25);
		builder = builder.add(Attributes.MAX_HEALTH, 50);
		builder = builder.add(Attributes.ARMOR, 4);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 8);
		builder = builder.add(Attributes.FOLLOW_RANGE, 24);
		builder = builder.add(Attributes.STEP_HEIGHT, 1);
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 0.5);
		return builder;
	}
}
