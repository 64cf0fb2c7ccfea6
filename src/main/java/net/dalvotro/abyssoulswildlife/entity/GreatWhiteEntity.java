/*
 * Tamable shark that plans paths only through water, takes seals and players as targets while
 * hungry, and is tamed with fish. Its vanilla chase, breed, swim and look goals start only while
 * GreatWhiteFreeStateProcedure allows. The actual attacks and other behaviour come from
 * GreatWhiteOntickProcedure each tick, working on twelve synched values that are also saved.
 * finalizeSpawn runs GreatWhiteSpawnProcedure for every spawn, bred young included. Kills call
 * GreatWhiteKillOtherProcedure, and clients map three procedures onto animation states.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.dalvotro.abyssoulswildlife.procedures.GreatWhiteBiteAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.GreatWhiteChargeAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.GreatWhiteFreeStateProcedure;
import net.dalvotro.abyssoulswildlife.procedures.GreatWhiteIshungryProcedure;
import net.dalvotro.abyssoulswildlife.procedures.GreatWhiteIsnotTamedProcedure;
import net.dalvotro.abyssoulswildlife.procedures.GreatWhiteKillOtherProcedure;
import net.dalvotro.abyssoulswildlife.procedures.GreatWhiteOntickProcedure;
import net.dalvotro.abyssoulswildlife.procedures.GreatWhiteRightClickProcedure;
import net.dalvotro.abyssoulswildlife.procedures.GreatWhiteSpawnProcedure;
import net.dalvotro.abyssoulswildlife.procedures.GreatWhiteStrandedAnimProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.BreedGoal;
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
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.event.EventHooks;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Tamable shark. GreatWhiteOntickProcedure drives its bite, charge, hunger, growth and the tamed
 * follow and stay; the values it works on are the synched fields below.
 */
public class GreatWhiteEntity extends TamableAnimal {
	/**
	 * Synced to clients and saved under "Data" plus the field name. The target fields hold the
	 * charge point, and while tamed and told to stay, the stay anchor.
	 */
	public static final EntityDataAccessor<String> DATA_CurrentAction = SynchedEntityData.defineId(GreatWhiteEntity.class, EntityDataSerializers.STRING);
	/**
	 * Every value here is defined in defineSynchedData, written in addAdditionalSaveData and read
	 * back in readAdditionalSaveData; a new one needs all three.
	 */
	public static final EntityDataAccessor<Integer> DATA_ActionTime = SynchedEntityData.defineId(GreatWhiteEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<String> DATA_FollowState = SynchedEntityData.defineId(GreatWhiteEntity.class, EntityDataSerializers.STRING);
	public static final EntityDataAccessor<Integer> DATA_Scale = SynchedEntityData.defineId(GreatWhiteEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_hunger = SynchedEntityData.defineId(GreatWhiteEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_skintype = SynchedEntityData.defineId(GreatWhiteEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_selfx = SynchedEntityData.defineId(GreatWhiteEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_selfy = SynchedEntityData.defineId(GreatWhiteEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_selfz = SynchedEntityData.defineId(GreatWhiteEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_targetx = SynchedEntityData.defineId(GreatWhiteEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_targety = SynchedEntityData.defineId(GreatWhiteEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_targetz = SynchedEntityData.defineId(GreatWhiteEntity.class, EntityDataSerializers.INT);

	/**
	 * Bite, charge and stranded states, in that order, driven from tick on clients only.
	 */
	public final AnimationState animationState1 = new AnimationState();
	public final AnimationState animationState2 = new AnimationState();
	public final AnimationState animationState3 = new AnimationState();

	public GreatWhiteEntity(EntityType<GreatWhiteEntity> type, Level world) {
		super(type, world);
		xpReward = 10;
		setNoAi(false);
		// Turns at most 85 degrees of pitch and 10 of yaw per tick, with gravity applied. The
		// speed set is goal speed × 0.9 × 0.02 in water and × 0.1 out of it, so the 1.2 chase
		// gives 0.0216 swimming and 0.108 on land.
		this.moveControl = new SmoothSwimmingMoveControl(this, 85, 10, 0.02F, 0.1F, true);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_CurrentAction, "free");
		builder.define(DATA_ActionTime, 0);
		builder.define(DATA_FollowState, "free");
		// Scale 0 reads as size 0.9 until the spawn procedure rolls 1 to 11.
		builder.define(DATA_Scale, 0);
		// A new shark starts fed; the tick procedure lowers hunger towards 0, where it is hungry.
		builder.define(DATA_hunger, 20);
		builder.define(DATA_skintype, 0);
		builder.define(DATA_selfx, 0);
		builder.define(DATA_selfy, 0);
		builder.define(DATA_selfz, 0);
		builder.define(DATA_targetx, 0);
		builder.define(DATA_targety, 0);
		builder.define(DATA_targetz, 0);
	}

	@Override
	protected PathNavigation createNavigation(Level world) {
		// Water-bound navigation plans paths only through water, so no goal sends the shark onto
		// land.
		return new WaterBoundPathNavigation(this, world);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Striking back at whatever hurt it comes first, then seals, then players.
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
		// Wild sharks hunt only while hungry or hurt. Seals are prey; players are taken only by a
		// wild shark that is not busy with a bite or charge.
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, ElephantSealEntity.class, true, false) {
			@Override
			public boolean canUse() {
				return super.canUse() && GreatWhiteIshungryProcedure.execute(GreatWhiteEntity.this);
			}
		});
		this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, Player.class, true, false) {
			@Override
			public boolean canUse() {
				return super.canUse() && GreatWhiteIsnotTamedProcedure.execute(GreatWhiteEntity.this) && GreatWhiteIshungryProcedure.execute(GreatWhiteEntity.this);
			}
		});
		// Only chases: bites and charges are dealt by GreatWhiteOntickProcedure, so the distance
		// test never passes and the goal never hits by itself.
		this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2, true) {
			@Override
			protected boolean canPerformAttack(LivingEntity entity) {
				return this.isTimeToAttack() && this.mob.distanceToSqr(entity) < 0.0 && this.mob.getSensing().hasLineOfSight(entity);
			}

			@Override
			public boolean canUse() {
				return super.canUse() && GreatWhiteFreeStateProcedure.execute(GreatWhiteEntity.this);
			}
		});
		this.goalSelector.addGoal(2, new BreedGoal(this, 1) {
			@Override
			public boolean canUse() {
				return super.canUse() && GreatWhiteFreeStateProcedure.execute(GreatWhiteEntity.this);
			}
		});
		// Speed 1 and interval 40: when idle it starts a new swim about once every 40 ticks on
		// average.
		this.goalSelector.addGoal(3, new RandomSwimmingGoal(this, 1, 40) {
			@Override
			public boolean canUse() {
				return super.canUse() && GreatWhiteFreeStateProcedure.execute(GreatWhiteEntity.this);
			}
		});
		this.goalSelector.addGoal(4, new RandomLookAroundGoal(this) {
			@Override
			public boolean canUse() {
				return super.canUse() && GreatWhiteFreeStateProcedure.execute(GreatWhiteEntity.this);
			}
		});
	}

	@Override
	public boolean canBreatheUnderwater() {
		return true;
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData livingdata) {
		// The vanilla spawn setup runs before GreatWhiteSpawnProcedure, and its group data is
		// returned unchanged.
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		GreatWhiteSpawnProcedure.execute(world, this);
		return retval;
	}

	@Override
	public InteractionResult mobInteract(Player sourceentity, InteractionHand hand) {
		ItemStack itemstack = sourceentity.getItemInHand(hand);
		// Taming: a fish fed by a player tames one time in three, unless the taming event is
		// cancelled.
		if (!this.isTame() && this.isFood(itemstack)) {
			this.usePlayerItem(sourceentity, hand, itemstack);
			if (!this.level().isClientSide() && this.getRandom().nextInt(3) == 0 && !EventHooks.onAnimalTame(this, sourceentity))
				this.tame(sourceentity);
			return InteractionResult.sidedSuccess(this.level().isClientSide());
		}
		// Tamed sharks, and wild ones offered anything but fish, go to the inherited handling,
		// such as feeding fish to breed; if that used the click, its result is returned.
		InteractionResult retval = super.mobInteract(sourceentity, hand);
		if (retval.consumesAction())
			return retval;
		// The owner's click cycles follow, stay and free; anyone else gets PASS.
		return GreatWhiteRightClickProcedure.execute(this.getX(), this.getY(), this.getZ(), this, sourceentity);
	}

	@Override
	public void awardKillScore(Entity entity, int score, DamageSource damageSource) {
		super.awardKillScore(entity, score, damageSource);
		// Runs when this shark is credited with a kill, after the vanilla scoring.
		GreatWhiteKillOtherProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		// Keys match the reads in readAdditionalSaveData exactly, lower-case names included.
		compound.putString("DataCurrentAction", this.entityData.get(DATA_CurrentAction));
		compound.putInt("DataActionTime", this.entityData.get(DATA_ActionTime));
		compound.putString("DataFollowState", this.entityData.get(DATA_FollowState));
		compound.putInt("DataScale", this.entityData.get(DATA_Scale));
		compound.putInt("Datahunger", this.entityData.get(DATA_hunger));
		compound.putInt("Dataskintype", this.entityData.get(DATA_skintype));
		compound.putInt("Dataselfx", this.entityData.get(DATA_selfx));
		compound.putInt("Dataselfy", this.entityData.get(DATA_selfy));
		compound.putInt("Dataselfz", this.entityData.get(DATA_selfz));
		compound.putInt("Datatargetx", this.entityData.get(DATA_targetx));
		compound.putInt("Datatargety", this.entityData.get(DATA_targety));
		compound.putInt("Datatargetz", this.entityData.get(DATA_targetz));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// A key is read only when present, so a missing one keeps its default; a tag without
		// "Datahunger" loads a fed shark at 20.
		if (compound.contains("DataCurrentAction"))
			this.entityData.set(DATA_CurrentAction, compound.getString("DataCurrentAction"));
		if (compound.contains("DataActionTime"))
			this.entityData.set(DATA_ActionTime, compound.getInt("DataActionTime"));
		if (compound.contains("DataFollowState"))
			this.entityData.set(DATA_FollowState, compound.getString("DataFollowState"));
		if (compound.contains("DataScale"))
			this.entityData.set(DATA_Scale, compound.getInt("DataScale"));
		if (compound.contains("Datahunger"))
			this.entityData.set(DATA_hunger, compound.getInt("Datahunger"));
		if (compound.contains("Dataskintype"))
			this.entityData.set(DATA_skintype, compound.getInt("Dataskintype"));
		if (compound.contains("Dataselfx"))
			this.entityData.set(DATA_selfx, compound.getInt("Dataselfx"));
		if (compound.contains("Dataselfy"))
			this.entityData.set(DATA_selfy, compound.getInt("Dataselfy"));
		if (compound.contains("Dataselfz"))
			this.entityData.set(DATA_selfz, compound.getInt("Dataselfz"));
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
		// Only clients advance animations; each state runs while its procedure returns true.
		if (this.level().isClientSide()) {
			this.animationState1.animateWhen(GreatWhiteBiteAnimProcedure.execute(this), this.tickCount);
			this.animationState2.animateWhen(GreatWhiteChargeAnimProcedure.execute(this), this.tickCount);
			this.animationState3.animateWhen(GreatWhiteStrandedAnimProcedure.execute(this), this.tickCount);
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Called on both sides every tick, after the vanilla base updates.
		GreatWhiteOntickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	@Override
	public AgeableMob getBreedOffspring(ServerLevel serverWorld, AgeableMob ageable) {
		// finalizeSpawn reaches this class's override, so a bred shark also gets
		// GreatWhiteSpawnProcedure, just as a natural spawn does.
		GreatWhiteEntity retval = AbyssoulsWildlifeModEntities.GREAT_WHITE.get().create(serverWorld);
		retval.finalizeSpawn(serverWorld, serverWorld.getCurrentDifficultyAt(retval.blockPosition()), MobSpawnType.BREEDING, null);
		return retval;
	}

	@Override
	public boolean isFood(ItemStack stack) {
		// Any item in the fish tag can tame a wild shark, and the same test serves the inherited
		// breeding of tamed ones.
		return stack.is(ItemTags.FISHES);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	/**
	 * Health and damage are base values for scale 1 only: GreatWhiteOntickProcedure rewrites them
	 * every tick to 60 and 7 times the shark's size.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.9);
		builder = builder.add(Attributes.MAX_HEALTH, 60);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 7);
		// Follow range 32 caps how far the seal and player target goals look for prey.
		builder = builder.add(Attributes.FOLLOW_RANGE, 32);
		return builder;
	}
}
