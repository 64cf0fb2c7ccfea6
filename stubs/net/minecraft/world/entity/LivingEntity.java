// Stand-in for Minecraft's LivingEntity: health, attributes, mob effects that count down, equipment, the last attacker, death.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

public abstract class LivingEntity extends Entity {
	private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.defineId(LivingEntity.class, EntityDataSerializers.FLOAT);
	private final AttributeMap attributes;
	private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;
	private LivingEntity lastHurtMob;
	private int lastHurtMobTimestamp;
	protected ItemStack useItem = ItemStack.EMPTY;
	protected int useItemRemaining;
	private InteractionHand usedHand = InteractionHand.MAIN_HAND;
	protected boolean dead;
	public int deathTime;
	public int hurtTime;
	public float yBodyRot;
	public float yBodyRotO;
	public float yHeadRot;
	public float yHeadRotO;

	@SuppressWarnings("unchecked")
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = new AttributeMap(DefaultAttributes.getSupplier((EntityType<? extends LivingEntity>) type));
		setHealth(getMaxHealth());
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS).add(Attributes.STEP_HEIGHT);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		builder.define(DATA_HEALTH_ID, 1.0F);
	}

	/**
	 * Reads nothing back, so health, effects and the rest are not restored from a save; Minecraft
	 * reads them here.
	 */
	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
	}

	@Override
	public void tick() {
		super.tick();
		updateUsingItem();
		aiStep();
	}

	@Override
	public void baseTick() {
		super.baseTick();
		if (hurtTime > 0)
			hurtTime--;
		if (isDeadOrDying())
			tickDeath();
		if (isAlive() && !level().isClientSide()) {
			if (isUnderWater() && !canBreatheUnderwater() && canDrownInFluidType(NeoForgeMod.WATER_TYPE.value()))
				setAirSupply(getAirSupply() - 1);
			else if (getAirSupply() < getMaxAirSupply())
				setAirSupply(Math.min(getAirSupply() + 4, getMaxAirSupply()));
			// As NeoForge's breathing hook does, whatever took the air: out of it, the entity drowns.
			if (getAirSupply() <= -20) {
				setAirSupply(0);
				hurt(new DamageSource(level().holderOrThrow(DamageTypes.DROWN)), 2.0F);
			}
		}
		tickEffects();
		yBodyRotO = yBodyRot;
		yHeadRotO = yHeadRot;
	}

	public boolean canBreatheUnderwater() {
		return false;
	}

	public void aiStep() {
	}

	protected void tickDeath() {
		deathTime++;
		if (deathTime >= 20 && !level().isClientSide() && !isRemoved())
			remove(RemovalReason.KILLED);
	}

	public AttributeMap getAttributes() {
		return attributes;
	}

	public AttributeInstance getAttribute(Holder<Attribute> attribute) {
		return attributes.getInstance(attribute);
	}

	public double getAttributeValue(Holder<Attribute> attribute) {
		return attributes.getValue(attribute);
	}

	public float getHealth() {
		return entityData.get(DATA_HEALTH_ID);
	}

	public void setHealth(float health) {
		entityData.set(DATA_HEALTH_ID, Math.max(0, Math.min(health, getMaxHealth())));
	}

	public float getMaxHealth() {
		return (float) getAttributeValue(Attributes.MAX_HEALTH);
	}

	/**
	 * Heals without posting LivingHealEvent, which NeoForge posts first so listeners can cancel
	 * the heal or change the amount.
	 */
	public void heal(float amount) {
		if (getHealth() > 0)
			setHealth(getHealth() + amount);
	}

	public boolean isDeadOrDying() {
		return getHealth() <= 0;
	}

	@Override
	public boolean isAlive() {
		return !isRemoved() && getHealth() > 0;
	}

	/**
	 * Takes the raw amount straight off health, with none of Minecraft's armour, resistance,
	 * invulnerability frames, knockback or damage events.
	 */
	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (isInvulnerableTo(source) || level().isClientSide() || isDeadOrDying())
			return false;
		if (source.getEntity() instanceof LivingEntity attacker) {
			setLastHurtByMob(attacker);
			attacker.setLastHurtMob(this);
		}
		hurtTime = 10;
		setHealth(getHealth() - amount);
		if (isDeadOrDying())
			die(source);
		return true;
	}

	/**
	 * Only marks the entity dead and credits the killer with a score of 0; Minecraft also drops
	 * loot and experience and credits its death score.
	 */
	public void die(DamageSource source) {
		if (isRemoved() || dead || NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled())
			return;
		dead = true;
		if (source.getEntity() != null)
			source.getEntity().awardKillScore(this, 0, source);
		if (source.getEntity() != null && level() instanceof ServerLevel serverLevel)
			source.getEntity().killedEntity(serverLevel, this);
	}

	/**
	 * Both sounds are null here; Minecraft's defaults are the generic hurt and death sounds.
	 */
	protected SoundEvent getHurtSound(DamageSource source) {
		return null;
	}

	protected SoundEvent getDeathSound() {
		return null;
	}

	public LivingEntity getLastHurtByMob() {
		return lastHurtByMob;
	}

	public int getLastHurtByMobTimestamp() {
		return lastHurtByMobTimestamp;
	}

	public void setLastHurtByMob(LivingEntity mob) {
		lastHurtByMob = mob;
		lastHurtByMobTimestamp = tickCount;
	}

	public LivingEntity getLastHurtMob() {
		return lastHurtMob;
	}

	public int getLastHurtMobTimestamp() {
		return lastHurtMobTimestamp;
	}

	public void setLastHurtMob(Entity entity) {
		if (entity instanceof LivingEntity living) {
			lastHurtMob = living;
			lastHurtMobTimestamp = tickCount;
		}
	}

	protected void tickEffects() {
		for (MobEffectInstance instance : activeEffects.values().toArray(new MobEffectInstance[0]))
			if (!instance.tick(this)) {
				NeoForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, instance));
				onEffectRemoved(activeEffects.remove(instance.getEffect()));
			}
	}

	public Collection<MobEffectInstance> getActiveEffects() {
		return activeEffects.values();
	}

	public boolean hasEffect(Holder<MobEffect> effect) {
		return activeEffects.containsKey(effect);
	}

	public MobEffectInstance getEffect(Holder<MobEffect> effect) {
		return activeEffects.get(effect);
	}

	/**
	 * Posts neither MobEffectEvent.Applicable nor Added, which NeoForge posts, so no listener can
	 * block or see a new effect.
	 */
	public boolean addEffect(MobEffectInstance instance) {
		MobEffectInstance current = activeEffects.get(instance.getEffect());
		if (current == null) {
			MobEffectInstance added = new MobEffectInstance(instance);
			activeEffects.put(instance.getEffect(), added);
			instance.getEffect().value().addAttributeModifiers(attributes, added.getAmplifier());
			instance.getEffect().value().onEffectStarted(this, added.getAmplifier());
			return true;
		}
		if (!current.update(instance))
			return false;
		instance.getEffect().value().addAttributeModifiers(attributes, current.getAmplifier());
		return true;
	}

	public boolean removeEffect(Holder<MobEffect> effect) {
		if (NeoForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, effect)).isCanceled())
			return false;
		MobEffectInstance removed = activeEffects.remove(effect);
		if (removed == null)
			return false;
		onEffectRemoved(removed);
		return true;
	}

	protected void onEffectRemoved(MobEffectInstance instance) {
		instance.getEffect().value().removeAttributeModifiers(attributes);
		if (getHealth() > getMaxHealth())
			setHealth(getMaxHealth());
	}

	@Override
	public void remove(RemovalReason reason) {
		super.remove(reason);
		activeEffects.values().forEach(i -> i.getEffect().value().onMobRemoved(this, i.getAmplifier(), reason));
	}

	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.EMPTY);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public ItemStack getMainHandItem() {
		return getItemBySlot(EquipmentSlot.MAINHAND);
	}

	public ItemStack getUseItem() {
		return useItem;
	}

	public void startUsingItem(InteractionHand hand) {
		ItemStack stack = getItemInHand(hand);
		if (stack.isEmpty() || isUsingItem())
			return;
		useItem = stack;
		usedHand = hand;
		useItemRemaining = stack.getUseDuration(this);
	}

	public boolean isUsingItem() {
		return !useItem.isEmpty();
	}

	public void stopUsingItem() {
		useItem = ItemStack.EMPTY;
		useItemRemaining = 0;
	}

	/** Counts the use down; at zero the item finishes its use and what it leaves goes back to the hand. An item with no use duration is held until stopUsingItem. */
	protected void updateUsingItem() {
		if (!isUsingItem())
			return;
		if (getItemInHand(usedHand) != useItem) {
			stopUsingItem();
			return;
		}
		if (useItemRemaining > 0 && --useItemRemaining == 0) {
			ItemStack result = useItem.finishUsingItem(level(), this);
			stopUsingItem();
			setItemInHand(usedHand, result);
		}
	}

	/** Eats one of the stack; the player stand-in keeps no hunger. */
	public ItemStack eat(Level level, ItemStack stack, FoodProperties food) {
		stack.shrink(1);
		return stack;
	}

	/** The worn armour, feet first. */
	public Iterable<ItemStack> getArmorSlots() {
		return List.of(getItemBySlot(EquipmentSlot.FEET), getItemBySlot(EquipmentSlot.LEGS), getItemBySlot(EquipmentSlot.CHEST), getItemBySlot(EquipmentSlot.HEAD));
	}

	/**
	 * Always false, so shields never block here; Minecraft checks whether a shield is raised.
	 */
	public boolean isBlocking() {
		return false;
	}

	public boolean isBaby() {
		return false;
	}

	public float getAgeScale() {
		return isBaby() ? 0.5F : 1.0F;
	}

	/** Gliding on elytra; a player starts and stops it (the flight itself is not rebuilt). */
	protected boolean fallFlying;

	public boolean isFallFlying() {
		return fallFlying;
	}

	public void setYBodyRot(float rot) {
		yBodyRot = rot;
	}

	public void setYHeadRot(float rot) {
		yHeadRot = rot;
	}

	// A fall deals one point per block beyond the first three, times the multiplier.
	public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
		// The three blocks are fixed here, whereas Minecraft reads the safe distance and a damage
		// multiplier from attributes and lowers damage for Jump Boost.
		int damage = (int) Math.ceil((fallDistance - 3.0F) * multiplier);
		if (damage <= 0)
			return false;
		hurt(source, damage);
		return true;
	}

	protected void checkFallDamage(double y, boolean onGround, BlockState state, BlockPos pos) {
		// Only clears the distance on landing; Minecraft's also adds to it while falling and deals
		// the fall damage on landing.
		if (onGround)
			fallDistance = 0;
	}
}
