/*
 * Builds a breedable shark that stays in water. Its size, hunger and last attack time are synced
 * values alongside the action timer and action name. Vanilla goals steer it: reach water,
 * retaliate, hunt players when hungry, chase, breed, swim and look around.
 * SleeperSharkOntickProcedure does the acting from baseTick. Size is rolled once in finalizeSpawn
 * through SleeperSharkSpawnProcedure, and offspring from getBreedOffspring pass through it too.
 * Each kill reaches SleeperSharkKillOtherProcedure through awardKillScore. All five values are
 * saved and restored, so size and hunger survive reloads, and the client plays the bite animation
 * from AntarcticSleeperSharkBiteAnimProcedure.
 */
package net.dalvotro.abyssoulswildlife.entity;

import javax.annotation.Nullable;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.dalvotro.abyssoulswildlife.procedures.AntarcticSleeperSharkBiteAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SleeperSharkIshungryProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SleeperSharkKillOtherProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SleeperSharkOntickProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SleeperSharkSpawnProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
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
import net.minecraft.world.entity.ai.goal.TryFindWaterGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * SleeperSharkOntickProcedure drives the shark every tick: its size-based stats, air loss on land,
 * the slow lunge and the bite, idle swimming and hunger.
 */
public class AntarcticSleeperSharkEntity extends Animal {
	/**
	 * IDs are handed out per class in definition order; all five must be defined in
	 * defineSynchedData before any read.
	 */
	public static final EntityDataAccessor<Integer> DATA_ActionTime = SynchedEntityData.defineId(AntarcticSleeperSharkEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<String> DATA_CurrentAction = SynchedEntityData.defineId(AntarcticSleeperSharkEntity.class, EntityDataSerializers.STRING);
	public static final EntityDataAccessor<Integer> DATA_Scale = SynchedEntityData.defineId(AntarcticSleeperSharkEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_hunger = SynchedEntityData.defineId(AntarcticSleeperSharkEntity.class, EntityDataSerializers.INT);
	/**
	 * Saved under Datalastattacktime; this class only defines, saves and restores it.
	 */
	public static final EntityDataAccessor<Integer> DATA_lastattacktime = SynchedEntityData.defineId(AntarcticSleeperSharkEntity.class, EntityDataSerializers.INT);

	public final AnimationState animationState1 = new AnimationState();

	public AntarcticSleeperSharkEntity(EntityType<AntarcticSleeperSharkEntity> type, Level world) {
		super(type, world);
		xpReward = 5;
		setNoAi(false);
		// Smooths swimming in place of the default controller: turn limits of 85 and 10 degrees,
		// speed modifiers of 0.02 in water and 0.1 out, gravity on.
		this.moveControl = new SmoothSwimmingMoveControl(this, 85, 10, 0.02F, 0.1F, true);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_ActionTime, 0);
		builder.define(DATA_CurrentAction, "free");
		// Scale 0 (size 0.9) until SleeperSharkSpawnProcedure rolls 1 to 11; babies keep it.
		builder.define(DATA_Scale, 0);
		// A new shark starts fed; SleeperSharkKillOtherProcedure refills hunger to the same 20.
		builder.define(DATA_hunger, 20);
		builder.define(DATA_lastattacktime, 0);
	}

	@Override
	protected PathNavigation createNavigation(Level world) {
		// Paths are built only through water.
		return new WaterBoundPathNavigation(this, world);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Priority 0 puts returning to water before any chase or breeding.
		this.goalSelector.addGoal(0, new TryFindWaterGoal(this));
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
		// Hunts players only while SleeperSharkIshungryProcedure passes: hunger used up, or health
		// at 80% or less, as the other sharks do.
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true, false) {
			@Override
			public boolean canUse() {
				// super.canUse runs first and looks for a visible player (the false flag drops the
				// reach check). The hunger check runs only if one is found and gates the result,
				// so a fed, healthy shark ignores players.
				return super.canUse() && SleeperSharkIshungryProcedure.execute(AntarcticSleeperSharkEntity.this);
			}
		});
		// Only chases: the lunge, the bite and its damage come from SleeperSharkOntickProcedure.
		this.goalSelector.addGoal(3, new MeleeAttackGoal(this, 1, true) {
			@Override
			protected boolean canPerformAttack(LivingEntity entity) {
				// A squared distance cannot be below 0, so this never passes; the goal only moves
				// toward the target at normal speed and keeps chasing when the target is out of
				// sight.
				return this.isTimeToAttack() && this.mob.distanceToSqr(entity) < (double) 0 && this.mob.getSensing().hasLineOfSight(entity);
			}
		});
		// Sits below the chase at priority 3, so a shark that is chasing a target does not go
		// looking for a mate.
		this.goalSelector.addGoal(4, new BreedGoal(this, 1));
		// Speed 1 with an interval of 80, so it sets off to wander about half as often as the gar
		// and arapaima with their 40.
		this.goalSelector.addGoal(5, new RandomSwimmingGoal(this, 1, 80));
		this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));
	}

	@Override
	public boolean canBreatheUnderwater() {
		// True turns off vanilla air loss underwater; air on land is left to the tick procedure.
		return true;
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		// Runs after super.finalizeSpawn so the spawn procedure works on a fully prepared mob;
		// super's result is returned unchanged.
		SleeperSharkSpawnProcedure.execute(world, this);
		return retval;
	}

	@Override
	public void awardKillScore(Entity entity, int score, DamageSource damageSource) {
		super.awardKillScore(entity, score, damageSource);
		// Runs after vanilla scoring whenever this shark is credited with a kill.
		SleeperSharkKillOtherProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		compound.putInt("DataActionTime", this.entityData.get(DATA_ActionTime));
		compound.putString("DataCurrentAction", this.entityData.get(DATA_CurrentAction));
		// These keys must match the ones read below; renaming one sends that value back to its
		// default on load.
		compound.putInt("DataScale", this.entityData.get(DATA_Scale));
		compound.putInt("Datahunger", this.entityData.get(DATA_hunger));
		compound.putInt("Datalastattacktime", this.entityData.get(DATA_lastattacktime));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		if (compound.contains("DataActionTime"))
			this.entityData.set(DATA_ActionTime, compound.getInt("DataActionTime"));
		if (compound.contains("DataCurrentAction"))
			this.entityData.set(DATA_CurrentAction, compound.getString("DataCurrentAction"));
		// finalizeSpawn does not run for a loaded entity, so a save without DataScale keeps scale
		// 0 instead of rolling a new size.
		if (compound.contains("DataScale"))
			this.entityData.set(DATA_Scale, compound.getInt("DataScale"));
		if (compound.contains("Datahunger"))
			this.entityData.set(DATA_hunger, compound.getInt("Datahunger"));
		if (compound.contains("Datalastattacktime"))
			this.entityData.set(DATA_lastattacktime, compound.getInt("Datalastattacktime"));
	}

	@Override
	public void tick() {
		super.tick();
		if (this.level().isClientSide()) {
			// Client only: the animation starts at this tickCount when the check turns true and
			// stops when it turns false.
			this.animationState1.animateWhen(AntarcticSleeperSharkBiteAnimProcedure.execute(this), this.tickCount);
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Runs on both sides every tick after the vanilla base tick, including the per-tick
		// rescaling of health and damage.
		SleeperSharkOntickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	@Override
	public AgeableMob getBreedOffspring(ServerLevel serverWorld, AgeableMob ageable) {
		// The partner passed in is not used; the child is a new shark of this type.
		AntarcticSleeperSharkEntity retval = AbyssoulsWildlifeModEntities.ANTARCTIC_SLEEPER_SHARK.get().create(serverWorld);
		// The BREEDING reason sends the child through finalizeSpawn and so through the spawn
		// procedure, which leaves babies at scale 0.
		retval.finalizeSpawn(serverWorld, serverWorld.getCurrentDifficultyAt(retval.blockPosition()), MobSpawnType.BREEDING, null);
		return retval;
	}

	@Override
	public boolean isFood(ItemStack stack) {
		// Any item in the fishes tag counts as breeding food.
		return stack.is(ItemTags.FISHES);
	}

	/**
	 * Registers no spawn placement rules for this type.
	 */
	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.6);
		// Health and damage are the values at size 1.0; SleeperSharkOntickProcedure rescales both
		// every tick.
		builder = builder.add(Attributes.MAX_HEALTH, 55);
		builder = builder.add(Attributes.ARMOR, 2);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 6);
		// Searches for targets 24 blocks out, wider than the 16 the other creatures here use.
		builder = builder.add(Attributes.FOLLOW_RANGE, 24);
		// Knockback taken is scaled by 1 − 0.5, so it is halved.
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 0.5);
		return builder;
	}
}
