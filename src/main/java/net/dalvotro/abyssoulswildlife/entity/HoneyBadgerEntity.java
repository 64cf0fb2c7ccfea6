/*
 * Defines a breedable animal whose fighting is split between vanilla goals and a procedure. The
 * melee goal only steers it toward a target, while HoneyBadgerOnTickProcedure, called from
 * baseTick with the level, the position and the entity, does the rest of its per-tick work. An
 * action string and a timer are synched, saved and restored, so the procedures and the client-side
 * animation checks in tick read the same state. Breeding creates a new badger from the mod's
 * entity registry and finalizes it as a BREEDING spawn.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.dalvotro.abyssoulswildlife.procedures.HoneyBadgerBiteAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.HoneyBadgerOnTickProcedure;
import net.dalvotro.abyssoulswildlife.procedures.IsBabyProcedure;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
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
 * Honey badger. HoneyBadgerOnTickProcedure strips poison from it and runs its bite every tick,
 * and PoisonOfMambaOnTickProcedure lets it shrug off most mamba venom.
 */
public class HoneyBadgerEntity extends Animal {
	/**
	 * Synched so the client-side animation procedures in tick can read them; both are also written
	 * to save data and read back from it.
	 */
	public static final EntityDataAccessor<Integer> DATA_ActionTime = SynchedEntityData.defineId(HoneyBadgerEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<String> DATA_CurrentAction = SynchedEntityData.defineId(HoneyBadgerEntity.class, EntityDataSerializers.STRING);

	/**
	 * animationState1 follows the bite procedure and animationState2 follows IsBabyProcedure, so
	 * the second plays for as long as that check holds.
	 */
	public final AnimationState animationState1 = new AnimationState();
	public final AnimationState animationState2 = new AnimationState();

	public HoneyBadgerEntity(EntityType<HoneyBadgerEntity> type, Level world) {
		// setPersistenceRequired, together with removeWhenFarAway returning false, keeps badgers
		// from despawning; xpReward 3 is the experience dropped on death.
		super(type, world);
		xpReward = 3;
		setNoAi(false);
		setPersistenceRequired();
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_ActionTime, 0);
		builder.define(DATA_CurrentAction, "free");
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// setAlertOthers makes nearby badgers of the same kind also target whoever hurt this one.
		this.targetSelector.addGoal(3, (new HurtByTargetGoal(this)).setAlertOthers());
		// Chases only: canPerformAttack never passes, and HoneyBadgerOnTickProcedure lands the hits.
		this.goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.4, false) {
			@Override
			protected boolean canPerformAttack(LivingEntity entity) {
				return this.isTimeToAttack() && this.mob.distanceToSqr(entity) < (double) 0 && this.mob.getSensing().hasLineOfSight(entity);
			}
		});
		// Breeding and following a parent come before strolling and looking around. FloatGoal sits
		// last at 10, but it claims only the jump flag, so it can still run next to the movement
		// goals.
		this.goalSelector.addGoal(5, new BreedGoal(this, 1));
		this.goalSelector.addGoal(6, new FollowParentGoal(this, 1));
		this.goalSelector.addGoal(7, new RandomStrollGoal(this, 0.8));
		this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, (float) 6));
		this.goalSelector.addGoal(9, new RandomLookAroundGoal(this));
		this.goalSelector.addGoal(10, new FloatGoal(this));
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public SoundEvent getAmbientSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:honeybadger_ambient"));
	}

	@Override
	public SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:honeybadger_hurt"));
	}

	@Override
	public SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:honeybadger_death"));
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		compound.putInt("DataActionTime", this.entityData.get(DATA_ActionTime));
		compound.putString("DataCurrentAction", this.entityData.get(DATA_CurrentAction));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		if (compound.contains("DataActionTime"))
			this.entityData.set(DATA_ActionTime, compound.getInt("DataActionTime"));
		if (compound.contains("DataCurrentAction"))
			this.entityData.set(DATA_CurrentAction, compound.getString("DataCurrentAction"));
	}

	@Override
	public void tick() {
		super.tick();
		if (this.level().isClientSide()) {
			animationState1.animateWhen(HoneyBadgerBiteAnimProcedure.execute(this), this.tickCount);
			animationState2.animateWhen(IsBabyProcedure.execute(this), this.tickCount);
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Runs after the inherited base tick, on both client and server, since there is no side
		// check here; any split by side is left to the procedure.
		HoneyBadgerOnTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	@Override
	public AgeableMob getBreedOffspring(ServerLevel serverWorld, AgeableMob ageable) {
		// The child is finalized with BREEDING as the spawn reason and no group data before being
		// handed back to the breeding code.
		HoneyBadgerEntity retval = AbyssoulsWildlifeModEntities.HONEY_BADGER.get().create(serverWorld);
		retval.finalizeSpawn(serverWorld, serverWorld.getCurrentDifficultyAt(retval.blockPosition()), MobSpawnType.BREEDING, null);
		return retval;
	}

	@Override
	public boolean isFood(ItemStack stack) {
		// Items that pass this check are what Animal.mobInteract accepts for putting adults in
		// love and for speeding up a baby's growth.
		return TamedAnimalHelper.isRawMeat(stack);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	/**
	 * Follow range 16 bounds how far it looks for a target and keeps chasing one, and speed 0.28
	 * is the base that the chase multiplier 1.4 scales.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.28);
		builder = builder.add(Attributes.MAX_HEALTH, 16);
		builder = builder.add(Attributes.ARMOR, 2);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 4);
		builder = builder.add(Attributes.FOLLOW_RANGE, 16);
		return builder;
	}
}
