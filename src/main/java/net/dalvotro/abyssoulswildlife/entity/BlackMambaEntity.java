/*
 * A snake that strolls, breeds and retaliates; its bite and idle behaviour come from
 * BlackMambaOnTickProcedure, which baseTick calls, and its look from BlackMambaSpawnProcedure at
 * spawn time. Three synced values (ActionTime, CurrentAction, skintype) are saved and reloaded,
 * and the client picks animations from them each tick. Unlike the bear's, its goals start without
 * any busy check, and it has no goals for following or defending an owner even though raw meat can
 * tame it. It never despawns.
 */
package net.dalvotro.abyssoulswildlife.entity;

import javax.annotation.Nullable;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.dalvotro.abyssoulswildlife.procedures.BlackMambaAhAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.BlackMambaBiteAnimProcedure;
import net.dalvotro.abyssoulswildlife.procedures.BlackMambaOnTickProcedure;
import net.dalvotro.abyssoulswildlife.procedures.BlackMambaSpawnProcedure;
import net.dalvotro.abyssoulswildlife.procedures.IsBabyProcedure;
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
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.event.EventHooks;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Black mamba. BlackMambaOnTickProcedure runs its bite and its idle "ah" every tick, and
 * BlackMambaSpawnProcedure picks one of three skins.
 */
public class BlackMambaEntity extends TamableAnimal {
	/**
	 * Counter for the tick procedure, 0 at spawn and saved as "DataActionTime".
	 */
	public static final EntityDataAccessor<Integer> DATA_ActionTime = SynchedEntityData.defineId(BlackMambaEntity.class, EntityDataSerializers.INT);
	/**
	 * "free" at spawn; the bite and "ah" animation checks read it on the client.
	 */
	public static final EntityDataAccessor<String> DATA_CurrentAction = SynchedEntityData.defineId(BlackMambaEntity.class, EntityDataSerializers.STRING);
	/**
	 * Skin index set by BlackMambaSpawnProcedure; since it is both synced and saved, clients and
	 * reloads show the same skin. It stays 0 until the procedure sets it.
	 */
	public static final EntityDataAccessor<Integer> DATA_skintype = SynchedEntityData.defineId(BlackMambaEntity.class, EntityDataSerializers.INT);

	/**
	 * 1 is the bite animation, 2 the "ah" and 3 the baby state.
	 */
	public final AnimationState animationState1 = new AnimationState();
	public final AnimationState animationState2 = new AnimationState();
	public final AnimationState animationState3 = new AnimationState();

	/**
	 * setPersistenceRequired, together with removeWhenFarAway returning false, keeps the mamba
	 * from ever despawning.
	 */
	public BlackMambaEntity(EntityType<BlackMambaEntity> type, Level world) {
		super(type, world);
		xpReward = 3;
		setNoAi(false);
		setPersistenceRequired();
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_ActionTime, 0);
		builder.define(DATA_CurrentAction, "free");
		builder.define(DATA_skintype, 0);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Retaliates against whatever hurt it and alerts nearby mambas to the same attacker.
		this.targetSelector.addGoal(3, (new HurtByTargetGoal(this)).setAlertOthers());
		// Chases only: canPerformAttack never passes, and BlackMambaOnTickProcedure lands the hits.
		this.goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.3, false) {
			@Override
			protected boolean canPerformAttack(LivingEntity entity) {
				return this.isTimeToAttack() && this.mob.distanceToSqr(entity) < (double) 0 && this.mob.getSensing().hasLineOfSight(entity);
			}
		});
		// None of these goals has a free check, so breeding, strolling and looking can start while
		// an action is running.
		this.goalSelector.addGoal(5, new BreedGoal(this, 1));
		this.goalSelector.addGoal(6, new FollowParentGoal(this, 1));
		this.goalSelector.addGoal(7, new RandomStrollGoal(this, 0.8));
		this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, (float) 6));
		this.goalSelector.addGoal(9, new RandomLookAroundGoal(this));
		// Floating has the lowest priority but claims only the jump control, so it still runs
		// alongside the other goals.
		this.goalSelector.addGoal(10, new FloatGoal(this));
	}

	/**
	 * Always false, so distance from players never causes a despawn.
	 */
	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	/**
	 * Only the hurt and death sounds are set; getAmbientSound is inherited.
	 */
	@Override
	public SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:blackmamba_hurt"));
	}

	@Override
	public SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:blackmamba_hurt"));
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
		// super runs first, so the base spawn setup is done before a skin is picked. The procedure
		// runs for every spawn reason, including BREEDING from getBreedOffspring, so babies get a
		// skin as well.
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		BlackMambaSpawnProcedure.execute(this);
		return retval;
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		// These keys must match the ones read below, or the value is lost on the next load.
		compound.putInt("DataActionTime", this.entityData.get(DATA_ActionTime));
		compound.putString("DataCurrentAction", this.entityData.get(DATA_CurrentAction));
		compound.putInt("Dataskintype", this.entityData.get(DATA_skintype));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// A missing key keeps the default, so a tag without "Dataskintype" shows skin 0.
		if (compound.contains("DataActionTime"))
			this.entityData.set(DATA_ActionTime, compound.getInt("DataActionTime"));
		if (compound.contains("DataCurrentAction"))
			this.entityData.set(DATA_CurrentAction, compound.getString("DataCurrentAction"));
		if (compound.contains("Dataskintype"))
			this.entityData.set(DATA_skintype, compound.getInt("Dataskintype"));
	}

	/**
	 * A stranger holding raw meat feeds it, and one try in three tames it. ModEntityTamedProcedure
	 * then takes the mamba away and drops a black mamba whip.
	 */
	@Override
	public InteractionResult mobInteract(Player sourceentity, InteractionHand hand) {
		// Food is checked before tameness; one item is used per click even when the roll fails.
		ItemStack itemstack = sourceentity.getItemInHand(hand);
		// A tame mamba given raw meat skips this block and goes to super.mobInteract.
		if (this.isFood(itemstack) && !this.isTame()) {
			this.usePlayerItem(sourceentity, hand, itemstack);
			// The roll happens only on the server, and onAnimalTame returning true, meaning a
			// listener cancelled the taming, leaves the mamba wild.
			if (!this.level().isClientSide() && this.random.nextInt(3) == 0 && !EventHooks.onAnimalTame(this, sourceentity))
				this.tame(sourceentity);
			// The client returns success without rolling, and the server reports the action as
			// consumed.
			return InteractionResult.sidedSuccess(this.level().isClientSide());
		}
		return super.mobInteract(sourceentity, hand);
	}

	@Override
	public void tick() {
		super.tick();
		if (this.level().isClientSide()) {
			// Runs only on the client. Each state starts when its check first returns true and
			// stops as soon as the check returns false.
			animationState1.animateWhen(BlackMambaBiteAnimProcedure.execute(this), this.tickCount);
			animationState2.animateWhen(BlackMambaAhAnimProcedure.execute(this), this.tickCount);
			animationState3.animateWhen(IsBabyProcedure.execute(this), this.tickCount);
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Runs every tick on both client and server, after the inherited base update.
		BlackMambaOnTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	@Override
	public AgeableMob getBreedOffspring(ServerLevel serverWorld, AgeableMob ageable) {
		// Because the offspring goes through finalizeSpawn above, it gets a skin from
		// BlackMambaSpawnProcedure.
		BlackMambaEntity retval = AbyssoulsWildlifeModEntities.BLACK_MAMBA.get().create(serverWorld);
		retval.finalizeSpawn(serverWorld, serverWorld.getCurrentDifficultyAt(retval.blockPosition()), MobSpawnType.BREEDING, null);
		return retval;
	}

	@Override
	public boolean isFood(ItemStack stack) {
		// Uses the shared raw meat test for both the taming above and the inherited breeding
		// handling.
		return TamedAnimalHelper.isRawMeat(stack);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		// Movement speed 0.3 is a higher base than the bear's 0.25, and health 12 with 0 armour
		// makes it the frailest of these animals.
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
		builder = builder.add(Attributes.MAX_HEALTH, 12);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 4);
		builder = builder.add(Attributes.FOLLOW_RANGE, 16);
		return builder;
	}
}
