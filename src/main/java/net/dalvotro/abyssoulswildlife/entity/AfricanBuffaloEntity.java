/*
 * Defines an animal mob whose behaviour comes from a layered goal list, three synced data values
 * and calls to procedure classes. Most goals wrap a stock goal and add a procedure check to
 * canUse, so both the vanilla condition and the procedure result must be true for the goal to
 * start. The synced action time, current action and in-water time start at 0, "free" and 300, are
 * kept in entity data so client and server see the same values, and are written to and read back
 * from NBT. Each tick, baseTick hands the entity to a procedure on both sides, while tick drives
 * six client-side animation states from procedure results.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.dalvotro.abyssoulswildlife.entity.ai.AdvancedFindWater;
import net.dalvotro.abyssoulswildlife.entity.ai.LeaveWaterGoal;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.dalvotro.abyssoulswildlife.procedures.AfricanBuffaloAttackProcedure;
import net.dalvotro.abyssoulswildlife.procedures.AfricanBuffaloChargeAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.AfricanBuffaloFindWaterProcedure;
import net.dalvotro.abyssoulswildlife.procedures.AfricanBuffaloFreeStateProcedure;
import net.dalvotro.abyssoulswildlife.procedures.AfricanBuffaloLeaveWaterProcedure;
import net.dalvotro.abyssoulswildlife.procedures.BuffaloOnTickProcedure;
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
import net.minecraft.world.entity.Entity;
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
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class AfricanBuffaloEntity extends Animal {
	/**
	 * The accessors are bound to this class, and each needs a default in defineSynchedData before
	 * any get or set, or the entity data lookup fails.
	 */
	public static final EntityDataAccessor<Integer> DATA_ActionTime = SynchedEntityData.defineId(AfricanBuffaloEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<String> DATA_CurrentAction = SynchedEntityData.defineId(AfricanBuffaloEntity.class, EntityDataSerializers.STRING);
	public static final EntityDataAccessor<Integer> DATA_inwaterTime = SynchedEntityData.defineId(AfricanBuffaloEntity.class, EntityDataSerializers.INT);

	/**
	 * These states advance only on the client: tick starts or stops each one every tick through
	 * animateWhen, using tickCount as the start time.
	 */
	public final AnimationState animationState1 = new AnimationState();
	public final AnimationState animationState2 = new AnimationState();
	public final AnimationState animationState3 = new AnimationState();
	public final AnimationState animationState4 = new AnimationState();
	public final AnimationState animationState5 = new AnimationState();
	public final AnimationState animationState6 = new AnimationState();

	public AfricanBuffaloEntity(EntityType<AfricanBuffaloEntity> type, Level world) {
		super(type, world);
		xpReward = 3;
		setNoAi(false);
		// Together with removeWhenFarAway returning false, this keeps the entity loaded in the
		// world instead of letting it despawn when no player is near.
		setPersistenceRequired();
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		// Saved entities overwrite these defaults in readAdditionalSaveData only for keys present
		// in their NBT, so a missing key leaves the default here in place.
		builder.define(DATA_ActionTime, 0);
		builder.define(DATA_CurrentAction, "free");
		builder.define(DATA_inwaterTime, 300);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Priority 1 makes panic outrank every other goal; it starts only when the stock panic
		// condition holds and IsBabyProcedure also returns true.
		this.goalSelector.addGoal(1, new PanicGoal(this, 1.2) {
			@Override
			public boolean canUse() {
				double x = AfricanBuffaloEntity.this.getX();
				double y = AfricanBuffaloEntity.this.getY();
				double z = AfricanBuffaloEntity.this.getZ();
				Entity entity = AfricanBuffaloEntity.this;
				Level world = AfricanBuffaloEntity.this.level();
				return super.canUse() && IsBabyProcedure.execute(entity);
			}
		});
		// The empty class arrays exclude nothing: the mob targets whoever hurt it, and
		// setAlertOthers makes nearby mobs of the same type target that attacker too.
		this.targetSelector.addGoal(2, (new HurtByTargetGoal(this, new Class[0])).setAlertOthers(new Class[0]));
		// A speed modifier of 2 doubles base movement while chasing, e.g. 0.22 × 2 = 0.44; passing
		// false means the goal does not keep pursuing once its path is done.
		this.goalSelector.addGoal(3, new MeleeAttackGoal(this, 2, false) {
			@Override
			protected boolean canPerformAttack(LivingEntity entity) {
				return this.isTimeToAttack() && this.mob.distanceToSqr(entity) < (double) 0 && this.mob.getSensing().hasLineOfSight(entity);
			}

			@Override
			public boolean canUse() {
				double x = AfricanBuffaloEntity.this.getX();
				double y = AfricanBuffaloEntity.this.getY();
				double z = AfricanBuffaloEntity.this.getZ();
				Entity entity = AfricanBuffaloEntity.this;
				Level world = AfricanBuffaloEntity.this.level();
				// The free-state procedure gates this goal and also breeding, following the
				// parent, looking, strolling and floating, so a false result halts all of them
				// together while panic, targeting and the water goals stay available.
				return super.canUse() && AfricanBuffaloFreeStateProcedure.execute(entity);
			}
		});
		// All three target goals share priority 4 in the target selector, and both true flags
		// require the target to be visible and reachable by a path before it is chosen.
		this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, Raider.class, true, true));
		this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, Zombie.class, true, true));
		this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, Skeleton.class, true, true));
		// Three goals share priority 5; a running goal at this level is not displaced by another
		// goal of the same priority, only by a lower-numbered one.
		this.goalSelector.addGoal(5, new AdvancedFindWater(this) {
			@Override
			public boolean canUse() {
				double x = AfricanBuffaloEntity.this.getX();
				double y = AfricanBuffaloEntity.this.getY();
				double z = AfricanBuffaloEntity.this.getZ();
				Entity entity = AfricanBuffaloEntity.this;
				Level world = AfricanBuffaloEntity.this.level();
				return super.canUse() && AfricanBuffaloFindWaterProcedure.execute(entity);
			}
		});
		this.goalSelector.addGoal(5, new LeaveWaterGoal(this) {
			@Override
			public boolean canUse() {
				double x = AfricanBuffaloEntity.this.getX();
				double y = AfricanBuffaloEntity.this.getY();
				double z = AfricanBuffaloEntity.this.getZ();
				Entity entity = AfricanBuffaloEntity.this;
				Level world = AfricanBuffaloEntity.this.level();
				return super.canUse() && AfricanBuffaloLeaveWaterProcedure.execute(entity);
			}
		});
		this.goalSelector.addGoal(5, new BreedGoal(this, 1) {
			@Override
			public boolean canUse() {
				double x = AfricanBuffaloEntity.this.getX();
				double y = AfricanBuffaloEntity.this.getY();
				double z = AfricanBuffaloEntity.this.getZ();
				Entity entity = AfricanBuffaloEntity.this;
				Level world = AfricanBuffaloEntity.this.level();
				return super.canUse() && AfricanBuffaloFreeStateProcedure.execute(entity);
			}
		});
		this.goalSelector.addGoal(6, new FollowParentGoal(this, 1) {
			@Override
			public boolean canUse() {
				double x = AfricanBuffaloEntity.this.getX();
				double y = AfricanBuffaloEntity.this.getY();
				double z = AfricanBuffaloEntity.this.getZ();
				Entity entity = AfricanBuffaloEntity.this;
				Level world = AfricanBuffaloEntity.this.level();
				return super.canUse() && AfricanBuffaloFreeStateProcedure.execute(entity);
			}
		});
		this.goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, (float) 6) {
			@Override
			public boolean canUse() {
				double x = AfricanBuffaloEntity.this.getX();
				double y = AfricanBuffaloEntity.this.getY();
				double z = AfricanBuffaloEntity.this.getZ();
				Entity entity = AfricanBuffaloEntity.this;
				Level world = AfricanBuffaloEntity.this.level();
				return super.canUse() && AfricanBuffaloFreeStateProcedure.execute(entity);
			}
		});
		this.goalSelector.addGoal(8, new RandomStrollGoal(this, 0.8) {
			@Override
			public boolean canUse() {
				double x = AfricanBuffaloEntity.this.getX();
				double y = AfricanBuffaloEntity.this.getY();
				double z = AfricanBuffaloEntity.this.getZ();
				Entity entity = AfricanBuffaloEntity.this;
				Level world = AfricanBuffaloEntity.this.level();
				return super.canUse() && AfricanBuffaloFreeStateProcedure.execute(entity);
			}
		});
		this.goalSelector.addGoal(9, new RandomLookAroundGoal(this) {
			@Override
			public boolean canUse() {
				double x = AfricanBuffaloEntity.this.getX();
				double y = AfricanBuffaloEntity.this.getY();
				double z = AfricanBuffaloEntity.this.getZ();
				Entity entity = AfricanBuffaloEntity.this;
				Level world = AfricanBuffaloEntity.this.level();
				return super.canUse() && AfricanBuffaloFreeStateProcedure.execute(entity);
			}
		});
		// Floating sits at the lowest priority here and is also gated by the free-state procedure,
		// so when that returns false the mob stops swimming upward in water.
		this.goalSelector.addGoal(10, new FloatGoal(this) {
			@Override
			public boolean canUse() {
				double x = AfricanBuffaloEntity.this.getX();
				double y = AfricanBuffaloEntity.this.getY();
				double z = AfricanBuffaloEntity.this.getZ();
				Entity entity = AfricanBuffaloEntity.this;
				Level world = AfricanBuffaloEntity.this.level();
				return super.canUse() && AfricanBuffaloFreeStateProcedure.execute(entity);
			}
		});
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		// Returning false means distance from players never triggers a despawn.
		return false;
	}

	@Override
	public SoundEvent getAmbientSound() {
		// The sound is looked up in the registry by its id each time it is needed rather than
		// being held in a field.
		return (SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:buffalo_ambient"));
	}

	@Override
	public SoundEvent getHurtSound(DamageSource ds) {
		return (SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:buffalo_hurt"));
	}

	@Override
	public SoundEvent getDeathSound() {
		// Death reuses the same sound id as the hurt sound.
		return (SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:buffalo_hurt"));
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		// These keys must match the ones checked in readAdditionalSaveData exactly, including
		// case, or saved values are ignored on load.
		compound.putInt("DataActionTime", (this.entityData.get(DATA_ActionTime)));
		compound.putString("DataCurrentAction", (this.entityData.get(DATA_CurrentAction)));
		compound.putInt("DatainwaterTime", (this.entityData.get(DATA_inwaterTime)));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// Each contains check lets a save that lacks the key keep the value set in
		// defineSynchedData.
		if (compound.contains("DataActionTime"))
			this.entityData.set(DATA_ActionTime, (compound.getInt("DataActionTime")));
		if (compound.contains("DataCurrentAction"))
			this.entityData.set(DATA_CurrentAction, compound.getString("DataCurrentAction"));
		if (compound.contains("DatainwaterTime"))
			this.entityData.set(DATA_inwaterTime, (compound.getInt("DatainwaterTime")));
	}

	@Override
	public void tick() {
		super.tick();
		// Animation states only affect rendering, so the server skips this block entirely.
		if (this.level().isClientSide()) {
			animationState1.animateWhen(AfricanBuffaloAttackProcedure.execute(this), this.tickCount);
			// States 2 and 4 get a constant true, so they start on the first client tick and keep
			// running; the others follow their procedure results each tick.
			animationState2.animateWhen(true, this.tickCount);
			animationState3.animateWhen(IsBabyProcedure.execute(this), this.tickCount);
			animationState4.animateWhen(true, this.tickCount);
			animationState5.animateWhen(AfricanBuffaloChargeAnimProcedure.execute(this), this.tickCount);
			animationState6.animateWhen(IsBabyProcedure.execute(this), this.tickCount);
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Running after super.baseTick means the procedure sees the position and state already
		// updated for this tick, and it runs on both client and server.
		BuffaloOnTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	@Override
	public AgeableMob getBreedOffspring(ServerLevel serverWorld, AgeableMob ageable) {
		AfricanBuffaloEntity retval = AbyssoulsWildlifeModEntities.AFRICAN_BUFFALO.get().create(serverWorld);
		// finalizeSpawn with BREEDING as the spawn type and no group data gives the offspring its
		// normal spawn-time setup before it is returned to the breeding code.
		retval.finalizeSpawn(serverWorld, serverWorld.getCurrentDifficultyAt(retval.blockPosition()), MobSpawnType.BREEDING, null);
		return retval;
	}

	@Override
	public boolean isFood(ItemStack stack) {
		// Wheat is the only item that counts as food, which is what lets a player feed this mob to
		// start breeding.
		return Ingredient.of(new ItemStack(Items.WHEAT)).test(stack);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}
	
	/**
	 * Base values combine with goal modifiers: strolling at 0.8 gives 0.22 × 0.8 = 0.176, panic at
	 * 1.2 gives 0.264. Health 55 is 27.5 hearts, knockback resistance 0.6 leaves 40 percent of
	 * incoming knockback, and step height 1 lets it climb full blocks without jumping.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.22);
		builder = builder.add(Attributes.MAX_HEALTH, 55);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 7);
		builder = builder.add(Attributes.FOLLOW_RANGE, 24);
		builder = builder.add(Attributes.STEP_HEIGHT, 1);
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 0.6);
		builder = builder.add(Attributes.ATTACK_KNOCKBACK, 1);
		return builder;
	}

}
