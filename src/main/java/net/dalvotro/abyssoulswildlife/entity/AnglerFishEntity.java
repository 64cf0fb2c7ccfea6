/*
 * Builds a bucketable predatory fish on AbstractFish. It keeps that class's movement, flopping and
 * goals and adds retaliation, prey targeting and chasing. AnglerOnTickProcedure does its acting,
 * called from baseTick after the vanilla base tick. handleAirSupply is left empty, so the fish's
 * built-in air loss does not run alongside the procedure. The synced action timer and action name
 * are saved and restored the same way as on the other creatures here. The client plays the bite
 * animation from AnglerFishBiteAnimProcedure each tick.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModItems;
import net.dalvotro.abyssoulswildlife.procedures.AnglerFishBiteAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.AnglerOnTickProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * AnglerOnTickProcedure does the angler's work every tick: in water it draws every fish within 8
 * blocks to itself and bites its target, on land it flops and loses air.
 */
public class AnglerFishEntity extends AbstractFish {
	/**
	 * Registered for this class; both must be defined in defineSynchedData before any get or set.
	 */
	public static final EntityDataAccessor<Integer> DATA_ActionTime = SynchedEntityData.defineId(AnglerFishEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<String> DATA_CurrentAction = SynchedEntityData.defineId(AnglerFishEntity.class, EntityDataSerializers.STRING);

	public final AnimationState animationState1 = new AnimationState();

	public AnglerFishEntity(EntityType<AnglerFishEntity> type, Level world) {
		super(type, world);
		xpReward = 3;
		setNoAi(false);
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
		// Target priority 1 lets being hurt take over from hunting prey.
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
		// The fish its lure draws in are its prey.
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, AbstractFish.class, true, true));
		// Only chases: the bite and its damage come from AnglerOnTickProcedure.
		this.goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.2, true) {
			@Override
			protected boolean canPerformAttack(LivingEntity entity) {
				// A squared distance is never under 0, so this never passes; the goal only moves
				// the fish toward its target at 1.2 times speed and never strikes.
				return this.isTimeToAttack() && this.mob.distanceToSqr(entity) < (double) 0 && this.mob.getSensing().hasLineOfSight(entity);
			}
		});
	}

	@Override
	public ItemStack getBucketItemStack() {
		// The item a player gets when putting this fish in a bucket.
		return new ItemStack(AbyssoulsWildlifeModItems.ANGLERFISH_BUCKET.get());
	}

	@Override
	protected SoundEvent getFlopSound() {
		// Played while the fish flops out of water.
		return SoundEvents.COD_FLOP;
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
			this.animationState1.animateWhen(AnglerFishBiteAnimProcedure.execute(this), this.tickCount);
		}
	}

	@Override
	protected void handleAirSupply(int airSupply) {
		// Not the fish's own air loss on land: AnglerOnTickProcedure takes the angler's air there,
		// ordinary breathing gives it back, and the host drowns it once it runs out.
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Runs on both sides after the vanilla base tick; with handleAirSupply empty, this
		// procedure alone takes air on land.
		AnglerOnTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	/**
	 * Registers no spawn placement rules for this type.
	 */
	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		// Base speed 0.5; MeleeAttackGoal chases at 1.2 times this value.
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.5);
		builder = builder.add(Attributes.MAX_HEALTH, 10);
		builder = builder.add(Attributes.ARMOR, 0);
		// The bite deals this value (AnglerOnTickProcedure).
		builder = builder.add(Attributes.ATTACK_DAMAGE, 4);
		builder = builder.add(Attributes.FOLLOW_RANGE, 16);
		return builder;
	}
}
