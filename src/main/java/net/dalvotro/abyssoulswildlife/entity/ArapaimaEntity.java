/*
 * Builds an air-breathing fish mob that stays in water. It does not override canBreatheUnderwater,
 * so vanilla air loss runs underwater, and a BreathAirGoal gated by NeedOxygenProcedure sends it
 * up for air. Other vanilla goals keep it in water, retaliate, chase and wander.
 * ArapaimaOnTickProcedure does its acting, called from baseTick after the vanilla base tick. The
 * synced action timer and action name are saved and restored with the entity, and the client plays
 * the bite animation from ArapaimaBiteAnimProcedure.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.dalvotro.abyssoulswildlife.procedures.ArapaimaBiteAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.ArapaimaOnTickProcedure;
import net.dalvotro.abyssoulswildlife.procedures.NeedOxygenProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.BreathAirGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.TryFindWaterGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * The arapaima breathes air: it uses up air underwater like any air breather, which
 * ArapaimaOnTickProcedure slows down, and surfaces to breathe. On land it flops but keeps
 * breathing.
 */
public class ArapaimaEntity extends PathfinderMob {
	/**
	 * Registered per class; both must be defined in defineSynchedData before any get or set.
	 */
	public static final EntityDataAccessor<Integer> DATA_ActionTime = SynchedEntityData.defineId(ArapaimaEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<String> DATA_CurrentAction = SynchedEntityData.defineId(ArapaimaEntity.class, EntityDataSerializers.STRING);

	public final AnimationState animationState1 = new AnimationState();

	public ArapaimaEntity(EntityType<ArapaimaEntity> type, Level world) {
		super(type, world);
		xpReward = 3;
		setNoAi(false);
		// Turn limits of 85 and 10 degrees, speed modifiers of 0.02 in water and 0.1 out of it,
		// gravity on, in place of the default move control.
		this.moveControl = new SmoothSwimmingMoveControl(this, 85, 10, 0.02F, 0.1F, true);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_ActionTime, 0);
		builder.define(DATA_CurrentAction, "free");
	}

	@Override
	protected PathNavigation createNavigation(Level world) {
		// Paths are built only through water.
		return new WaterBoundPathNavigation(this, world);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Surfacing comes first once air is down to 100.
		this.goalSelector.addGoal(0, new BreathAirGoal(this) {
			@Override
			public boolean canUse() {
				// Both the vanilla air check and NeedOxygenProcedure must pass; the procedure is
				// only asked once super.canUse has already passed.
				return super.canUse() && NeedOxygenProcedure.execute(ArapaimaEntity.this);
			}
		});
		// At priority 1, surfacing for air outranks getting back to water, and both outrank the
		// chase at 3.
		this.goalSelector.addGoal(1, new TryFindWaterGoal(this));
		// Target goals sit in their own selector, so this 2 ranks only against other target goals.
		this.targetSelector.addGoal(2, new HurtByTargetGoal(this));
		// Only chases: the bite and its damage come from ArapaimaOnTickProcedure.
		this.goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.2, true) {
			@Override
			protected boolean canPerformAttack(LivingEntity entity) {
				// A squared distance is never below 0, so this never passes; the goal only moves
				// toward the target at 1.2 times speed.
				return this.isTimeToAttack() && this.mob.distanceToSqr(entity) < (double) 0 && this.mob.getSensing().hasLineOfSight(entity);
			}
		});
		// Speed 1, setting off to wander on an interval of 40.
		this.goalSelector.addGoal(4, new RandomSwimmingGoal(this, 1, 40));
		this.goalSelector.addGoal(5, new RandomLookAroundGoal(this));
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
		// Missing keys keep the defaults 0 and "free".
		if (compound.contains("DataActionTime"))
			this.entityData.set(DATA_ActionTime, compound.getInt("DataActionTime"));
		if (compound.contains("DataCurrentAction"))
			this.entityData.set(DATA_CurrentAction, compound.getString("DataCurrentAction"));
	}

	@Override
	public void tick() {
		super.tick();
		if (this.level().isClientSide()) {
			// Client only: the animation starts at this tickCount when the check turns true and
			// stops when it turns false.
			this.animationState1.animateWhen(ArapaimaBiteAnimProcedure.execute(this), this.tickCount);
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Runs on both sides after the vanilla base tick has already applied this tick's air loss,
		// so the procedure works on the updated air value.
		ArapaimaOnTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	/**
	 * Registers no spawn placement rules for this type.
	 */
	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.8);
		builder = builder.add(Attributes.MAX_HEALTH, 30);
		// Armor 4, the highest of the creatures here.
		builder = builder.add(Attributes.ARMOR, 4);
		// The bite deals this value (ArapaimaOnTickProcedure).
		builder = builder.add(Attributes.ATTACK_DAMAGE, 6);
		builder = builder.add(Attributes.FOLLOW_RANGE, 16);
		return builder;
	}
}
