/*
 * Runs a flying boss whose behaviour lives in synched entity data: a string action name, an action
 * time, a phase, one cooldown per attack, a tickSinceCombat value and an integer home point.
 * baseTick passes the entity to EndscourgeOnTickProcedure every tick, and on the client tick then
 * turns the same data into twelve animation states through one predicate procedure each. The
 * vanilla movement and look goals only start while EndscourgePliosaurusFreeStateProcedure allows
 * it. All synched fields round-trip through NBT, so an action in progress, its cooldowns and home
 * survive a reload, and the boss bar follows health each server AI step.
 */
package net.dalvotro.abyssoulswildlife.entity;

import javax.annotation.Nullable;

import net.dalvotro.abyssoulswildlife.procedures.DeathProcedure;
import net.dalvotro.abyssoulswildlife.procedures.EndscourgeOnTickProcedure;
import net.dalvotro.abyssoulswildlife.procedures.EndscourgePliosaurusBiteAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.EndscourgePliosaurusChargeAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.EndscourgePliosaurusDiveAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.EndscourgePliosaurusEnterrestAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.EndscourgePliosaurusFinalKillAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.EndscourgePliosaurusFreeStateProcedure;
import net.dalvotro.abyssoulswildlife.procedures.EndscourgePliosaurusHowlAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.EndscourgePliosaurusHurtProcedure;
import net.dalvotro.abyssoulswildlife.procedures.EndscourgePliosaurusRestAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.EndscourgePliosaurusSpawnProcedure;
import net.dalvotro.abyssoulswildlife.procedures.EndscourgePliosaurusSpitAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.EndscourgePliosaurusSpitchainAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.EndscourgePliosaurusSwingAnimProcedure;
import net.dalvotro.abyssoulswildlife.server.CustomServerBossEvent;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Boss summoned by the Endscourge Maw. EndscourgeOnTickProcedure runs every tick and picks its
 * actions; the Anim and State procedures read the synched state back. It flies without gravity
 * and moves mostly by the pushes and teleports of its tick procedure.
 */
public class EndscourgePliosaurusEntity extends BossEntity {
	/**
	 * Each of these values is synced to clients and saved in addAdditionalSaveData.
	 */
	public static final EntityDataAccessor<String> DATA_CurrentAction = SynchedEntityData.defineId(EndscourgePliosaurusEntity.class, EntityDataSerializers.STRING);
	/**
	 * All integer fields start at 0 in defineSynchedData, so a freshly built boss has every
	 * cooldown at 0 and home at 0, 0, 0 until something writes them.
	 */
	public static final EntityDataAccessor<Integer> DATA_ActionTime = SynchedEntityData.defineId(EndscourgePliosaurusEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_Phase = SynchedEntityData.defineId(EndscourgePliosaurusEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_chargeCooldown = SynchedEntityData.defineId(EndscourgePliosaurusEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_diveCooldown = SynchedEntityData.defineId(EndscourgePliosaurusEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_finalkillCooldown = SynchedEntityData.defineId(EndscourgePliosaurusEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_spitCooldown = SynchedEntityData.defineId(EndscourgePliosaurusEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_spitchainCooldown = SynchedEntityData.defineId(EndscourgePliosaurusEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_tickSinceCombat = SynchedEntityData.defineId(EndscourgePliosaurusEntity.class, EntityDataSerializers.INT);
	/**
	 * Home is held as three whole numbers, one synched int per axis, so it carries no fractional
	 * position.
	 */
	public static final EntityDataAccessor<Integer> DATA_homex = SynchedEntityData.defineId(EndscourgePliosaurusEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_homey = SynchedEntityData.defineId(EndscourgePliosaurusEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_homez = SynchedEntityData.defineId(EndscourgePliosaurusEntity.class, EntityDataSerializers.INT);
	/**
	 * Only the client advances these, in tick. Each one starts when its predicate first turns
	 * true, counting from that tickCount, and stops as soon as the predicate turns false, so a
	 * predicate that flickers restarts its animation from the beginning.
	 */
	public final AnimationState animationState0 = new AnimationState();
	public final AnimationState animationState1 = new AnimationState();
	public final AnimationState animationState2 = new AnimationState();
	public final AnimationState animationState3 = new AnimationState();
	public final AnimationState animationState4 = new AnimationState();
	public final AnimationState animationState5 = new AnimationState();
	public final AnimationState animationState6 = new AnimationState();
	public final AnimationState animationState7 = new AnimationState();
	public final AnimationState animationState8 = new AnimationState();
	public final AnimationState animationState9 = new AnimationState();
	public final AnimationState animationState10 = new AnimationState();
	public final AnimationState animationState11 = new AnimationState();
	/**
	 * Purple boss bar, drawn by CustomBossBar render type 1.
	 */
	private final CustomServerBossEvent bossInfo = new CustomServerBossEvent(this.getDisplayName(), BossEvent.BossBarColor.PURPLE, false, 1);

	public EndscourgePliosaurusEntity(EntityType<EndscourgePliosaurusEntity> type, Level world) {
		super(type, world);
		this.xpReward = 500;
		this.setNoAi(false);
		// Together with removeWhenFarAway and shouldDespawnInPeaceful returning false, this keeps
		// the boss from despawning at any distance and on peaceful difficulty.
		this.setPersistenceRequired();
		this.setNoGravity(true);
		// hoversInPlace is true because with false FlyingMoveControl turns gravity back on
		// whenever it has no move target, undoing setNoGravity above; 10 caps how far the pitch
		// may change per tick.
		this.moveControl = new FlyingMoveControl(this, 10, true);
	}

	@Override
	protected boolean shouldDespawnInPeaceful() {
		return false;
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		// Every accessor declared above needs a default here, or building the synched data fails
		// when the entity is constructed.
		super.defineSynchedData(builder);
		builder.define(DATA_CurrentAction, "free");
		builder.define(DATA_ActionTime, 0);
		builder.define(DATA_Phase, 0);
		builder.define(DATA_chargeCooldown, 0);
		builder.define(DATA_diveCooldown, 0);
		builder.define(DATA_finalkillCooldown, 0);
		builder.define(DATA_spitCooldown, 0);
		builder.define(DATA_spitchainCooldown, 0);
		builder.define(DATA_tickSinceCombat, 0);
		builder.define(DATA_homex, 0);
		builder.define(DATA_homey, 0);
		builder.define(DATA_homez, 0);
	}

	@Override
	protected PathNavigation createNavigation(Level world) {
		// Flying navigation plans paths through open air to match the flying move control, so a
		// chase can climb and descend instead of following the ground.
		return new FlyingPathNavigation(this, world);
	}

	@Override
	protected void registerGoals() {
		// Only canUse of each movement and look goal checks the free state. canContinueToUse is
		// left as is, so a goal already running when an action starts keeps going until it ends on
		// its own. The two target goals have no check at all, so the boss keeps picking targets
		// during actions.
		super.registerGoals();
		this.targetSelector.addGoal(0, new HurtByTargetGoal(this));
		// The two trues mean a player must be visible and reachable by a path before it is chosen
		// as the target.
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal(this, Player.class, true, true));
		// With false, the path is only recomputed while the target is in sight, and the goal ends
		// once its current path is finished.
		this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false) {
			@Override
			protected boolean canPerformAttack(LivingEntity entity) {
				// The tick procedure lands every hit, so this goal only moves the boss toward its
				// target.
				return false;
			}

			@Override
			public boolean canUse() {
				return super.canUse() && EndscourgePliosaurusFreeStateProcedure.execute(EndscourgePliosaurusEntity.this);
			}
		});
		// Speed modifier 0.8 against the chase's 1.0, so strolling moves slower than chasing.
		this.goalSelector.addGoal(3, new RandomStrollGoal(this, 0.8) {
			@Override
			public boolean canUse() {
				return super.canUse() && EndscourgePliosaurusFreeStateProcedure.execute(EndscourgePliosaurusEntity.this);
			}
		});
		// 16 is the distance within which a player gets looked at.
		this.goalSelector.addGoal(4, new LookAtPlayerGoal(this, Player.class, (float) 16) {
			@Override
			public boolean canUse() {
				return super.canUse() && EndscourgePliosaurusFreeStateProcedure.execute(EndscourgePliosaurusEntity.this);
			}
		});
		this.goalSelector.addGoal(5, new RandomLookAroundGoal(this) {
			@Override
			public boolean canUse() {
				return super.canUse() && EndscourgePliosaurusFreeStateProcedure.execute(EndscourgePliosaurusEntity.this);
			}
		});
	}

	/**
	 * The Endscourge Maw spawns it with EntityType.spawn, which runs this: it starts resting with
	 * its spawn point as home.
	 */
	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
		// Runs after super.finalizeSpawn with the position the entity has at that moment. Loading
		// a saved boss does not go through here, so its home and action then come only from
		// readAdditionalSaveData.
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		EndscourgePliosaurusSpawnProcedure.execute(this.getX(), this.getY(), this.getZ(), this);
		return retval;
	}

	/**
	 * There is no getHurtSound override, so hits play the LivingEntity default; ambient and death
	 * sounds are looked up by id on every call.
	 */
	@Override
	public SoundEvent getAmbientSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:endscourgepliosaurus_ambient"));
	}

	@Override
	public SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:endscourgepliosaurus_death"));
	}

	/**
	 * Its own shulker bullets, fired in spitchain and dive, never hurt it.
	 */
	@Override
	public boolean hurt(DamageSource damagesource, float amount) {
		// A false from the procedure returns before super.hurt, so that source causes no health
		// loss, knockback or hurt flash.
		if (!EndscourgePliosaurusHurtProcedure.execute(damagesource))
			return false;
		return super.hurt(damagesource, amount);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		// Keys must match readAdditionalSaveData exactly, including their mixed capitalisation; a
		// key written under one name and read under another loads as its default.
		super.addAdditionalSaveData(compound);
		compound.putString("DataCurrentAction", this.entityData.get(DATA_CurrentAction));
		compound.putInt("DataActionTime", this.entityData.get(DATA_ActionTime));
		compound.putInt("DataPhase", this.entityData.get(DATA_Phase));
		compound.putInt("DatachargeCooldown", this.entityData.get(DATA_chargeCooldown));
		compound.putInt("DatadiveCooldown", this.entityData.get(DATA_diveCooldown));
		compound.putInt("DatafinalkillCooldown", this.entityData.get(DATA_finalkillCooldown));
		compound.putInt("DataspitCooldown", this.entityData.get(DATA_spitCooldown));
		compound.putInt("DataspitchainCooldown", this.entityData.get(DATA_spitchainCooldown));
		compound.putInt("DatatickSinceCombat", this.entityData.get(DATA_tickSinceCombat));
		compound.putInt("Datahomex", this.entityData.get(DATA_homex));
		compound.putInt("Datahomey", this.entityData.get(DATA_homey));
		compound.putInt("Datahomez", this.entityData.get(DATA_homez));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		// Each key is optional: when it is absent, the default from defineSynchedData stays, so
		// data saved without a field still loads. Setting synched values here also sends them to
		// tracking clients.
		super.readAdditionalSaveData(compound);
		if (compound.contains("DataCurrentAction"))
			this.entityData.set(DATA_CurrentAction, compound.getString("DataCurrentAction"));
		if (compound.contains("DataActionTime"))
			this.entityData.set(DATA_ActionTime, compound.getInt("DataActionTime"));
		if (compound.contains("DataPhase"))
			this.entityData.set(DATA_Phase, compound.getInt("DataPhase"));
		if (compound.contains("DatachargeCooldown"))
			this.entityData.set(DATA_chargeCooldown, compound.getInt("DatachargeCooldown"));
		if (compound.contains("DatadiveCooldown"))
			this.entityData.set(DATA_diveCooldown, compound.getInt("DatadiveCooldown"));
		if (compound.contains("DatafinalkillCooldown"))
			this.entityData.set(DATA_finalkillCooldown, compound.getInt("DatafinalkillCooldown"));
		if (compound.contains("DataspitCooldown"))
			this.entityData.set(DATA_spitCooldown, compound.getInt("DataspitCooldown"));
		if (compound.contains("DataspitchainCooldown"))
			this.entityData.set(DATA_spitchainCooldown, compound.getInt("DataspitchainCooldown"));
		if (compound.contains("DatatickSinceCombat"))
			this.entityData.set(DATA_tickSinceCombat, compound.getInt("DatatickSinceCombat"));
		if (compound.contains("Datahomex"))
			this.entityData.set(DATA_homex, compound.getInt("Datahomex"));
		if (compound.contains("Datahomey"))
			this.entityData.set(DATA_homey, compound.getInt("Datahomey"));
		if (compound.contains("Datahomez"))
			this.entityData.set(DATA_homez, compound.getInt("Datahomez"));
	}

	@Override
	public void tick() {
		// super.tick calls baseTick, so EndscourgeOnTickProcedure has already run for this tick
		// when the predicates below read the synched data.
		super.tick();
		// Animation states only exist on the client; animationState0 (idle swim) runs all the
		// time.
		if (this.level().isClientSide()) {
			this.animationState0.animateWhen(true, this.tickCount);
			// Nothing makes the states exclusive: if two predicates are true in the same tick,
			// both animations play together.
			this.animationState1.animateWhen(EndscourgePliosaurusBiteAnimProcedure.execute(this), this.tickCount);
			this.animationState2.animateWhen(EndscourgePliosaurusSwingAnimProcedure.execute(this), this.tickCount);
			this.animationState3.animateWhen(EndscourgePliosaurusDiveAnimProcedure.execute(this), this.tickCount);
			this.animationState4.animateWhen(EndscourgePliosaurusSpitAnimProcedure.execute(this), this.tickCount);
			this.animationState5.animateWhen(EndscourgePliosaurusSpitchainAnimProcedure.execute(this), this.tickCount);
			this.animationState6.animateWhen(EndscourgePliosaurusChargeAnimProcedure.execute(this), this.tickCount);
			this.animationState7.animateWhen(EndscourgePliosaurusHowlAnimProcedure.execute(this), this.tickCount);
			this.animationState8.animateWhen(EndscourgePliosaurusEnterrestAnimProcedure.execute(this), this.tickCount);
			this.animationState9.animateWhen(EndscourgePliosaurusRestAnimProcedure.execute(this), this.tickCount);
			this.animationState10.animateWhen(EndscourgePliosaurusFinalKillAnimProcedure.execute(this), this.tickCount);
			this.animationState11.animateWhen(DeathProcedure.execute(this), this.tickCount);
		}
	}

	@Override
	public void baseTick() {
		// Runs on both sides: the speed cap and the return home below y -64 act outside the
		// procedure's server check.
		super.baseTick();
		EndscourgeOnTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	@Override
	public void startSeenByPlayer(ServerPlayer player) {
		// Called on the server when a player starts tracking the entity, so the bar appears only
		// to players within tracking range and leaves with them.
		super.startSeenByPlayer(player);
		this.bossInfo.addPlayer(player);
	}

	@Override
	public void stopSeenByPlayer(ServerPlayer player) {
		super.stopSeenByPlayer(player);
		this.bossInfo.removePlayer(player);
	}

	@Override
	public void customServerAiStep() {
		super.customServerAiStep();
		// Health over max health: with MAX_HEALTH 500, a boss at 250 health shows a half-full bar.
		// Only the server updates it, because customServerAiStep never runs on the client.
		this.bossInfo.setProgress(this.getHealth() / this.getMaxHealth());
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	/**
	 * Final kill starts at 150 health or less, and resting heals 1 per tick.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		// KNOCKBACK_RESISTANCE 1 is the full value, so vanilla knockback never moves it;
		// FOLLOW_RANGE 64 is also how far the player-target goal searches.
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
		builder = builder.add(Attributes.MAX_HEALTH, 500);
		builder = builder.add(Attributes.ARMOR, 12);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 20);
		builder = builder.add(Attributes.FOLLOW_RANGE, 64);
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 1);
		return builder;
	}
}
