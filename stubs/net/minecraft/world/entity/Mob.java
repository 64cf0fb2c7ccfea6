// Stand-in for Minecraft's Mob: goal and target selectors ticked on the server, navigation, look and move controls, target, interaction, spawn set-up.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.player.Player;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
	public final GoalSelector goalSelector = new GoalSelector();
	public final GoalSelector targetSelector = new GoalSelector();
	public int xpReward;
	protected LookControl lookControl;
	protected MoveControl moveControl;
	protected PathNavigation navigation;
	private final Sensing sensing;
	private LivingEntity target;
	private boolean persistenceRequired;
	private boolean noAi;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		this.lookControl = new LookControl(this);
		this.moveControl = new MoveControl(this);
		this.navigation = createNavigation(level);
		this.sensing = new Sensing(this);
		if (level != null && !level.isClientSide())
			registerGoals();
	}

	public static AttributeSupplier.Builder createMobAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0).add(Attributes.ATTACK_KNOCKBACK);
	}

	public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
		// Accepts any non-air block below with no fluid; Minecraft asks the block below whether
		// this type may spawn on it.
		return spawnType == MobSpawnType.SPAWNER || !level.getBlockState(pos.below()).isAir() && level.getBlockState(pos.below()).getFluidState().isEmpty();
	}

	protected void registerGoals() {
	}

	protected PathNavigation createNavigation(Level level) {
		return new GroundPathNavigation(this, level);
	}

	public PathNavigation getNavigation() {
		return navigation;
	}

	public LookControl getLookControl() {
		return lookControl;
	}

	public MoveControl getMoveControl() {
		return moveControl;
	}

	public Sensing getSensing() {
		return sensing;
	}

	public int getMaxHeadXRot() {
		return 40;
	}

	@Override
	public void aiStep() {
		super.aiStep();
		if (!level().isClientSide() && !isNoAi() && isAlive())
			serverAiStep();
	}

	protected void serverAiStep() {
		// Sensing is never ticked here; Minecraft ticks it before the selectors, clearing what it
		// has seen.
		targetSelector.tick();
		goalSelector.tick();
		navigation.tick();
		customServerAiStep();
		moveControl.tick();
		lookControl.tick();
	}

	protected void customServerAiStep() {
	}

	public LivingEntity getTarget() {
		return target;
	}

	public void setTarget(LivingEntity target) {
		this.target = target;
	}

	public boolean doHurtTarget(Entity target) {
		// Only the attack damage attribute counts; Minecraft adds enchantment damage, knockback
		// and fire aspect.
		float damage = getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? (float) getAttributeValue(Attributes.ATTACK_DAMAGE) : 0.0F;
		boolean hurt = target.hurt(new DamageSource(level().holderOrThrow(DamageTypes.MOB_ATTACK), this), damage);
		if (hurt)
			setLastHurtMob(target);
		return hurt;
	}

	public boolean isWithinMeleeAttackRange(LivingEntity target) {
		double reach = getBbWidth() * 2.0F * getBbWidth() * 2.0F + target.getBbWidth();
		return distanceToSqr(target) <= reach;
	}

	public void lookAt(Entity entity, float maxYRotIncrease, float maxXRotIncrease) {
		double dx = entity.getX() - getX(), dz = entity.getZ() - getZ();
		// Turns fully at once and ignores both limits and pitch; Minecraft clamps each turn and
		// sets pitch too.
		setYRot((float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0));
	}

	@Override
	public InteractionResult interact(Player player, InteractionHand hand) {
		if (!isAlive())
			return InteractionResult.PASS;
		return mobInteract(player, hand);
	}

	protected InteractionResult mobInteract(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnGroupData) {
		return spawnGroupData;
	}

	protected SoundEvent getAmbientSound() {
		return null;
	}

	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return true;
	}

	protected boolean shouldDespawnInPeaceful() {
		return false;
	}

	public void setPersistenceRequired() {
		persistenceRequired = true;
	}

	public boolean isPersistenceRequired() {
		return persistenceRequired;
	}

	public void setNoAi(boolean noAi) {
		this.noAi = noAi;
	}

	public boolean isNoAi() {
		return noAi;
	}
}
