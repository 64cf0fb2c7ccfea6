/*
 * Tamable tiger that eats raw meat and fights through vanilla goals: a plain MeleeAttackGoal lands
 * its hits. Target goals defend the owner, retaliate, and let SiberianTigerTurnHostileProcedure
 * decide when the nearest player becomes prey. Following the owner is gated by
 * SiberianTigerFollowingOwnerProcedure and every other movement goal by
 * SiberianTigerFreeStateProcedure, so the follow state chosen through mobInteract decides which
 * can begin. Four synched values are saved and restored, and each tick the client maps nine
 * procedure results onto animation states.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.dalvotro.abyssoulswildlife.procedures.IsBabyProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SiberianTigerBiteAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SiberianTigerClaw1AnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SiberianTigerClaw2AnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SiberianTigerDodgeAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SiberianTigerFollowingOwnerProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SiberianTigerFreeStateProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SiberianTigerLeapAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SiberianTigerRestProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SiberianTigerRoarAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SiberianTigerTurnHostileProcedure;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.EventHooks;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * The tiger has no tick procedure: nothing in the mod sets its actions, hunger or dodge cooldown,
 * so they keep their defaults ("free", 0, 0) and it fights with the plain melee goal. The eye
 * layers of the renderer read the same state.
 */
public class SiberianTigerEntity extends TamableAnimal {
	/**
	 * Each key needs its default in defineSynchedData before any get or set, and is saved under
	 * its name prefixed with Data, as in Datahunger.
	 */
	public static final EntityDataAccessor<String> DATA_CurrentAction = SynchedEntityData.defineId(SiberianTigerEntity.class, EntityDataSerializers.STRING);
	public static final EntityDataAccessor<String> DATA_FollowState = SynchedEntityData.defineId(SiberianTigerEntity.class, EntityDataSerializers.STRING);
	/**
	 * DodgeCooldown and hunger are ints that this class only saves and restores.
	 */
	public static final EntityDataAccessor<Integer> DATA_DodgeCooldown = SynchedEntityData.defineId(SiberianTigerEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_hunger = SynchedEntityData.defineId(SiberianTigerEntity.class, EntityDataSerializers.INT);

	/**
	 * Client-side clocks set in tick(); animateWhen starts a stopped state when its test is true
	 * and stops it when false, and animationState0 is kept running at all times.
	 */
	public final AnimationState animationState0 = new AnimationState();
	public final AnimationState animationState3 = new AnimationState();
	public final AnimationState animationState4 = new AnimationState();
	public final AnimationState animationState5 = new AnimationState();
	public final AnimationState animationState6 = new AnimationState();
	public final AnimationState animationState7 = new AnimationState();
	public final AnimationState animationState8 = new AnimationState();
	public final AnimationState animationState9 = new AnimationState();
	public final AnimationState animationState10 = new AnimationState();

	public SiberianTigerEntity(EntityType<SiberianTigerEntity> type, Level world) {
		super(type, world);
		xpReward = 5;
		setNoAi(false);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_CurrentAction, "free");
		// Taming sets "follow"; until then the tiger is neither following nor staying.
		builder.define(DATA_FollowState, "free");
		builder.define(DATA_DodgeCooldown, 0);
		builder.define(DATA_hunger, 0);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Targets in priority order: the owner's attacker, the owner's target, anything that hurt
		// the tiger, then a player picked by the hostility check.
		this.targetSelector.addGoal(1, new OwnerHurtByTargetGoal(this));
		this.targetSelector.addGoal(2, new OwnerHurtTargetGoal(this));
		this.targetSelector.addGoal(3, new HurtByTargetGoal(this));
		// A hungry wild adult hunts players at night.
		this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, Player.class, true, true) {
			@Override
			public boolean canUse() {
				return super.canUse() && SiberianTigerTurnHostileProcedure.execute(SiberianTigerEntity.this.level(), SiberianTigerEntity.this);
			}
		});
		// FloatGoal at priority 0 is ungated, so the tiger swims upward in water whatever its
		// state.
		this.goalSelector.addGoal(0, new FloatGoal(this));
		// Speed 1.3, starting when the owner is beyond 10 blocks and stopping within 2; gated by
		// its own procedure rather than the free-state one.
		this.goalSelector.addGoal(1, new FollowOwnerGoal(this, 1.3, 10, 2) {
			@Override
			public boolean canUse() {
				return super.canUse() && SiberianTigerFollowingOwnerProcedure.execute(SiberianTigerEntity.this);
			}
		});
		// canPerformAttack is inherited, so once close enough this goal calls doHurtTarget itself,
		// with the 8 attack damage from createAttributes. Only the start is gated;
		// canContinueToUse is inherited, so a chase under way continues after the free-state
		// procedure would refuse.
		this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.6, false) {
			@Override
			public boolean canUse() {
				return super.canUse() && SiberianTigerFreeStateProcedure.execute(SiberianTigerEntity.this);
			}
		});
		// Breeding, following parents, land-preferring strolls at 0.8 speed and looking at players
		// within 8 blocks all share the free-state gate.
		this.goalSelector.addGoal(3, new BreedGoal(this, 1) {
			@Override
			public boolean canUse() {
				return super.canUse() && SiberianTigerFreeStateProcedure.execute(SiberianTigerEntity.this);
			}
		});
		this.goalSelector.addGoal(4, new FollowParentGoal(this, 1) {
			@Override
			public boolean canUse() {
				return super.canUse() && SiberianTigerFreeStateProcedure.execute(SiberianTigerEntity.this);
			}
		});
		this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.8) {
			@Override
			public boolean canUse() {
				return super.canUse() && SiberianTigerFreeStateProcedure.execute(SiberianTigerEntity.this);
			}
		});
		this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, (float) 8) {
			@Override
			public boolean canUse() {
				return super.canUse() && SiberianTigerFreeStateProcedure.execute(SiberianTigerEntity.this);
			}
		});
		this.goalSelector.addGoal(7, new RandomLookAroundGoal(this) {
			@Override
			public boolean canUse() {
				return super.canUse() && SiberianTigerFreeStateProcedure.execute(SiberianTigerEntity.this);
			}
		});
	}

	@Override
	public SoundEvent getAmbientSound() {
		// One set of sounds serves every tiger, adult or cub.
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:tiger_ambient"));
	}

	@Override
	public SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:tiger_hurt"));
	}

	@Override
	public SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:tiger_death"));
	}

	@Override
	public InteractionResult mobInteract(Player sourceentity, InteractionHand hand) {
		ItemStack itemstack = sourceentity.getItemInHand(hand);
		// Only a wild tiger takes this branch; one piece of meat is used up on both sides every
		// try, and the server tames on a nextInt(3) roll of 0 unless an onAnimalTame listener
		// cancels it.
		if (!this.isTame() && this.isFood(itemstack)) {
			this.usePlayerItem(sourceentity, hand, itemstack);
			if (!this.level().isClientSide() && this.random.nextInt(3) == 0 && !EventHooks.onAnimalTame(this, sourceentity))
				this.tame(sourceentity);
			// sidedSuccess gives SUCCESS on the client, so the hand swings, and CONSUME on the
			// server.
			return InteractionResult.sidedSuccess(this.level().isClientSide());
		}
		// There is no riding, so every owner click without meat goes to the follow-state cycle;
		// meat in the owner's hand falls through to the inherited handling.
		if (this.isOwnedBy(sourceentity) && !this.isFood(itemstack))
			return TamedAnimalHelper.cycleFollowState(this, DATA_FollowState, sourceentity);
		return super.mobInteract(sourceentity, hand);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		// The four keys here must match readAdditionalSaveData, or a value reverts to its default
		// on load.
		compound.putString("DataCurrentAction", this.entityData.get(DATA_CurrentAction));
		compound.putString("DataFollowState", this.entityData.get(DATA_FollowState));
		compound.putInt("DataDodgeCooldown", this.entityData.get(DATA_DodgeCooldown));
		compound.putInt("Datahunger", this.entityData.get(DATA_hunger));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// Keys absent from the save are skipped and keep their defaults.
		if (compound.contains("DataCurrentAction"))
			this.entityData.set(DATA_CurrentAction, compound.getString("DataCurrentAction"));
		if (compound.contains("DataFollowState"))
			this.entityData.set(DATA_FollowState, compound.getString("DataFollowState"));
		if (compound.contains("DataDodgeCooldown"))
			this.entityData.set(DATA_DodgeCooldown, compound.getInt("DataDodgeCooldown"));
		if (compound.contains("Datahunger"))
			this.entityData.set(DATA_hunger, compound.getInt("Datahunger"));
	}

	@Override
	public void tick() {
		super.tick();
		if (this.level().isClientSide()) {
			// animationState0 is only ever given true, so it starts on the first client tick and
			// is never stopped.
			this.animationState0.animateWhen(true, this.tickCount);
			// The other eight follow their procedures; several can be true at once, since nothing
			// here makes them exclude each other.
			this.animationState3.animateWhen(SiberianTigerBiteAnimProcedure.execute(this), this.tickCount);
			this.animationState4.animateWhen(SiberianTigerClaw1AnimProcedure.execute(this), this.tickCount);
			this.animationState5.animateWhen(SiberianTigerLeapAnimProcedure.execute(this), this.tickCount);
			this.animationState6.animateWhen(SiberianTigerClaw2AnimProcedure.execute(this), this.tickCount);
			this.animationState7.animateWhen(SiberianTigerRestProcedure.execute(this), this.tickCount);
			this.animationState8.animateWhen(SiberianTigerDodgeAnimProcedure.execute(this), this.tickCount);
			this.animationState9.animateWhen(SiberianTigerRoarAnimProcedure.execute(this), this.tickCount);
			this.animationState10.animateWhen(IsBabyProcedure.execute(this), this.tickCount);
		}
	}

	@Override
	public AgeableMob getBreedOffspring(ServerLevel serverWorld, AgeableMob ageable) {
		SiberianTigerEntity retval = AbyssoulsWildlifeModEntities.SIBERIAN_TIGER.get().create(serverWorld);
		// Nothing is taken from the parents; the cub starts with the synched defaults, FollowState
		// "free" and hunger 0.
		retval.finalizeSpawn(serverWorld, serverWorld.getCurrentDifficultyAt(retval.blockPosition()), MobSpawnType.BREEDING, null);
		return retval;
	}

	@Override
	public boolean isFood(ItemStack stack) {
		// Raw meat decides taming, keeps the owner's click from cycling the follow state, and is
		// what the inherited breeding checks accept.
		return TamedAnimalHelper.isRawMeat(stack);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Follow range 32 sets how far goals such as the player-targeting one search; step height
		// 1 lets it climb full blocks, and knockback resistance 0.3 scales incoming knockback to 1
		// - 0.3 = 70 percent.
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
		builder = builder.add(Attributes.MAX_HEALTH, 45);
		builder = builder.add(Attributes.ARMOR, 2);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 8);
		builder = builder.add(Attributes.FOLLOW_RANGE, 32);
		builder = builder.add(Attributes.STEP_HEIGHT, 1);
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 0.3);
		return builder;
	}
}
