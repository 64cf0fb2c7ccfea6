// Stand-in for Minecraft's Player: profile, inventory and hands, abilities, item cooldowns, interacting with and attacking entities, action-bar messages.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;
import java.util.function.Consumer;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.item.ItemTossEvent;

public abstract class Player extends LivingEntity {
	private final GameProfile gameProfile;
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	private Component lastMessage;
	/** The open menu; null while none is open (the stand-in has no inventory menu). */
	public AbstractContainerMenu containerMenu;

	public Player(Level level, GameProfile gameProfile) {
		super(EntityType.PLAYER, level);
		this.gameProfile = gameProfile;
		setUUID(gameProfile.getId());
	}

	public static AttributeSupplier.Builder createAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1).add(Attributes.ATTACK_SPEED).add(Attributes.BLOCK_INTERACTION_RANGE).add(Attributes.ENTITY_INTERACTION_RANGE);
	}

	@Override
	public void tick() {
		super.tick();
		cooldowns.tick();
		inventory.tick();
	}

	@Override
	public boolean hurt(DamageSource source, float amount) {
		// Only out-of-world damage passes here; Minecraft lets all damage tagged to bypass
		// invulnerability through and scales damage by difficulty.
		if (abilities.invulnerable && !source.is(DamageTypes.FELL_OUT_OF_WORLD))
			return false;
		return super.hurt(source, amount);
	}

	public InteractionResult interactOn(Entity entity, InteractionHand hand) {
		// Minecraft also tries the held item's entity interaction when the entity gives no
		// success; this stub does not.
		return entity.interact(this, hand);
	}

	public void attack(Entity target) {
		ItemStack weapon = getMainHandItem();
		// No attack cooldown, crit, sweep, knockback or enchantment bonus here, unlike Minecraft.
		float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
		for (ItemAttributeModifiers.Entry entry : weapon.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).modifiers())
			if (entry.attribute().is(Attributes.ATTACK_DAMAGE) && entry.modifier().operation() == AttributeModifier.Operation.ADD_VALUE && entry.slot().test(EquipmentSlot.MAINHAND))
				damage += (float) entry.modifier().amount();
		if (target.hurt(new DamageSource(level().holderOrThrow(DamageTypes.PLAYER_ATTACK), this), damage)) {
			setLastHurtMob(target);
			if (target instanceof LivingEntity living)
				weapon.hurtEnemy(living, this);
		}
	}

	/** Throws the stack from the player. ItemTossEvent is posted first; cancelling it keeps the item out of the level. */
	public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
		if (stack.isEmpty())
			return null;
		// No throw motion, thrower or 40-tick pickup delay is set here, unlike Minecraft.
		ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
		if (NeoForge.EVENT_BUS.post(new ItemTossEvent(item, this)).isCanceled())
			return null;
		if (!level().isClientSide())
			level().addFreshEntity(item);
		return item;
	}

	/**
	 * Empty here; Minecraft puts the shield on cooldown and stops its use.
	 */
	public void disableShield() {
	}

	public void startFallFlying() {
		fallFlying = true;
	}

	public void stopFallFlying() {
		fallFlying = false;
	}

	public void displayClientMessage(Component message, boolean actionBar) {
		lastMessage = message;
	}

	/** The last message shown to this player (chat or action bar). */
	public Component getLastMessage() {
		return lastMessage;
	}

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> inventory.getSelected();
			case OFFHAND -> inventory.offhand.get(0);
			case FEET, LEGS, CHEST, HEAD -> inventory.armor.get(slot.ordinal() - EquipmentSlot.FEET.ordinal());
			default -> ItemStack.EMPTY;
		};
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		switch (slot) {
			// No onEquipItem call here, unlike Minecraft.
			case MAINHAND -> inventory.items.set(inventory.selected, stack);
			case OFFHAND -> inventory.offhand.set(0, stack);
			case FEET, LEGS, CHEST, HEAD -> inventory.armor.set(slot.ordinal() - EquipmentSlot.FEET.ordinal(), stack);
			default -> {
			}
		}
	}

	/** Opens the menu without extra data: the client's menu is built with none (null). */
	public OptionalInt openMenu(MenuProvider menuProvider) {
		return openMenu(menuProvider, (Consumer<RegistryFriendlyByteBuf>) null);
	}

	/** Opens the menu with the position as its extra data. */
	public OptionalInt openMenu(MenuProvider menuProvider, BlockPos pos) {
		return openMenu(menuProvider, extraData -> extraData.writeBlockPos(pos));
	}

	/** Only the server opens menus (ServerPlayer); elsewhere nothing opens. */
	public OptionalInt openMenu(MenuProvider menuProvider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
		return OptionalInt.empty();
	}

	public void closeContainer() {
		// Minecraft returns to the player's inventory menu; this stub leaves none.
		containerMenu = null;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Abilities getAbilities() {
		return abilities;
	}

	public GameProfile getGameProfile() {
		return gameProfile;
	}

	/** A player is named by its profile, not by its entity type. */
	@Override
	public Component getName() {
		return Component.literal(gameProfile.getName());
	}

	public ItemCooldowns getCooldowns() {
		return cooldowns;
	}
}
