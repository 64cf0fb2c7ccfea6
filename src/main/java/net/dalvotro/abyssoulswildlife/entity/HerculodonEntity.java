/*
 * Defines a boss mob whose behaviour turns on three synched values: an action string, an action
 * timer and a phase. On the server, registerGoals puts the chase goal behind
 * HerculodonChaseStateProcedure and the wandering goals behind HerculodonFreeStateProcedure, so
 * the stored action decides whether it attacks or idles. On the client, tick asks one procedure
 * per animation state whether that state should play. The boss bar is filled from health each
 * server AI step and shown to every player that starts tracking the entity. The three values
 * survive saves through a pair of methods that must use the same tag keys.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.dalvotro.abyssoulswildlife.procedures.DeathProcedure;
import net.dalvotro.abyssoulswildlife.procedures.HerculodonBiteAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.HerculodonChargeAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.HerculodonChaseStateProcedure;
import net.dalvotro.abyssoulswildlife.procedures.HerculodonExecutionAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.HerculodonFinalkillAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.HerculodonFreeStateProcedure;
import net.dalvotro.abyssoulswildlife.procedures.HerculodonLaserAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.HerculodonLaserNochargeAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.HerculodonRageAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.HerculodonRipapartAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.HerculodonShortdashAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.HerculodonSpitAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.HerculodonSuckAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.HerculodonTailswip2AnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.HerculodonTailswipAnimProcedure;
import net.dalvotro.abyssoulswildlife.server.CustomServerBossEvent;
import net.dalvotro.abyssoulswildlife.server.MessageMusic;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Boss whose actions are read from the synched state below by the Herculodon Anim, State and
 * GlowingCondition procedures. Nothing in the mod sets its action yet, so it stays "free": it
 * wanders, looks around and picks targets, and the chase goal waits for the "chase" action.
 */
public class HerculodonEntity extends BossEntity {
	/**
	 * Each of these values is synced to clients and saved in addAdditionalSaveData. Phase 1 makes
	 * it glow for good.
	 */
	public static final EntityDataAccessor<String> DATA_CurrentAction = SynchedEntityData.defineId(HerculodonEntity.class, EntityDataSerializers.STRING);
	/**
	 * Slot ids come from the order of the defineId calls on this class, after those held by
	 * BossEntity and its supertypes, so these three lines must keep their order for client and
	 * server to agree.
	 */
	public static final EntityDataAccessor<Integer> DATA_ActionTime = SynchedEntityData.defineId(HerculodonEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_Phase = SynchedEntityData.defineId(HerculodonEntity.class, EntityDataSerializers.INT);
	/**
	 * Each state is bound to one condition in tick: state 0 has none and plays all the time, while
	 * states 1 to 14 each follow the procedure whose name matches the animation.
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
	public final AnimationState animationState12 = new AnimationState();
	public final AnimationState animationState13 = new AnimationState();
	public final AnimationState animationState14 = new AnimationState();
	/**
	 * Blue boss bar, drawn by CustomBossBar render type 2.
	 */
	private final CustomServerBossEvent bossInfo = new CustomServerBossEvent(this.getDisplayName(), BossEvent.BossBarColor.BLUE, false, 2);

	/**
	 * xpReward 500 is the experience dropped on death; setPersistenceRequired, together with
	 * removeWhenFarAway returning false, keeps the boss from despawning however far players go.
	 */
	public HerculodonEntity(EntityType<HerculodonEntity> type, Level world) {
		super(type, world);
		this.xpReward = 500;
		this.setNoAi(false);
		this.setPersistenceRequired();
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
		// super runs first so the inherited accessors are defined before these; a new boss starts
		// with the "free" action, timer 0 and phase 0, and a save without these keys keeps the
		// same values.
		super.defineSynchedData(builder);
		builder.define(DATA_CurrentAction, "free");
		builder.define(DATA_ActionTime, 0);
		builder.define(DATA_Phase, 0);
	}

	@Override
	protected void registerGoals() {
		// Target priority 0 turns on whatever hurt it. Priority 1 looks for the nearest player,
		// and the two true flags mean that player must be both visible and reachable by a path.
		super.registerGoals();
		this.targetSelector.addGoal(0, new HurtByTargetGoal(this));
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal(this, Player.class, true, true));
		// Speed 1.2 multiplies the 0.3 movement speed. The false flag makes it give up the chase
		// once it loses sight of the target. Because of &&, the chase-state procedure is only
		// asked after the vanilla checks have already found a target.
		this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2, false) {
			@Override
			public boolean canUse() {
				return super.canUse() && HerculodonChaseStateProcedure.execute(HerculodonEntity.this);
			}
		});
		// The strolling and looking goals share one gate, so they run only while
		// HerculodonFreeStateProcedure returns true, and at priorities 3 to 5 they give way to the
		// chase at 2.
		this.goalSelector.addGoal(3, new RandomStrollGoal(this, 0.8) {
			@Override
			public boolean canUse() {
				return super.canUse() && HerculodonFreeStateProcedure.execute(HerculodonEntity.this);
			}
		});
		// 16 is the range in blocks within which it turns to face a player.
		this.goalSelector.addGoal(4, new LookAtPlayerGoal(this, Player.class, (float) 16) {
			@Override
			public boolean canUse() {
				return super.canUse() && HerculodonFreeStateProcedure.execute(HerculodonEntity.this);
			}
		});
		this.goalSelector.addGoal(5, new RandomLookAroundGoal(this) {
			@Override
			public boolean canUse() {
				return super.canUse() && HerculodonFreeStateProcedure.execute(HerculodonEntity.this);
			}
		});
	}

	@Override
	protected boolean canPlayMusic() {
		return true;
	}

	@Override
	public SoundEvent getBossMusic() {
		// The id is looked up on every call, and aiStep sends its music message only when this
		// lookup finds a sound.
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:herculodon_bossmusic"));
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		// These keys must match the ones readAdditionalSaveData looks for, or the values reset to
		// their defaults after a reload.
		compound.putString("DataCurrentAction", this.entityData.get(DATA_CurrentAction));
		compound.putInt("DataActionTime", this.entityData.get(DATA_ActionTime));
		compound.putInt("DataPhase", this.entityData.get(DATA_Phase));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// Each value is set only when its key is present, so a save without one keeps the default
		// from defineSynchedData.
		if (compound.contains("DataCurrentAction"))
			this.entityData.set(DATA_CurrentAction, compound.getString("DataCurrentAction"));
		if (compound.contains("DataActionTime"))
			this.entityData.set(DATA_ActionTime, compound.getInt("DataActionTime"));
		if (compound.contains("DataPhase"))
			this.entityData.set(DATA_Phase, compound.getInt("DataPhase"));
	}

	@Override
	public void tick() {
		// animateWhen starts a state at the current tickCount the first tick its condition is true
		// and stops it when the condition is false, so state 0 starts once and never stops.
		super.tick();
		// Animation states only exist on the client; animationState0 (idle) runs all the time.
		if (this.level().isClientSide()) {
			this.animationState0.animateWhen(true, this.tickCount);
			this.animationState1.animateWhen(HerculodonBiteAnimProcedure.execute(this), this.tickCount);
			this.animationState2.animateWhen(HerculodonChargeAnimProcedure.execute(this), this.tickCount);
			this.animationState3.animateWhen(HerculodonExecutionAnimProcedure.execute(this), this.tickCount);
			this.animationState4.animateWhen(HerculodonFinalkillAnimProcedure.execute(this), this.tickCount);
			this.animationState5.animateWhen(HerculodonLaserAnimProcedure.execute(this), this.tickCount);
			this.animationState6.animateWhen(HerculodonLaserNochargeAnimProcedure.execute(this), this.tickCount);
			this.animationState7.animateWhen(HerculodonRageAnimProcedure.execute(this), this.tickCount);
			this.animationState8.animateWhen(HerculodonRipapartAnimProcedure.execute(this), this.tickCount);
			this.animationState9.animateWhen(HerculodonShortdashAnimProcedure.execute(this), this.tickCount);
			this.animationState10.animateWhen(HerculodonSpitAnimProcedure.execute(this), this.tickCount);
			this.animationState11.animateWhen(HerculodonSuckAnimProcedure.execute(this), this.tickCount);
			this.animationState12.animateWhen(HerculodonTailswipAnimProcedure.execute(this), this.tickCount);
			this.animationState13.animateWhen(HerculodonTailswip2AnimProcedure.execute(this), this.tickCount);
			this.animationState14.animateWhen(DeathProcedure.execute(this), this.tickCount);
		}
	}

	@Override
	public void startSeenByPlayer(ServerPlayer player) {
		// Bar membership follows tracking: a player sees the bar while this entity is sent to
		// their client and loses it when tracking stops.
		super.startSeenByPlayer(player);
		this.bossInfo.addPlayer(player);
	}

	@Override
	public void stopSeenByPlayer(ServerPlayer player) {
		super.stopSeenByPlayer(player);
		this.bossInfo.removePlayer(player);
	}

	@Override
	public void aiStep() {
		super.aiStep();
		// Like the Ancient Leshen, it keeps its music going with a message to all players on
		// every server AI step.
		if (!this.level().isClientSide && this.getBossMusic() != null) {
			PacketDistributor.sendToAllPlayers(new MessageMusic(this.getId(), true));
		}
	}

	@Override
	public void customServerAiStep() {
		// Progress is current health over max health; for example, 450 / 600 = 0.75 leaves the bar
		// three quarters full.
		super.customServerAiStep();
		this.bossInfo.setProgress(this.getHealth() / this.getMaxHealth());
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	/**
	 * Max health 600 is the denominator of the bar progress. Knockback resistance 1 is the full
	 * value, so hits never push it back, and follow range 64 is how far it searches for and keeps
	 * tracking targets.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
		builder = builder.add(Attributes.MAX_HEALTH, 600);
		builder = builder.add(Attributes.ARMOR, 14);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 24);
		builder = builder.add(Attributes.FOLLOW_RANGE, 64);
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 1);
		return builder;
	}
}
