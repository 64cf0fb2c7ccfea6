/*
 * Runs a boss mob whose behaviour is driven by a set of synced data values that the server keeps
 * and saves, and that the client reads to pick animations. Its combat logic lives in external
 * procedures: a per-tick procedure runs from baseTick, a free-state procedure gates every movement
 * and look goal, and per-action predicates drive animations and shield-disabling. Damage is scaled
 * in hurt, which also arms a short countdown; when that countdown runs out, customServerAiStep
 * breaks the blocks around the body. On death, tickDeath restores an altar block at the stored
 * home position, plays particles that grow over time, and removes the entity after a fixed delay.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.dalvotro.abyssoulswildlife.entity.ai.AdvancedHurtByTargetGoal;
import net.dalvotro.abyssoulswildlife.entity.ai.CustomPathNavigateGround;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModBlocks;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModParticleTypes;
import net.dalvotro.abyssoulswildlife.procedures.AncientLeshenBurnedAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.AncientLeshenClaw11AnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.AncientLeshenClaw1AnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.AncientLeshenClaw2AnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.AncientLeshenFinalkillAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.AncientLeshenFreeStateProcedure;
import net.dalvotro.abyssoulswildlife.procedures.AncientLeshenHugAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.AncientLeshenOnTickProcedure;
import net.dalvotro.abyssoulswildlife.procedures.AncientLeshenQuickClawAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.AncientLeshenRoarAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.AncientLeshenSummonAnimalAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.AncientLeshenSummonCrowAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.AncientLeshenSummonThornAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.AncientLeshenTeleportAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.DeathProcedure;
import net.dalvotro.abyssoulswildlife.server.CustomServerBossEvent;
import net.dalvotro.abyssoulswildlife.server.MessageMusic;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.event.EventHooks;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.network.PacketDistributor;

public class AncientLeshenEntity extends BossEntity {
	/**
	 * Synced values are registered on this class, so their defaults live in defineSynchedData and
	 * their save keys in the two NBT methods; a new value has to be added in all three places or
	 * it will neither sync nor persist.
	 */
	public static final EntityDataAccessor<String> DATA_CurrentAction = SynchedEntityData.defineId(AncientLeshenEntity.class, EntityDataSerializers.STRING);
	public static final EntityDataAccessor<Integer> DATA_ActionTime = SynchedEntityData.defineId(AncientLeshenEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_tickSinceCombat = SynchedEntityData.defineId(AncientLeshenEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_finalkillCooldown = SynchedEntityData.defineId(AncientLeshenEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_Phase = SynchedEntityData.defineId(AncientLeshenEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_homex = SynchedEntityData.defineId(AncientLeshenEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_homey = SynchedEntityData.defineId(AncientLeshenEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_homez = SynchedEntityData.defineId(AncientLeshenEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_summonthornCooldown = SynchedEntityData.defineId(AncientLeshenEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_summoncrowCooldown = SynchedEntityData.defineId(AncientLeshenEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_summonAnimalCooldown = SynchedEntityData.defineId(AncientLeshenEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_CanbeburnedCount = SynchedEntityData.defineId(AncientLeshenEntity.class, EntityDataSerializers.INT);
	/**
	 * One animation state per client-visible action; tick starts or stops each one from its own
	 * predicate every client tick.
	 */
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
	public final AnimationState animationState12 = new AnimationState();
	public final AnimationState animationState13 = new AnimationState();
	public final AnimationState animationState14 = new AnimationState();
	/**
	 * Counts death ticks itself, because tickDeath is overridden without calling super and this
	 * counter alone decides when the body is removed.
	 */
	public int bossDeathTime = 0;
	/**
	 * Countdown in server AI steps until blocks near the body are broken; 0 means idle, and hurt
	 * rearms it to 20.
	 */
	private int destroyBlocksTick;
	/**
	 * Built at field initialisation from the display name, with a green bar; players join and
	 * leave it as they start and stop tracking this entity, and its progress is refreshed every
	 * server AI step.
	 */
	private final CustomServerBossEvent bossInfo = new CustomServerBossEvent(this.getDisplayName(), BossEvent.BossBarColor.GREEN, false, 0);

	public AncientLeshenEntity(EntityType<AncientLeshenEntity> type, Level world) {
		super(type, world);
		// Together with the persistence flag, removeWhenFarAway and the peaceful override, this
		// keeps the boss in the world until it is killed.
		this.xpReward = 500;
		this.setNoAi(false);
		this.setPersistenceRequired();
	}

	@Override
	protected boolean shouldDespawnInPeaceful() {
		return false;
	}

	/**
	 * Shields are disabled by any hit except while the quick-claw or roar action is active, since
	 * either predicate returning true makes this false.
	 */
	public boolean canDisableShield() {
		return !AncientLeshenQuickClawAnimProcedure.execute(this) && !AncientLeshenRoarAnimProcedure.execute(this);
	}

	protected float getSoundVolume() {
		return 3.0F;
	}

	@Override
	protected boolean canRide(Entity rider) {
		return false;
	}

	@Override
	public boolean canUsePortal(boolean allowVehicles) {
		return false;
	}

	/**
	 * True only late in a teleport action: with the teleport predicate true, an action time of 71
	 * gives true and 70 gives false.
	 */
	public boolean IsTeleporting() {
		return AncientLeshenTeleportAnimProcedure.execute(this) && TeleportingProgress() > 70;
	}

	/**
	 * Reads the shared action timer, so the value only means teleport progress while the teleport
	 * action is running.
	 */
	public int TeleportingProgress() {
		return this.entityData.get(DATA_ActionTime);
	}

	/**
	 * Defaults used until saved data or the procedures overwrite them: the action starts as
	 * "free", home y starts at -200, and three burn charges are available.
	 */
	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_CurrentAction, "free");
		builder.define(DATA_ActionTime, 0);
		builder.define(DATA_tickSinceCombat, 200);
		builder.define(DATA_finalkillCooldown, 0);
		builder.define(DATA_Phase, 0);
		builder.define(DATA_homex, 0);
		builder.define(DATA_homey, -200);
		builder.define(DATA_homez, 0);
		builder.define(DATA_summonthornCooldown, 0);
		builder.define(DATA_summoncrowCooldown, 0);
		builder.define(DATA_summonAnimalCooldown, 0);
		builder.define(DATA_CanbeburnedCount, 3);
	}

	@Override
	protected PathNavigation createNavigation(Level world) {
		return new CustomPathNavigateGround(this, world);
	}

	/**
	 * Replaces the standard death handling, so the usual short removal delay does not apply and
	 * the body stays for 120 ticks.
	 */
	@Override
	protected void tickDeath() {
		this.bossDeathTime++;
		// put the altar back at the boss's home position on the first death tick
		if (this.bossDeathTime == 1 && this.level() instanceof ServerLevel) {
			this.level().setBlock(BlockPos.containing(this.entityData.get(DATA_homex) + 0.5, this.entityData.get(DATA_homey), this.entityData.get(DATA_homez) + 0.5), AbyssoulsWildlifeModBlocks.LESHEN_ALTAR.get().defaultBlockState(), 3);
			if ((Object) this.level() instanceof Level _level)
				_level.updateNeighborsAt(BlockPos.containing(this.entityData.get(DATA_homex) + 0.5, this.entityData.get(DATA_homey), this.entityData.get(DATA_homez) + 0.5), _level.getBlockState(BlockPos.containing(this.entityData.get(DATA_homex) - 0.5, this.entityData.get(DATA_homey), this.entityData.get(DATA_homez) - 0.5)).getBlock());
		}
		// The particle count grows with the death timer: at tick 10 there are 10 smoke and 5 crow
		// particles, and at tick 50 there are 50 and 25, after which no more are sent.
		if (this.level() instanceof ServerLevel _level && this.bossDeathTime <= 50) {
			_level.sendParticles(ParticleTypes.LARGE_SMOKE, this.getX(), this.getY() + 3.0, this.getZ(), this.bossDeathTime, 0.0, 0.0, 0.0, 0.3);
			_level.sendParticles((SimpleParticleType) AbyssoulsWildlifeModParticleTypes.CROW_PARTICLE.get(), this.getX(), this.getY() + 3.0, this.getZ(), (int) (this.bossDeathTime * 0.5), 0.0, 0.0, 0.0, 0.3);
		}
		// The isRemoved check means removal and the entity event run once, even though the counter
		// keeps rising past 120.
		if (this.bossDeathTime >= 120) {
			if (!this.level().isClientSide() && !this.isRemoved()) {
				this.level().broadcastEntityEvent(this, (byte) 60);
				this.remove(Entity.RemovalReason.KILLED);
			}
		}
	}

	/**
	 * Target selection puts retaliation first, at priority 0, ahead of seeking the nearest player;
	 * that player must be seen and reachable.
	 */
	@Override
	protected void registerGoals() {
		super.registerGoals();
		this.targetSelector.addGoal(0, new AdvancedHurtByTargetGoal(this));
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal(this, Player.class, true, true));
		this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false) {
			@Override
			protected boolean canPerformAttack(LivingEntity entity) {
				// The attack check requires the attack cooldown, a squared distance below 0.0 and
				// line of sight, all together.
				return this.isTimeToAttack() && this.mob.distanceToSqr(entity) < 0.0 && this.mob.getSensing().hasLineOfSight(entity);
			}

			@Override
			public boolean canUse() {
				double x = AncientLeshenEntity.this.getX();
				double y = AncientLeshenEntity.this.getY();
				double z = AncientLeshenEntity.this.getZ();
				Entity entity = AncientLeshenEntity.this;
				Level world = AncientLeshenEntity.this.level();
				// Chasing only starts while the free-state procedure allows it, so a running
				// action is not interrupted by melee pathing.
				return super.canUse() && AncientLeshenFreeStateProcedure.execute(entity);
			}
		});
		// Wandering at 0.8 speed is gated the same way as melee, so the body stays put during
		// actions.
		this.goalSelector.addGoal(3, new WaterAvoidingRandomStrollGoal(this, 0.8) {
			@Override
			public boolean canUse() {
				double x = AncientLeshenEntity.this.getX();
				double y = AncientLeshenEntity.this.getY();
				double z = AncientLeshenEntity.this.getZ();
				Entity entity = AncientLeshenEntity.this;
				Level world = AncientLeshenEntity.this.level();
				return super.canUse() && AncientLeshenFreeStateProcedure.execute(entity);
			}
		});
		// Looking at players within 12 blocks is also gated on the free state, so heads stay where
		// the current action puts them.
		this.goalSelector.addGoal(4, new LookAtPlayerGoal(this, Player.class, (float) 12) {
			@Override
			public boolean canUse() {
				double x = AncientLeshenEntity.this.getX();
				double y = AncientLeshenEntity.this.getY();
				double z = AncientLeshenEntity.this.getZ();
				Entity entity = AncientLeshenEntity.this;
				Level world = AncientLeshenEntity.this.level();
				return super.canUse() && AncientLeshenFreeStateProcedure.execute(entity);
			}
		});
		// Floating is gated on the free state too, so while an action runs the boss does not swim
		// upward; canDrownInFluidType keeps it from drowning meanwhile.
		this.goalSelector.addGoal(5, new FloatGoal(this) {
			@Override
			public boolean canUse() {
				double x = AncientLeshenEntity.this.getX();
				double y = AncientLeshenEntity.this.getY();
				double z = AncientLeshenEntity.this.getZ();
				Entity entity = AncientLeshenEntity.this;
				Level world = AncientLeshenEntity.this.level();
				return super.canUse() && AncientLeshenFreeStateProcedure.execute(entity);
			}
		});
		// Random looking additionally requires being alive, so the head does not turn during the
		// death sequence.
		this.goalSelector.addGoal(6, new RandomLookAroundGoal(this) {
			@Override
			public boolean canUse() {
				double x = AncientLeshenEntity.this.getX();
				double y = AncientLeshenEntity.this.getY();
				double z = AncientLeshenEntity.this.getZ();
				Entity entity = AncientLeshenEntity.this;
				Level world = AncientLeshenEntity.this.level();
				return super.canUse() && AncientLeshenFreeStateProcedure.execute(entity) && entity.isAlive();
			}
		});
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public SoundEvent getHurtSound(DamageSource ds) {
		// The sound is looked up in the registry by id on each call; all three sounds here resolve
		// the same way.
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:ancient_leshen_hurt"));
	}

	@Override
	public SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:ancient_leshen_death"));
	}

	@Override
	protected boolean canPlayMusic() {
		return true;
	}

	@Override
	public SoundEvent getBossMusic() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:ancient_leshen_bossmusic"));
	}

	/**
	 * Every incoming amount is first scaled by 0.6, then by 16 for fire ticks while burn charges
	 * remain. For example, 10 damage becomes 6, and a 1-point fire tick becomes 0.6 × 16 = 9.6.
	 */
	@Override
	public boolean hurt(DamageSource damagesource, float amount) {
		amount *= 0.6f;
		// burning hits much harder while burn charges remain
		if (damagesource.is(DamageTypes.ON_FIRE) && this.entityData.get(DATA_CanbeburnedCount) > 0)
			amount *= 16f;
		Entity sourceentity = damagesource.getEntity();
		Entity immediatesourceentity = damagesource.getDirectEntity();
		double x = this.getX();
		double y = this.getY();
		double z = this.getZ();
		Level world = this.level();
		Entity entity = this;
		// Fall and drowning damage are rejected outright; the scaling above has no effect for
		// them, and the block countdown is not armed.
		if (damagesource.is(DamageTypes.FALL)) {
			return false;
		}
		if (damagesource.is(DamageTypes.DROWN)) {
			return false;
		}
		// The countdown is only set when idle, so repeated hits within 20 steps do not push the
		// block breaking further back. It is armed before super.hurt runs, whatever super.hurt
		// then returns.
		if (this.destroyBlocksTick <= 0) {
			this.destroyBlocksTick = 20;
		}
		return super.hurt(damagesource, amount);
	}

	/**
	 * Each synced value is written under its own key; these keys must stay identical to the ones
	 * read back in readAdditionalSaveData.
	 */
	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		compound.putString("DataCurrentAction", this.entityData.get(DATA_CurrentAction));
		compound.putInt("DataActionTime", this.entityData.get(DATA_ActionTime));
		compound.putInt("DatatickSinceCombat", this.entityData.get(DATA_tickSinceCombat));
		compound.putInt("DatafinalkillCooldown", this.entityData.get(DATA_finalkillCooldown));
		compound.putInt("DataPhase", this.entityData.get(DATA_Phase));
		compound.putInt("Datahomex", this.entityData.get(DATA_homex));
		compound.putInt("Datahomey", this.entityData.get(DATA_homey));
		compound.putInt("Datahomez", this.entityData.get(DATA_homez));
		compound.putInt("DatasummonthornCooldown", this.entityData.get(DATA_summonthornCooldown));
		compound.putInt("DatasummoncrowCooldown", this.entityData.get(DATA_summoncrowCooldown));
		compound.putInt("DatasummonAnimalCooldown", this.entityData.get(DATA_summonAnimalCooldown));
		compound.putInt("DataCanbeburnedCount", this.entityData.get(DATA_CanbeburnedCount));
	}

	/**
	 * Keys are read only when present, so a missing key leaves that value at its default from
	 * defineSynchedData rather than at 0.
	 */
	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		if (compound.contains("DataCurrentAction"))
			this.entityData.set(DATA_CurrentAction, compound.getString("DataCurrentAction"));
		if (compound.contains("DataActionTime"))
			this.entityData.set(DATA_ActionTime, compound.getInt("DataActionTime"));
		if (compound.contains("DatatickSinceCombat"))
			this.entityData.set(DATA_tickSinceCombat, compound.getInt("DatatickSinceCombat"));
		if (compound.contains("DatafinalkillCooldown"))
			this.entityData.set(DATA_finalkillCooldown, compound.getInt("DatafinalkillCooldown"));
		if (compound.contains("DataPhase"))
			this.entityData.set(DATA_Phase, compound.getInt("DataPhase"));
		if (compound.contains("Datahomex"))
			this.entityData.set(DATA_homex, compound.getInt("Datahomex"));
		if (compound.contains("Datahomey"))
			this.entityData.set(DATA_homey, compound.getInt("Datahomey"));
		if (compound.contains("Datahomez"))
			this.entityData.set(DATA_homez, compound.getInt("Datahomez"));
		if (compound.contains("DatasummonthornCooldown"))
			this.entityData.set(DATA_summonthornCooldown, compound.getInt("DatasummonthornCooldown"));
		if (compound.contains("DatasummoncrowCooldown"))
			this.entityData.set(DATA_summoncrowCooldown, compound.getInt("DatasummoncrowCooldown"));
		if (compound.contains("DatasummonAnimalCooldown"))
			this.entityData.set(DATA_summonAnimalCooldown, compound.getInt("DatasummonAnimalCooldown"));
		if (compound.contains("DataCanbeburnedCount"))
			this.entityData.set(DATA_CanbeburnedCount, compound.getInt("DataCanbeburnedCount"));
	}

	/**
	 * Animation states are only touched on the client; animateWhen starts a state when its
	 * predicate becomes true and stops it when the predicate becomes false.
	 */
	@Override
	public void tick() {
		super.tick();
		if (this.level().isClientSide()) {
			this.animationState1.animateWhen(AncientLeshenClaw1AnimProcedure.execute(this), this.tickCount);
			this.animationState2.animateWhen(AncientLeshenClaw11AnimProcedure.execute(this), this.tickCount);
			this.animationState3.animateWhen(AncientLeshenClaw2AnimProcedure.execute(this), this.tickCount);
			this.animationState4.animateWhen(AncientLeshenHugAnimProcedure.execute(this), this.tickCount);
			this.animationState5.animateWhen(AncientLeshenQuickClawAnimProcedure.execute(this), this.tickCount);
			// This state is always running, unlike the others, which follow their action
			// predicates.
			this.animationState6.animateWhen(true, this.tickCount);
			this.animationState7.animateWhen(AncientLeshenSummonThornAnimProcedure.execute(this), this.tickCount);
			this.animationState8.animateWhen(AncientLeshenSummonCrowAnimProcedure.execute(this), this.tickCount);
			this.animationState9.animateWhen(AncientLeshenTeleportAnimProcedure.execute(this), this.tickCount);
			this.animationState10.animateWhen(AncientLeshenRoarAnimProcedure.execute(this), this.tickCount);
			this.animationState11.animateWhen(AncientLeshenSummonAnimalAnimProcedure.execute(this), this.tickCount);
			this.animationState12.animateWhen(AncientLeshenBurnedAnimProcedure.execute(this), this.tickCount);
			this.animationState13.animateWhen(AncientLeshenFinalkillAnimProcedure.execute(this), this.tickCount);
			this.animationState14.animateWhen(DeathProcedure.execute(this), this.tickCount);
		}
	}

	/**
	 * The per-tick procedure is called from baseTick, so it runs on both the logical client and
	 * the server, each time after the base tick.
	 */
	@Override
	public void baseTick() {
		super.baseTick();
		AncientLeshenOnTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	@Override
	public boolean canDrownInFluidType(FluidType type) {
		return false;
	}

	/**
	 * Together with the fluid overrides above, this stops water currents from moving the boss.
	 */
	@Override
	public boolean isPushedByFluid() {
		return false;
	}

	@Override
	public void startSeenByPlayer(ServerPlayer player) {
		super.startSeenByPlayer(player);
		this.bossInfo.addPlayer(player);
	}

	@Override
	public void stopSeenByPlayer(ServerPlayer player) {
		super.stopSeenByPlayer(player);
		this.bossInfo.removePlayer(player);
	}

	/**
	 * On the server, a music message carrying this entity's id is sent to all players on every AI
	 * step while a boss music sound resolves.
	 */
	@Override
	public void aiStep() {
		super.aiStep();
		if (!this.level().isClientSide && this.getBossMusic() != null) {
			PacketDistributor.sendToAllPlayers(new MessageMusic(this.getId(), true));
		}
	}

	/**
	 * Block breaking happens at most once per armed countdown: on the step where it reaches 0, and
	 * only if the entity is allowed to grief.
	 */
	@Override
	public void customServerAiStep() {
		super.customServerAiStep();
		// after being hurt, break surrounding blocks once the countdown runs out
		if (this.destroyBlocksTick > 0) {
			--this.destroyBlocksTick;
			if (this.destroyBlocksTick == 0 && EventHooks.canEntityGrief(this.level(), this)) {
				boolean flag = false;
				// Half the width plus one, floored, gives the horizontal reach. A width of 2.0
				// gives i = 2, a 5 by 5 column; a height of 4.5 gives j = 4, covering the feet
				// layer and the four layers above it.
				int i = Mth.floor(this.getBbWidth() / 2.0F + 1.0F);
				int j = Mth.floor(this.getBbHeight());
				for (BlockPos blockpos : BlockPos.betweenClosed(this.getBlockX() - i, this.getBlockY(), this.getBlockZ() - i, this.getBlockX() + i, this.getBlockY() + j, this.getBlockZ() + i)) {
					BlockState blockstate = this.level().getBlockState(blockpos);
					// A block breaks only if it allows this entity to destroy it, is not in the
					// wither-immune tag, and the destroy event is not cancelled; broken blocks
					// drop as items.
					if (blockstate.canEntityDestroy(this.level(), blockpos, this) && !blockstate.is(BlockTags.WITHER_IMMUNE) && EventHooks.onEntityDestroyBlock(this, blockpos, blockstate)) {
						// destroyBlock comes first in the OR so that it is called for every block
						// even after one has already broken.
						flag = this.level().destroyBlock(blockpos, true, this) || flag;
					}
				}
				if (flag) {
					// The level event is raised once per sweep, and only if at least one block
					// actually broke.
					this.level().levelEvent(null, 1022, this.blockPosition(), 0);
				}
			}
		}
		// Progress is the fraction of health left; for example, 240 of 480 shows half a bar.
		this.bossInfo.setProgress(this.getHealth() / this.getMaxHealth());
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	/**
	 * Knockback resistance of 1 means full resistance. With the 0.6 damage factor in hurt, 480
	 * health takes 800 points of incoming damage before the scaling, ahead of armor and other
	 * reductions applied later in the damage process.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.25);
		builder = builder.add(Attributes.MAX_HEALTH, 480);
		builder = builder.add(Attributes.ARMOR, 14);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 22);
		builder = builder.add(Attributes.FOLLOW_RANGE, 80);
		builder = builder.add(Attributes.STEP_HEIGHT, 1);
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 1);
		builder = builder.add(Attributes.ATTACK_KNOCKBACK, 3);
		return builder;
	}
}
