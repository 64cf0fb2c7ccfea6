/*
 * A tameable boar whose goals are gated by procedures: the panic goal by WildboarFleeProcedure,
 * owner-following by WildboarIsFollowingOwnerProcedure, and the chase, breeding, parent-following,
 * strolling and looking goals by WildboarFreeStateProcedure. The five synched fields carry the
 * state that these procedures and WildboarOnTickProcedure share with each other and with clients,
 * and they are saved and restored under fixed keys. Wheat tames a wild boar with a one-in-three
 * chance per item; once the boar is tamed, the owner's other clicks go to TamedAnimalHelper to
 * switch the follow state. Spawning and breeding both pass through finalizeSpawn, so every boar
 * gets WildboarSpawnProcedure's values.
 */
package net.dalvotro.abyssoulswildlife.entity;

import javax.annotation.Nullable;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.dalvotro.abyssoulswildlife.procedures.IsBabyProcedure;
import net.dalvotro.abyssoulswildlife.procedures.WildboarAttackAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.WildboarFleeProcedure;
import net.dalvotro.abyssoulswildlife.procedures.WildboarFreeStateProcedure;
import net.dalvotro.abyssoulswildlife.procedures.WildboarIsFollowingOwnerProcedure;
import net.dalvotro.abyssoulswildlife.procedures.WildboarOnTickProcedure;
import net.dalvotro.abyssoulswildlife.procedures.WildboarSpawnProcedure;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.event.EventHooks;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * The charge is run by WildboarOnTickProcedure. WildboarSpawnProcedure rolls the skin and the
 * bold flag. Nothing in the mod sets the "flee" action, so the flee goal stays idle.
 */
public class WildboarEntity extends TamableAnimal {
	/**
	 * Synched int read and written by the procedures; starts at 0 and is saved under
	 * DataActionTime.
	 */
	public static final EntityDataAccessor<Integer> DATA_ActionTime = SynchedEntityData.defineId(WildboarEntity.class, EntityDataSerializers.INT);
	/**
	 * Action name, "free" by default; saved under DataCurrentAction.
	 */
	public static final EntityDataAccessor<String> DATA_CurrentAction = SynchedEntityData.defineId(WildboarEntity.class, EntityDataSerializers.STRING);
	/**
	 * Changed by TamedAnimalHelper.cycleFollowState when the owner clicks; saved under
	 * DataFollowState.
	 */
	public static final EntityDataAccessor<String> DATA_FollowState = SynchedEntityData.defineId(WildboarEntity.class, EntityDataSerializers.STRING);
	/**
	 * Skin index, 0 until WildboarSpawnProcedure sets it; synched to clients and saved under
	 * Dataskintype.
	 */
	public static final EntityDataAccessor<Integer> DATA_skintype = SynchedEntityData.defineId(WildboarEntity.class, EntityDataSerializers.INT);
	/**
	 * Kept as an int, 0 by default; saved under DataisBold.
	 */
	public static final EntityDataAccessor<Integer> DATA_isBold = SynchedEntityData.defineId(WildboarEntity.class, EntityDataSerializers.INT);

	/**
	 * Attack animation, played on the client while WildboarAttackAnimProcedure returns true.
	 */
	public final AnimationState animationState1 = new AnimationState();
	/**
	 * Baby animation, played on the client while IsBabyProcedure returns true.
	 */
	public final AnimationState animationState2 = new AnimationState();

	public WildboarEntity(EntityType<WildboarEntity> type, Level world) {
		super(type, world);
		xpReward = 3;
		setNoAi(false);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_ActionTime, 0);
		builder.define(DATA_CurrentAction, "free");
		// Taming sets "follow"; until then the boar is neither following nor staying.
		builder.define(DATA_FollowState, "free");
		builder.define(DATA_skintype, 0);
		builder.define(DATA_isBold, 0);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Target order: first whoever hurts the owner, then whatever the owner attacks, then
		// whatever hurt the boar. The two owner goals only act on a tamed boar.
		this.targetSelector.addGoal(1, new OwnerHurtByTargetGoal(this));
		this.targetSelector.addGoal(2, new OwnerHurtTargetGoal(this));
		this.targetSelector.addGoal(3, new HurtByTargetGoal(this));
		// FloatGoal at priority 0 keeps the boar swimming upward in water whatever the gated goals
		// below allow.
		this.goalSelector.addGoal(0, new FloatGoal(this));
		// Starts only when vanilla panic applies (for example, just hurt or on fire) and
		// WildboarFleeProcedure also returns true; it then runs at 1.5 times base speed.
		this.goalSelector.addGoal(1, new PanicGoal(this, 1.5) {
			@Override
			public boolean canUse() {
				return super.canUse() && WildboarFleeProcedure.execute(WildboarEntity.this);
			}
		});
		// Speed 1.3. Vanilla starts following when the owner is more than 10 blocks away, stops
		// within 2, and may teleport when the owner is far. The procedure adds its own condition
		// on top.
		this.goalSelector.addGoal(2, new FollowOwnerGoal(this, 1.3, 10, 2) {
			@Override
			public boolean canUse() {
				return super.canUse() && WildboarIsFollowingOwnerProcedure.execute(WildboarEntity.this);
			}
		});
		// Chases at 1.4 times base speed, 0.25 × 1.4 = 0.35. The free-state gate applies only to
		// starting; once the chase runs, only the vanilla continue checks can end it.
		this.goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.4, false) {
			// The hits are dealt by WildboarOnTickProcedure, so this goal only chases.
			@Override
			protected boolean canPerformAttack(LivingEntity entity) {
				return false;
			}

			@Override
			public boolean canUse() {
				return super.canUse() && WildboarFreeStateProcedure.execute(WildboarEntity.this);
			}
		});
		// The idle goals from here down share the same gate: each can start only while the
		// free-state procedure returns true.
		this.goalSelector.addGoal(4, new BreedGoal(this, 1) {
			@Override
			public boolean canUse() {
				return super.canUse() && WildboarFreeStateProcedure.execute(WildboarEntity.this);
			}
		});
		this.goalSelector.addGoal(5, new FollowParentGoal(this, 1) {
			@Override
			public boolean canUse() {
				return super.canUse() && WildboarFreeStateProcedure.execute(WildboarEntity.this);
			}
		});
		this.goalSelector.addGoal(6, new WaterAvoidingRandomStrollGoal(this, 0.8) {
			@Override
			public boolean canUse() {
				return super.canUse() && WildboarFreeStateProcedure.execute(WildboarEntity.this);
			}
		});
		this.goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, (float) 6) {
			@Override
			public boolean canUse() {
				return super.canUse() && WildboarFreeStateProcedure.execute(WildboarEntity.this);
			}
		});
		this.goalSelector.addGoal(8, new RandomLookAroundGoal(this) {
			@Override
			public boolean canUse() {
				return super.canUse() && WildboarFreeStateProcedure.execute(WildboarEntity.this);
			}
		});
	}

	@Override
	public SoundEvent getAmbientSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:wildboar_ambient"));
	}

	@Override
	public SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:wildboar_hurt"));
	}

	@Override
	public SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:wildboar_hurt"));
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
		// Vanilla setup runs first and the spawn procedure second, so the procedure's values
		// overwrite the defaults. Offspring also pass through here, via getBreedOffspring.
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		WildboarSpawnProcedure.execute(this);
		return retval;
	}

	@Override
	public InteractionResult mobInteract(Player sourceentity, InteractionHand hand) {
		ItemStack itemstack = sourceentity.getItemInHand(hand);
		// Wild boar with wheat: the item is used up whether or not taming succeeds. Because this
		// branch always returns, a wild boar never reaches the vanilla breeding handling in super.
		if (!this.isTame() && this.isFood(itemstack)) {
			this.usePlayerItem(sourceentity, hand, itemstack);
			// Server only. It needs a one-in-three roll (nextInt(3) == 0), after which the
			// NeoForge tame event must not be cancelled; onAnimalTame returns true when the event
			// is cancelled. On average, taming takes three wheat.
			if (!this.level().isClientSide() && this.random.nextInt(3) == 0 && !EventHooks.onAnimalTame(this, sourceentity))
				this.tame(sourceentity);
			// The client gets SUCCESS so the hand swings; the server gets CONSUME.
			return InteractionResult.sidedSuccess(this.level().isClientSide());
		}
		// An owner holding anything but wheat switches the follow state. An owner holding wheat
		// falls through to super, for breeding or for growing a baby.
		if (this.isOwnedBy(sourceentity) && !this.isFood(itemstack))
			return TamedAnimalHelper.cycleFollowState(this, DATA_FollowState, sourceentity);
		return super.mobInteract(sourceentity, hand);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		// These key names form the save format; renaming one makes older saves fall back to that
		// field's default.
		compound.putInt("DataActionTime", this.entityData.get(DATA_ActionTime));
		compound.putString("DataCurrentAction", this.entityData.get(DATA_CurrentAction));
		compound.putString("DataFollowState", this.entityData.get(DATA_FollowState));
		compound.putInt("Dataskintype", this.entityData.get(DATA_skintype));
		compound.putInt("DataisBold", this.entityData.get(DATA_isBold));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// Each field is set only if its key exists; otherwise the defineSynchedData default stays.
		if (compound.contains("DataActionTime"))
			this.entityData.set(DATA_ActionTime, compound.getInt("DataActionTime"));
		if (compound.contains("DataCurrentAction"))
			this.entityData.set(DATA_CurrentAction, compound.getString("DataCurrentAction"));
		if (compound.contains("DataFollowState"))
			this.entityData.set(DATA_FollowState, compound.getString("DataFollowState"));
		if (compound.contains("Dataskintype"))
			this.entityData.set(DATA_skintype, compound.getInt("Dataskintype"));
		if (compound.contains("DataisBold"))
			this.entityData.set(DATA_isBold, compound.getInt("DataisBold"));
	}

	@Override
	public void tick() {
		super.tick();
		if (this.level().isClientSide()) {
			// Client only, and after super.tick(), so both checks see this tick's synched data.
			// Each animation starts when its procedure turns true and stops when it turns false,
			// timed by tickCount.
			this.animationState1.animateWhen(WildboarAttackAnimProcedure.execute(this), this.tickCount);
			this.animationState2.animateWhen(IsBabyProcedure.execute(this), this.tickCount);
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Runs on both sides every tick, after vanilla base ticking. Changes the procedure makes
		// on the server reach clients through the synched fields.
		WildboarOnTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	@Override
	public AgeableMob getBreedOffspring(ServerLevel serverWorld, AgeableMob ageable) {
		// The other parent is ignored. The baby is created from the registered type and given
		// spawn setup with reason BREEDING, which runs WildboarSpawnProcedure for it as well.
		WildboarEntity retval = AbyssoulsWildlifeModEntities.WILDBOAR.get().create(serverWorld);
		retval.finalizeSpawn(serverWorld, serverWorld.getCurrentDifficultyAt(retval.blockPosition()), MobSpawnType.BREEDING, null);
		return retval;
	}

	@Override
	public boolean isFood(ItemStack stack) {
		// Wheat is both the taming item and, for tamed boars, the breeding item.
		return Ingredient.of(new ItemStack(Items.WHEAT)).test(stack);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		// Base walking speed; the goals multiply it, for example 0.25 × 0.8 = 0.2 when strolling.
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.25);
		builder = builder.add(Attributes.MAX_HEALTH, 20);
		builder = builder.add(Attributes.ARMOR, 2);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 4);
		builder = builder.add(Attributes.FOLLOW_RANGE, 16);
		// A step height of 1 lets the boar walk up full blocks without jumping.
		builder = builder.add(Attributes.STEP_HEIGHT, 1);
		// Cuts incoming knockback strength by 20 percent.
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 0.2);
		return builder;
	}
}
