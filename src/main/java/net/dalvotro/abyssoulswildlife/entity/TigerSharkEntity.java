/*
 * A fish-fed shark that moves only through water. It fights back when hurt, and while
 * TigerSharkIshungryProcedure allows it, it also hunts players. Its other goals start only while
 * TigerSharkFreeStateProcedure allows. Its four synced values (action, scale, hunger, skin) are
 * saved to NBT and restored when present. TigerSharkSpawnProcedure runs in finalizeSpawn, for wild
 * and bred sharks alike. Every kill the shark scores runs TigerSharkKillOtherProcedure. On the
 * client, tick() plays the bite animation chosen by TigerSharkBiteAnimProcedure.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.dalvotro.abyssoulswildlife.procedures.TigerSharkBiteAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.TigerSharkFreeStateProcedure;
import net.dalvotro.abyssoulswildlife.procedures.TigerSharkIshungryProcedure;
import net.dalvotro.abyssoulswildlife.procedures.TigerSharkKillOtherProcedure;
import net.dalvotro.abyssoulswildlife.procedures.TigerSharkSpawnProcedure;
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
 * Tiger shark. It has no tick procedure: its action stays "free", hunger only changes on a kill,
 * and its Scale is drawn by the renderer but never applied to its health or damage.
 */
public class TigerSharkEntity extends Animal {
	/**
	 * This starts as "free", the value the free-state procedure reads for every goal.
	 */
	public static final EntityDataAccessor<String> DATA_CurrentAction = SynchedEntityData.defineId(TigerSharkEntity.class, EntityDataSerializers.STRING);
	public static final EntityDataAccessor<Integer> DATA_Scale = SynchedEntityData.defineId(TigerSharkEntity.class, EntityDataSerializers.INT);
	/**
	 * Hunger is an int saved as "Datahunger". It is changed only by the procedures, never in this
	 * class.
	 */
	public static final EntityDataAccessor<Integer> DATA_hunger = SynchedEntityData.defineId(TigerSharkEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_skintype = SynchedEntityData.defineId(TigerSharkEntity.class, EntityDataSerializers.INT);

	/**
	 * This is the only animation state, the bite, driven on the client.
	 */
	public final AnimationState animationState1 = new AnimationState();

	public TigerSharkEntity(EntityType<TigerSharkEntity> type, Level world) {
		super(type, world);
		// Killing the shark drops 8 experience.
		xpReward = 8;
		setNoAi(false);
		// The move control matches the sperm whale's: turn limits 85 and 10, speed factor 0.02 in
		// water and 0.1 out of it, gravity on.
		this.moveControl = new SmoothSwimmingMoveControl(this, 85, 10, 0.02F, 0.1F, true);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_CurrentAction, "free");
		builder.define(DATA_Scale, 0);
		// A new shark starts fed, as a kill leaves it; it is then hungry only when hurt.
		builder.define(DATA_hunger, 20);
		builder.define(DATA_skintype, 0);
	}

	@Override
	protected PathNavigation createNavigation(Level world) {
		// Paths are planned through water only.
		return new WaterBoundPathNavigation(this, world);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Retaliation has priority 1, so a shark that is hit turns on its attacker before it looks
		// for players.
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
		// The arguments are must see true and must reach false: a player has to be in sight but
		// need not be reachable by a path.
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true, false) {
			@Override
			public boolean canUse() {
				// Hunger is checked only when a new target is picked. TargetGoal's
				// canContinueToUse does not call canUse, so a player already targeted stays
				// targeted after the shark eats.
				return super.canUse() && TigerSharkIshungryProcedure.execute(TigerSharkEntity.this);
			}
		});
		// No tick procedure deals the shark's damage, so this goal chases and hits as usual.
		this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2, true) {
			@Override
			public boolean canUse() {
				// The inherited canContinueToUse keeps an attack going once it has started, even
				// if the free state changes.
				return super.canUse() && TigerSharkFreeStateProcedure.execute(TigerSharkEntity.this);
			}
		});
		this.goalSelector.addGoal(2, new BreedGoal(this, 1) {
			@Override
			public boolean canUse() {
				return super.canUse() && TigerSharkFreeStateProcedure.execute(TigerSharkEntity.this);
			}
		});
		this.goalSelector.addGoal(3, new RandomSwimmingGoal(this, 1, 40) {
			@Override
			public boolean canUse() {
				return super.canUse() && TigerSharkFreeStateProcedure.execute(TigerSharkEntity.this);
			}
		});
		this.goalSelector.addGoal(4, new RandomLookAroundGoal(this) {
			@Override
			public boolean canUse() {
				return super.canUse() && TigerSharkFreeStateProcedure.execute(TigerSharkEntity.this);
			}
		});
	}

	@Override
	public boolean canBreatheUnderwater() {
		return true;
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData livingdata) {
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		// Unlike the whale's spawn procedure, this one also receives the level accessor. It runs
		// after the vanilla setup, so it can override that setup.
		TigerSharkSpawnProcedure.execute(world, this);
		return retval;
	}

	@Override
	public void awardKillScore(Entity entity, int score, DamageSource damageSource) {
		// Vanilla calls this on the killer when its victim dies, on the server. The kill procedure
		// therefore runs for any entity the shark kills, not only players.
		super.awardKillScore(entity, score, damageSource);
		TigerSharkKillOtherProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		compound.putString("DataCurrentAction", this.entityData.get(DATA_CurrentAction));
		compound.putInt("DataScale", this.entityData.get(DATA_Scale));
		// The keys are the save format; renaming one makes older saves fall back to the defaults.
		compound.putInt("Datahunger", this.entityData.get(DATA_hunger));
		compound.putInt("Dataskintype", this.entityData.get(DATA_skintype));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// A missing key leaves the default from defineSynchedData, for example a hunger of 20.
		if (compound.contains("DataCurrentAction"))
			this.entityData.set(DATA_CurrentAction, compound.getString("DataCurrentAction"));
		if (compound.contains("DataScale"))
			this.entityData.set(DATA_Scale, compound.getInt("DataScale"));
		if (compound.contains("Datahunger"))
			this.entityData.set(DATA_hunger, compound.getInt("Datahunger"));
		if (compound.contains("Dataskintype"))
			this.entityData.set(DATA_skintype, compound.getInt("Dataskintype"));
	}

	@Override
	public void tick() {
		super.tick();
		if (this.level().isClientSide()) {
			// animateWhen starts the bite with tickCount as its start time while the procedure
			// returns true, and stops it when it returns false.
			this.animationState1.animateWhen(TigerSharkBiteAnimProcedure.execute(this), this.tickCount);
		}
	}

	@Override
	public AgeableMob getBreedOffspring(ServerLevel serverWorld, AgeableMob ageable) {
		// BREEDING passes through finalizeSpawn, so a pup also runs the spawn procedure.
		TigerSharkEntity retval = AbyssoulsWildlifeModEntities.TIGER_SHARK.get().create(serverWorld);
		retval.finalizeSpawn(serverWorld, serverWorld.getCurrentDifficultyAt(retval.blockPosition()), MobSpawnType.BREEDING, null);
		return retval;
	}

	@Override
	public boolean isFood(ItemStack stack) {
		// Any item tagged as fish breeds or feeds the shark.
		return stack.is(ItemTags.FISHES);
	}

	/**
	 * The body is empty, so no spawn placement is registered here.
	 */
	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.9);
		builder = builder.add(Attributes.MAX_HEALTH, 40);
		builder = builder.add(Attributes.ARMOR, 0);
		// MeleeAttackGoal hits through vanilla doHurtTarget, so each bite deals these 6 points
		// before armor.
		builder = builder.add(Attributes.ATTACK_DAMAGE, 6);
		// The player search reaches only 24 blocks, and HurtByTargetGoal keeps tracking within the
		// same range.
		builder = builder.add(Attributes.FOLLOW_RANGE, 24);
		return builder;
	}
}
