/*
 * A rideable herd animal. Its goals chase whoever hurt it, breed, follow parents and wander, while
 * ZebraOnTickProcedure, called from baseTick on both sides, drives the active behaviour through
 * four synched fields. An adult that nobody rides is mounted by a click with anything but wheat;
 * wheat clicks and babies go to the vanilla Animal handling. On clients, tick() maps the kick and
 * baby procedures to three animation states, and all four fields are saved and read back under
 * fixed keys.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.dalvotro.abyssoulswildlife.procedures.IsBabyProcedure;
import net.dalvotro.abyssoulswildlife.procedures.ZebraKick2AnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.ZebraKickAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.ZebraOnTickProcedure;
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
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Kicks, the dash and the ride timer are run by ZebraOnTickProcedure. A player can mount an adult
 * zebra by hand; the tick procedure throws the rider off when RideRemainTick runs out.
 */
public class ZebraEntity extends Animal {
	/**
	 * Synched int read and written by the procedures; starts at 0 and is saved under
	 * DataActionTime.
	 */
	public static final EntityDataAccessor<Integer> DATA_ActionTime = SynchedEntityData.defineId(ZebraEntity.class, EntityDataSerializers.INT);
	/**
	 * Action name, "free" by default; saved under DataCurrentAction.
	 */
	public static final EntityDataAccessor<String> DATA_CurrentAction = SynchedEntityData.defineId(ZebraEntity.class, EntityDataSerializers.STRING);
	/**
	 * Starts at 0; saved under DataRideRemainTick, so a ride's remaining time survives a reload.
	 */
	public static final EntityDataAccessor<Integer> DATA_RideRemainTick = SynchedEntityData.defineId(ZebraEntity.class, EntityDataSerializers.INT);
	/**
	 * Int, 0 by default, saved under Databeridden; this class itself never reads or changes it.
	 */
	public static final EntityDataAccessor<Integer> DATA_beridden = SynchedEntityData.defineId(ZebraEntity.class, EntityDataSerializers.INT);

	/**
	 * First kick animation, driven by ZebraKickAnimProcedure.
	 */
	public final AnimationState animationState1 = new AnimationState();
	/**
	 * Second kick animation, driven by ZebraKick2AnimProcedure.
	 */
	public final AnimationState animationState2 = new AnimationState();
	/**
	 * Baby animation, driven by IsBabyProcedure.
	 */
	public final AnimationState animationState3 = new AnimationState();

	public ZebraEntity(EntityType<ZebraEntity> type, Level world) {
		super(type, world);
		xpReward = 3;
		setNoAi(false);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_ActionTime, 0);
		builder.define(DATA_CurrentAction, "free");
		builder.define(DATA_RideRemainTick, 0);
		builder.define(DATA_beridden, 0);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// The only target goal here: the zebra targets whoever hurt it.
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
		this.goalSelector.addGoal(0, new FloatGoal(this));
		// Chases at 1.5 times base speed, 0.28 × 1.5 = 0.42.
		this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.5, false) {
			// The kicks are dealt by ZebraOnTickProcedure, so this goal only chases.
			@Override
			protected boolean canPerformAttack(LivingEntity entity) {
				return false;
			}
		});
		// These idle goals have no procedure gate; the melee goal at priority 1 outranks them all.
		this.goalSelector.addGoal(2, new BreedGoal(this, 1));
		this.goalSelector.addGoal(3, new FollowParentGoal(this, 1));
		this.goalSelector.addGoal(4, new WaterAvoidingRandomStrollGoal(this, 0.8));
		this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, (float) 6));
		this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));
	}

	@Override
	public SoundEvent getAmbientSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:zebra_ambient"));
	}

	@Override
	public SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:zebra_hurt"));
	}

	@Override
	public SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:zebra_death"));
	}

	@Override
	public InteractionResult mobInteract(Player sourceentity, InteractionHand hand) {
		// Food and babies keep the usual animal handling; any other click on a free adult mounts it.
		if (this.isBaby() || this.isVehicle() || this.isFood(sourceentity.getItemInHand(hand)))
			return super.mobInteract(sourceentity, hand);
		// Mounting happens on the server only; the client just reports success so the hand swings.
		if (!this.level().isClientSide())
			sourceentity.startRiding(this);
		return InteractionResult.sidedSuccess(this.level().isClientSide());
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		compound.putInt("DataActionTime", this.entityData.get(DATA_ActionTime));
		compound.putString("DataCurrentAction", this.entityData.get(DATA_CurrentAction));
		compound.putInt("DataRideRemainTick", this.entityData.get(DATA_RideRemainTick));
		compound.putInt("Databeridden", this.entityData.get(DATA_beridden));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// Each field is set only if its key exists; otherwise the defineSynchedData default stays.
		if (compound.contains("DataActionTime"))
			this.entityData.set(DATA_ActionTime, compound.getInt("DataActionTime"));
		if (compound.contains("DataCurrentAction"))
			this.entityData.set(DATA_CurrentAction, compound.getString("DataCurrentAction"));
		if (compound.contains("DataRideRemainTick"))
			this.entityData.set(DATA_RideRemainTick, compound.getInt("DataRideRemainTick"));
		if (compound.contains("Databeridden"))
			this.entityData.set(DATA_beridden, compound.getInt("Databeridden"));
	}

	@Override
	public void tick() {
		super.tick();
		if (this.level().isClientSide()) {
			// Client only, and after super.tick(). Each procedure's answer starts or stops its own
			// animation. The two kick checks are independent, so both animations play at once if
			// both procedures return true.
			this.animationState1.animateWhen(ZebraKickAnimProcedure.execute(this), this.tickCount);
			this.animationState2.animateWhen(ZebraKick2AnimProcedure.execute(this), this.tickCount);
			this.animationState3.animateWhen(IsBabyProcedure.execute(this), this.tickCount);
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Runs on both sides every tick. Changes the procedure makes to synched fields on the
		// server reach clients through entity data sync.
		ZebraOnTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	@Override
	public AgeableMob getBreedOffspring(ServerLevel serverWorld, AgeableMob ageable) {
		// The other parent is ignored. The baby comes from the registered type and gets spawn
		// setup with reason BREEDING.
		ZebraEntity retval = AbyssoulsWildlifeModEntities.ZEBRA.get().create(serverWorld);
		retval.finalizeSpawn(serverWorld, serverWorld.getCurrentDifficultyAt(retval.blockPosition()), MobSpawnType.BREEDING, null);
		return retval;
	}

	@Override
	public boolean isFood(ItemStack stack) {
		// Holding wheat sends a click to the vanilla handling for breeding or growing a baby,
		// never to mounting.
		return Ingredient.of(new ItemStack(Items.WHEAT)).test(stack);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		// 0.28 base speed, 30 health and 5 attack damage; the goal multipliers scale the speed.
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.28);
		builder = builder.add(Attributes.MAX_HEALTH, 30);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 5);
		builder = builder.add(Attributes.FOLLOW_RANGE, 16);
		// A step height of 1 lets the zebra walk up full blocks without jumping.
		builder = builder.add(Attributes.STEP_HEIGHT, 1);
		// Cuts incoming knockback strength by 20 percent.
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 0.2);
		return builder;
	}
}
