/*
 * Defines a tamable grazing mob with no attack goals, whose panic, breeding, strolling and looking
 * goals run only when its free-state procedure allows. Its follow state, action string and antler
 * timer are synced, saved under "Data"-prefixed keys and restored only when present. A stranger
 * holding wheat may tame it, and the owner's other clicks cycle the follow state through a shared
 * helper. The client tick turns attack and baby conditions into animation states. It never
 * despawns.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.dalvotro.abyssoulswildlife.procedures.IsBabyProcedure;
import net.dalvotro.abyssoulswildlife.procedures.ReindeerAttackAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.ReindeerFreeStateProcedure;
import net.dalvotro.abyssoulswildlife.procedures.ReindeerIsFollowingOwnerProcedure;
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
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.EventHooks;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Tamable reindeer, hunted by wolves and polar bears (EntityAdditionalGoalProcedure). It has no
 * on-tick procedure, so its action stays "free" and its antler timer at 0.
 */
public class ReindeerEntity extends TamableAnimal {
	/**
	 * Synced fields that need a definition in defineSynchedData and a matching save key each.
	 */
	public static final EntityDataAccessor<String> DATA_CurrentAction = SynchedEntityData.defineId(ReindeerEntity.class, EntityDataSerializers.STRING);
	public static final EntityDataAccessor<String> DATA_FollowState = SynchedEntityData.defineId(ReindeerEntity.class, EntityDataSerializers.STRING);
	public static final EntityDataAccessor<Integer> DATA_haveantlertime = SynchedEntityData.defineId(ReindeerEntity.class, EntityDataSerializers.INT);

	public final AnimationState animationState1 = new AnimationState();
	public final AnimationState animationState2 = new AnimationState();

	/**
	 * Killing it drops 3 experience points.
	 */
	public ReindeerEntity(EntityType<ReindeerEntity> type, Level world) {
		super(type, world);
		xpReward = 3;
		setNoAi(false);
		// Together with removeWhenFarAway returning false, this keeps it from ever despawning.
		setPersistenceRequired();
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_CurrentAction, "free");
		// Taming sets "follow"; the owner's clicks then cycle follow, stay and free.
		builder.define(DATA_FollowState, "free");
		// Below 0 the antlers are shed (ReindeerNoAntlerProcedure).
		builder.define(DATA_haveantlertime, 0);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Flees at speed 1.5 when hurt, but only while the free-state check passes, so a reindeer
		// in another state does not bolt.
		this.goalSelector.addGoal(1, new PanicGoal(this, 1.5) {
			@Override
			public boolean canUse() {
				return super.canUse() && ReindeerFreeStateProcedure.execute(ReindeerEntity.this);
			}
		});
		// Speed 1.2. It starts following beyond 10 blocks and stops within 3 blocks, gated on the
		// follow state.
		this.goalSelector.addGoal(4, new FollowOwnerGoal(this, 1.2, 10, 3) {
			@Override
			public boolean canUse() {
				return super.canUse() && ReindeerIsFollowingOwnerProcedure.execute(ReindeerEntity.this);
			}
		});
		// Breeding, following a parent, strolling and looking are all gated by the same free-state
		// check, so a staying or following reindeer does none of them.
		this.goalSelector.addGoal(5, new BreedGoal(this, 1) {
			@Override
			public boolean canUse() {
				return super.canUse() && ReindeerFreeStateProcedure.execute(ReindeerEntity.this);
			}
		});
		this.goalSelector.addGoal(6, new FollowParentGoal(this, 1) {
			@Override
			public boolean canUse() {
				return super.canUse() && ReindeerFreeStateProcedure.execute(ReindeerEntity.this);
			}
		});
		this.goalSelector.addGoal(7, new RandomStrollGoal(this, 0.8) {
			@Override
			public boolean canUse() {
				return super.canUse() && ReindeerFreeStateProcedure.execute(ReindeerEntity.this);
			}
		});
		this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, (float) 6) {
			@Override
			public boolean canUse() {
				return super.canUse() && ReindeerFreeStateProcedure.execute(ReindeerEntity.this);
			}
		});
		this.goalSelector.addGoal(9, new RandomLookAroundGoal(this) {
			@Override
			public boolean canUse() {
				return super.canUse() && ReindeerFreeStateProcedure.execute(ReindeerEntity.this);
			}
		});
		// Swimming up competes only for the jump control, so it runs alongside the others despite
		// its priority.
		this.goalSelector.addGoal(10, new FloatGoal(this));
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public SoundEvent getAmbientSound() {
		// Sounds are looked up by id in the registry on each call.
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:reindeer_ambient"));
	}

	@Override
	public SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:reindeer_hurt"));
	}

	@Override
	public SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:reindeer_death"));
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		// Save keys must stay identical to those in readAdditionalSaveData.
		compound.putString("DataCurrentAction", this.entityData.get(DATA_CurrentAction));
		compound.putString("DataFollowState", this.entityData.get(DATA_FollowState));
		compound.putInt("Datahaveantlertime", this.entityData.get(DATA_haveantlertime));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// A missing key keeps the default, so the antler timer stays at 0 for a save without it.
		if (compound.contains("DataCurrentAction"))
			this.entityData.set(DATA_CurrentAction, compound.getString("DataCurrentAction"));
		if (compound.contains("DataFollowState"))
			this.entityData.set(DATA_FollowState, compound.getString("DataFollowState"));
		if (compound.contains("Datahaveantlertime"))
			this.entityData.set(DATA_haveantlertime, compound.getInt("Datahaveantlertime"));
	}

	/**
	 * A stranger holding wheat feeds it, and one try in three tames it. The owner's other clicks
	 * cycle the follow state follow → stay → free → follow.
	 */
	@Override
	public InteractionResult mobInteract(Player sourceentity, InteractionHand hand) {
		// An untamed reindeer fed wheat always consumes it, and only the server rolls for taming;
		// a cancelled tame event blocks it. An owner holding wheat falls through to the parent for
		// breeding and healing instead of cycling the state.
		ItemStack itemstack = sourceentity.getItemInHand(hand);
		if (this.isFood(itemstack) && !this.isTame()) {
			this.usePlayerItem(sourceentity, hand, itemstack);
			if (!this.level().isClientSide() && this.random.nextInt(3) == 0 && !EventHooks.onAnimalTame(this, sourceentity))
				this.tame(sourceentity);
			// Both sides report success, so the client swings even when taming fails.
			return InteractionResult.sidedSuccess(this.level().isClientSide());
		}
		if (this.isOwnedBy(sourceentity) && !this.isFood(itemstack))
			return TamedAnimalHelper.cycleFollowState(this, DATA_FollowState, sourceentity);
		return super.mobInteract(sourceentity, hand);
	}

	@Override
	public void tick() {
		super.tick();
		// Client only: the attack animation follows its procedure, and the second state runs for
		// as long as the reindeer is a baby.
		if (this.level().isClientSide()) {
			animationState1.animateWhen(ReindeerAttackAnimProcedure.execute(this), this.tickCount);
			animationState2.animateWhen(IsBabyProcedure.execute(this), this.tickCount);
		}
	}

	@Override
	public AgeableMob getBreedOffspring(ServerLevel serverWorld, AgeableMob ageable) {
		// Offspring are finalized with the BREEDING reason.
		ReindeerEntity retval = AbyssoulsWildlifeModEntities.REINDEER.get().create(serverWorld);
		retval.finalizeSpawn(serverWorld, serverWorld.getCurrentDifficultyAt(retval.blockPosition()), MobSpawnType.BREEDING, null);
		return retval;
	}

	@Override
	public boolean isFood(ItemStack stack) {
		// Builds a new wheat ingredient on every call; only wheat passes, for both taming and
		// breeding.
		return Ingredient.of(new ItemStack(Items.WHEAT)).test(stack);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// 20 health is ten hearts. Step height 1 lets it walk up full blocks. No attack damage is
		// added.
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.25);
		builder = builder.add(Attributes.MAX_HEALTH, 20);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.FOLLOW_RANGE, 16);
		builder = builder.add(Attributes.STEP_HEIGHT, 1);
		return builder;
	}
}
