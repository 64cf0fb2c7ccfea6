/*
 * Defines an amphibious animal whose goals handle breathing, fish hunting, chasing, breeding and
 * wandering. ElephantSealOnTickProcedure, run from the base tick, carries out its actions. Four
 * synced values are declared, saved and loaded here: action timer, current action, lord flag and
 * hunger flag. Spawning and death each hand off to their own procedure after the parent's work. On
 * the client, the single bite animation follows ElephantSealBiteAnimProcedure.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.dalvotro.abyssoulswildlife.procedures.ElephantSealBiteAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.ElephantSealDeathProcedure;
import net.dalvotro.abyssoulswildlife.procedures.ElephantSealIsHungryProcedure;
import net.dalvotro.abyssoulswildlife.procedures.ElephantSealOnTickProcedure;
import net.dalvotro.abyssoulswildlife.procedures.ElephantSealSpawnProcedure;
import net.dalvotro.abyssoulswildlife.procedures.NeedOxygenProcedure;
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
import net.minecraft.world.entity.ai.goal.BreathAirGoal;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Elephant seal, at home on land and in water. ElephantSealOnTickProcedure runs its bite, the
 * lords' rivalry and courtship, its swimming and its hunger; it breathes air.
 */
public class ElephantSealEntity extends Animal {
	public static final EntityDataAccessor<Integer> DATA_ActionTime = SynchedEntityData.defineId(ElephantSealEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<String> DATA_CurrentAction = SynchedEntityData.defineId(ElephantSealEntity.class, EntityDataSerializers.STRING);
	/**
	 * Lord and hunger are int flags defaulting to 0. Like the other two values, they are synced to
	 * the client and saved under "Data" keys.
	 */
	public static final EntityDataAccessor<Integer> DATA_IsLord = SynchedEntityData.defineId(ElephantSealEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_IsHungry = SynchedEntityData.defineId(ElephantSealEntity.class, EntityDataSerializers.INT);

	public final AnimationState animationState1 = new AnimationState();

	public ElephantSealEntity(EntityType<ElephantSealEntity> type, Level world) {
		super(type, world);
		xpReward = 5;
		setNoAi(false);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_ActionTime, 0);
		builder.define(DATA_CurrentAction, "free");
		builder.define(DATA_IsLord, 0);
		builder.define(DATA_IsHungry, 0);
	}

	@Override
	protected PathNavigation createNavigation(Level world) {
		// Plans routes that cross both land and water, so it can path between shore and sea.
		return new AmphibiousPathNavigation(this, world);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Surfaces for air once its air supply is low.
		this.goalSelector.addGoal(0, new BreathAirGoal(this) {
			@Override
			public boolean canUse() {
				return super.canUse() && NeedOxygenProcedure.execute(ElephantSealEntity.this);
			}
		});
		// Hitting back at an attacker outranks the fish hunt.
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
		// A hungry seal hunts fish.
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, AbstractFish.class, true, false) {
			@Override
			public boolean canUse() {
				return super.canUse() && ElephantSealIsHungryProcedure.execute(ElephantSealEntity.this);
			}
		});
		// Only chases: the bite is dealt by ElephantSealOnTickProcedure, so the distance test never
		// passes and the goal never hits by itself.
		this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2, true) {
			@Override
			protected boolean canPerformAttack(LivingEntity entity) {
				return this.isTimeToAttack() && this.mob.distanceToSqr(entity) < 0.0 && this.mob.getSensing().hasLineOfSight(entity);
			}
		});
		// Breeds when fed fish, as isFood defines. Strolling at factor 1 moves at the base 0.2
		// speed, slower than the 1.2-times chase.
		this.goalSelector.addGoal(2, new BreedGoal(this, 1));
		this.goalSelector.addGoal(3, new RandomStrollGoal(this, 1));
		this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));
	}

	@Override
	public SoundEvent getAmbientSound() {
		// Each sound is looked up by its registry id on every call.
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:elephantseal_ambient"));
	}

	@Override
	public SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:elephantseal_hurt"));
	}

	@Override
	public SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:elephantseal_death"));
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData livingdata) {
		// The parent's setup runs first, so ElephantSealSpawnProcedure changes stats after it. The
		// parent's group data is returned unchanged.
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		ElephantSealSpawnProcedure.execute(this);
		return retval;
	}

	@Override
	public void die(DamageSource source) {
		super.die(source);
		// Runs after the parent's death handling and receives the damage source that killed it.
		ElephantSealDeathProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), source, this);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		// These key names must match the ones read in readAdditionalSaveData.
		compound.putInt("DataActionTime", this.entityData.get(DATA_ActionTime));
		compound.putString("DataCurrentAction", this.entityData.get(DATA_CurrentAction));
		compound.putInt("DataIsLord", this.entityData.get(DATA_IsLord));
		compound.putInt("DataIsHungry", this.entityData.get(DATA_IsHungry));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// Missing keys keep the defaults: timer 0, action "free", and both flags 0.
		if (compound.contains("DataActionTime"))
			this.entityData.set(DATA_ActionTime, compound.getInt("DataActionTime"));
		if (compound.contains("DataCurrentAction"))
			this.entityData.set(DATA_CurrentAction, compound.getString("DataCurrentAction"));
		if (compound.contains("DataIsLord"))
			this.entityData.set(DATA_IsLord, compound.getInt("DataIsLord"));
		if (compound.contains("DataIsHungry"))
			this.entityData.set(DATA_IsHungry, compound.getInt("DataIsHungry"));
	}

	@Override
	public void tick() {
		super.tick();
		if (this.level().isClientSide()) {
			// Only the client drives the bite animation. It starts on the first tick the procedure
			// passes and stops when it fails.
			this.animationState1.animateWhen(ElephantSealBiteAnimProcedure.execute(this), this.tickCount);
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Runs on both sides each tick from inside super.tick(), so before the bite animation
		// check.
		ElephantSealOnTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	@Override
	public AgeableMob getBreedOffspring(ServerLevel serverWorld, AgeableMob ageable) {
		ElephantSealEntity retval = AbyssoulsWildlifeModEntities.ELEPHANT_SEAL.get().create(serverWorld);
		// Bred pups go through finalizeSpawn as well, so the spawn procedure applies to them like
		// any other spawn.
		retval.finalizeSpawn(serverWorld, serverWorld.getCurrentDifficultyAt(retval.blockPosition()), MobSpawnType.BREEDING, null);
		return retval;
	}

	@Override
	public boolean isFood(ItemStack stack) {
		// Fish items serve as breeding food, matching the fish mobs it hunts when hungry.
		return stack.is(ItemTags.FISHES);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	/**
	 * A lord (one spawn in five) gets 130 health and 10 attack damage from
	 * ElephantSealSpawnProcedure. The follow range is also how far a target may get before the
	 * tick procedure drops it.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.2);
		// These are the ordinary seal's values; per the note above, the spawn procedure raises
		// health and attack damage for a lord.
		builder = builder.add(Attributes.MAX_HEALTH, 60);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 6);
		builder = builder.add(Attributes.FOLLOW_RANGE, 16);
		return builder;
	}
}
