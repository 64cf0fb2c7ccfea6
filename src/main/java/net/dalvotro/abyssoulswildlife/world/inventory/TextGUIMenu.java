/*
 * Base for the slot-less menus: it keeps the opening player, their level and an optional position.
 * It answers slot queries with an empty map and state queries with its own mutable map. Subclasses
 * only pass their menu type.
 */
package net.dalvotro.abyssoulswildlife.world.inventory;

import java.util.HashMap;
import java.util.Map;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A menu without slots, for the guide book pages and the animal entries opened from them. Its
 * screen only draws.
 */
public abstract class TextGUIMenu extends AbstractContainerMenu implements AbyssoulsWildlifeModMenus.MenuAccessor {
	public final Map<String, Object> menuState = new HashMap<>();
	public final Level world;
	public final Player entity;
	/**
	 * These stay 0 when extraData is null, as on the server.
	 */
	public int x, y, z;

	protected TextGUIMenu(MenuType<?> type, int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		super(type, id);
		this.entity = inv.player;
		this.world = inv.player.level();
		// The opener writes the position for the client; the server-side menu is made without it.
		if (extraData != null) {
			BlockPos pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
		}
	}

	@Override
	public boolean stillValid(Player player) {
		// Stays open whatever the player's distance or held items; GuideBookMenu overrides this.
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		// With no slots, a shift-click has nothing to move.
		return ItemStack.EMPTY;
	}

	@Override
	public Map<Integer, Slot> getSlots() {
		// Map.of() is immutable, so callers can read the slot map but cannot add to it.
		return Map.of();
	}

	@Override
	public Map<String, Object> getMenuState() {
		return menuState;
	}
}
