/*
 * A whale that moves only through water, swims smoothly and breeds with fish. Six synced values
 * hold its action timer, current action, skin and a target block position; they are saved to NBT
 * and read back only when their key is present. On every base tick, SpermWhaleOnTickProcedure runs
 * its behaviour. Each AI goal starts only when SpermWhaleFreeStateProcedure allows it. On the
 * client, tick() plays one of five animations, each chosen by its own animation procedure. Wild
 * and bred whales both pass through finalizeSpawn, so SpermWhaleSpawnProcedure sets up every
 * whale.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.dalvotro.abyssoulswildlife.procedures.GreatWhiteStrandedAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SpermWhaleBiteAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SpermWhaleChargeAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SpermWhaleFreeStateProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SpermWhaleHeadPunchAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SpermWhaleOnTickProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SpermWhaleSpawnProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SpermWhaleTailSwipeAnimProcedure;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Sperm whale. SpermWhaleOnTickProcedure picks its bite, head punch, tail swipe and charge, and
 * handles spouting and regeneration; SpermWhaleSpawnProcedure picks its skin or makes it Moby Dick.
 */
public class SpermWhaleEntity extends Animal {
	/**
	 * These values are synced data: a value set on the server reaches the client, where tick()
	 * hands the entity to the animation procedures.
	 */
	public static final EntityDataAccessor<Integer> DATA_ActionTime = SynchedEntityData.defineId(SpermWhaleEntity.class, EntityDataSerializers.INT);
	/**
	 * This starts as "free" and is saved and restored as a plain string, so it keeps any value the
	 * procedures write.
	 */
	public static final EntityDataAccessor<String> DATA_CurrentAction = SynchedEntityData.defineId(SpermWhaleEntity.class, EntityDataSerializers.STRING);
	public static final EntityDataAccessor<Integer> DATA_skintype = SynchedEntityData.defineId(SpermWhaleEntity.class, EntityDataSerializers.INT);
	/**
	 * The target position is stored as three whole-number coordinates, so it keeps block precision
	 * only. It stays 0, 0, 0 until something sets it.
	 */
	public static final EntityDataAccessor<Integer> DATA_targetx = SynchedEntityData.defineId(SpermWhaleEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_targety = SynchedEntityData.defineId(SpermWhaleEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_targetz = SynchedEntityData.defineId(SpermWhaleEntity.class, EntityDataSerializers.INT);

	/**
	 * These five states are driven only on the client, in tick(). Numbers 1 to 5 map in order to
	 * bite, stranded, charge, head punch and tail swipe.
	 */
	public final AnimationState animationState1 = new AnimationState();
	public final AnimationState animationState2 = new AnimationState();
	public final AnimationState animationState3 = new AnimationState();
	public final AnimationState animationState4 = new AnimationState();
	public final AnimationState animationState5 = new AnimationState();

	public SpermWhaleEntity(EntityType<SpermWhaleEntity> type, Level world) {
		super(type, world);
		// Killing the whale drops 20 experience.
		xpReward = 20;
		setNoAi(false);
		// The arguments are max pitch turn 85, max yaw turn 10, in-water speed factor 0.02,
		// out-of-water factor 0.1, and gravity applied. In water, the 0.8 speed attribute is
		// scaled by 0.02.
		this.moveControl = new SmoothSwimmingMoveControl(this, 85, 10, 0.02F, 0.1F, true);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		// Every accessor must be defined here before get or set is called. readAdditionalSaveData
		// relies on these defaults for any key that is missing.
		builder.define(DATA_ActionTime, 0);
		builder.define(DATA_CurrentAction, "free");
		builder.define(DATA_skintype, 0);
		builder.define(DATA_targetx, 0);
		builder.define(DATA_targety, 0);
		builder.define(DATA_targetz, 0);
	}

	@Override
	protected PathNavigation createNavigation(Level world) {
		// Paths are planned through water blocks only, which matches the swimming move control.
		return new WaterBoundPathNavigation(this, world);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// No goal seeks out targets on its own, so the whale only turns on whatever hurt it.
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
		// Only chases: every attack is dealt by SpermWhaleOnTickProcedure, so the distance test
		// never passes and the goal never hits by itself.
		this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2, true) {
			@Override
			protected boolean canPerformAttack(LivingEntity entity) {
				return this.isTimeToAttack() && this.mob.distanceToSqr(entity) < 0.0 && this.mob.getSensing().hasLineOfSight(entity);
			}

			@Override
			public boolean canUse() {
				// This check gates only the start of a goal. The inherited canContinueToUse does
				// not call canUse, so a goal that is already running goes on even if the free
				// state turns false.
				return super.canUse() && SpermWhaleFreeStateProcedure.execute(SpermWhaleEntity.this);
			}
		});
		// Breeding runs at speed factor 1 with a partner fed from isFood.
		this.goalSelector.addGoal(2, new BreedGoal(this, 1) {
			@Override
			public boolean canUse() {
				return super.canUse() && SpermWhaleFreeStateProcedure.execute(SpermWhaleEntity.this);
			}
		});
		// The swim goal uses interval 40, so a new random swim spot is tried about once per 40
		// ticks while the whale is free.
		this.goalSelector.addGoal(3, new RandomSwimmingGoal(this, 1, 40) {
			@Override
			public boolean canUse() {
				return super.canUse() && SpermWhaleFreeStateProcedure.execute(SpermWhaleEntity.this);
			}
		});
		this.goalSelector.addGoal(4, new RandomLookAroundGoal(this) {
			@Override
			public boolean canUse() {
				return super.canUse() && SpermWhaleFreeStateProcedure.execute(SpermWhaleEntity.this);
			}
		});
	}

	@Override
	public boolean canBreatheUnderwater() {
		// Staying underwater never drains its air.
		return true;
	}

	@Override
	public SoundEvent getAmbientSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:spermwhale_ambient"));
	}

	@Override
	public SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:spermwhale_hurt"));
	}

	@Override
	public SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:spermwhale_death"));
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData livingdata) {
		// The vanilla spawn setup runs first, so the spawn procedure can override what it set,
		// such as health.
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		SpermWhaleSpawnProcedure.execute(this);
		return retval;
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		// These keys are the save format. Renaming one makes existing saves fall back to the
		// defaults from defineSynchedData.
		compound.putInt("DataActionTime", this.entityData.get(DATA_ActionTime));
		compound.putString("DataCurrentAction", this.entityData.get(DATA_CurrentAction));
		compound.putInt("Dataskintype", this.entityData.get(DATA_skintype));
		compound.putInt("Datatargetx", this.entityData.get(DATA_targetx));
		compound.putInt("Datatargety", this.entityData.get(DATA_targety));
		compound.putInt("Datatargetz", this.entityData.get(DATA_targetz));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// Each key is checked on its own, so a partial tag restores what it has and keeps defaults
		// for the rest.
		if (compound.contains("DataActionTime"))
			this.entityData.set(DATA_ActionTime, compound.getInt("DataActionTime"));
		if (compound.contains("DataCurrentAction"))
			this.entityData.set(DATA_CurrentAction, compound.getString("DataCurrentAction"));
		if (compound.contains("Dataskintype"))
			this.entityData.set(DATA_skintype, compound.getInt("Dataskintype"));
		if (compound.contains("Datatargetx"))
			this.entityData.set(DATA_targetx, compound.getInt("Datatargetx"));
		if (compound.contains("Datatargety"))
			this.entityData.set(DATA_targety, compound.getInt("Datatargety"));
		if (compound.contains("Datatargetz"))
			this.entityData.set(DATA_targetz, compound.getInt("Datatargetz"));
	}

	@Override
	public void tick() {
		// animateWhen starts a state with tickCount as its start time when the condition turns
		// true, and stops it when the condition turns false.
		super.tick();
		// State 2 is the stranded pose, played whenever the whale is out of water.
		if (this.level().isClientSide()) {
			this.animationState1.animateWhen(SpermWhaleBiteAnimProcedure.execute(this), this.tickCount);
			this.animationState2.animateWhen(GreatWhiteStrandedAnimProcedure.execute(this), this.tickCount);
			this.animationState3.animateWhen(SpermWhaleChargeAnimProcedure.execute(this), this.tickCount);
			this.animationState4.animateWhen(SpermWhaleHeadPunchAnimProcedure.execute(this), this.tickCount);
			this.animationState5.animateWhen(SpermWhaleTailSwipeAnimProcedure.execute(this), this.tickCount);
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// baseTick runs on both client and server, so the procedure is called on both sides. It
		// runs after vanilla has updated air, fire and similar state.
		SpermWhaleOnTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	@Override
	public AgeableMob getBreedOffspring(ServerLevel serverWorld, AgeableMob ageable) {
		// BREEDING goes through the same finalizeSpawn, so a calf also gets its skin or Moby Dick
		// form from the spawn procedure.
		SpermWhaleEntity retval = AbyssoulsWildlifeModEntities.SPERM_WHALE.get().create(serverWorld);
		retval.finalizeSpawn(serverWorld, serverWorld.getCurrentDifficultyAt(retval.blockPosition()), MobSpawnType.BREEDING, null);
		return retval;
	}

	@Override
	public boolean isFood(ItemStack stack) {
		// Any item tagged as fish can be used to breed or feed the whale.
		return stack.is(ItemTags.FISHES);
	}

	/**
	 * The body is empty, so no spawn placement rule is registered for this entity here.
	 */
	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	/**
	 * One whale in ten spawns as Moby Dick, whose health and damage SpermWhaleSpawnProcedure raises
	 * to 400 and 30.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.8);
		builder = builder.add(Attributes.MAX_HEALTH, 150);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 12);
		// The charge is chosen at up to 36 blocks, so targets are followed a little further.
		builder = builder.add(Attributes.FOLLOW_RANGE, 40);
		return builder;
	}
}
