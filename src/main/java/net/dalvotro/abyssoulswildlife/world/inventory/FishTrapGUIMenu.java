/*
 * Adds the trap's handler slots first, then 27 main-inventory slots and 9 hotbar slots, so menu
 * indices 0-21 are the trap, 22-48 the inventory and 49-57 the hotbar. quickMoveStack relies on
 * that order. getSlots exposes only the 22 trap slots, keyed by handler index. The bound flag
 * decides whether stillValid checks the block and the player's distance.
 */
package net.dalvotro.abyssoulswildlife.world.inventory;

import java.util.HashMap;
import java.util.Map;

import net.dalvotro.abyssoulswildlife.block.entity.FishTrapBlockEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

/**
 * The fish trap's 22 slots (0-3 bait, 4-21 catch) above the player's inventory. The slots are
 * those of the trap's item handler at the menu's position, asked with a null side.
 */
public class FishTrapGUIMenu extends AbstractContainerMenu implements AbyssoulsWildlifeModMenus.MenuAccessor {
	public final Map<String, Object> menuState = new HashMap<>();
	public final Level world;
	public int x, y, z;
	private final IItemHandler internal;
	private final Map<Integer, Slot> customSlots = new HashMap<>();
	private final boolean bound;

	public FishTrapGUIMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		// The client builds the menu from the position the opener wrote into the buffer.
		this(id, inv, extraData.readBlockPos());
	}

	public FishTrapGUIMenu(int id, Inventory inv, BlockPos pos) {
		super(AbyssoulsWildlifeModMenus.FISH_TRAP_GUI.get(), id);
		this.world = inv.player.level();
		this.x = pos.getX();
		this.y = pos.getY();
		this.z = pos.getZ();
		IItemHandler capability = world.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
		// A level without the trap (such as a client that has not got it) shows empty slots.
		this.bound = capability != null;
		// The fallback handler has 22 slots, matching the handler indices used by the loops below.
		this.internal = bound ? capability : new ItemStackHandler(22);
		for (int si = 0; si < 4; si++)
			this.customSlots.put(si, this.addSlot(new SlotItemHandler(internal, si, 53 + si * 18, 17) {
				@Override
				public boolean mayPlace(ItemStack stack) {
					return stack.has(DataComponents.FOOD);
				}
			}));
		for (int si = 4; si < 22; si++)
			this.customSlots.put(si, this.addSlot(new SlotItemHandler(internal, si, 8 + (si - 4) % 9 * 18, 39 + (si - 4) / 9 * 18) {
				@Override
				public boolean mayPlace(ItemStack stack) {
					return false;
				}
			}));
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.addSlot(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
		for (int si = 0; si < 9; ++si)
			this.addSlot(new Slot(inv, si, 8 + si * 18, 142));
	}

	@Override
	public boolean stillValid(Player player) {
		// An unbound menu never closes itself. A bound menu needs the trap block entity still in
		// place and the player within 8 blocks of its center, since 64 is 8 squared.
		return !bound || world.getBlockEntity(new BlockPos(x, y, z)) instanceof FishTrapBlockEntity && player.distanceToSqr(x + 0.5, y + 0.5, z + 0.5) <= 64;
	}

	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		// Trap slots move to the player's inventory; the player's stacks move to the bait slots.
		Slot slot = this.slots.get(index);
		if (!slot.hasItem())
			return ItemStack.EMPTY;
		ItemStack stack = slot.getItem();
		ItemStack copy = stack.copy();
		// Trap stacks go into the player range, filling from the end because of the reverse flag;
		// player stacks go only into bait slots 0-3. If nothing moves, returning EMPTY ends the
		// shift-click.
		if (index < 22 ? !this.moveItemStackTo(stack, 22, this.slots.size(), true) : !this.moveItemStackTo(stack, 0, 4, false))
			return ItemStack.EMPTY;
		// An emptied source slot is cleared outright; a partly moved one is only marked changed.
		if (stack.isEmpty())
			slot.set(ItemStack.EMPTY);
		else
			slot.setChanged();
		// Returns a copy of the stack as it was before the move.
		return copy;
	}

	@Override
	public Map<Integer, Slot> getSlots() {
		return customSlots;
	}

	@Override
	public Map<String, Object> getMenuState() {
		return menuState;
	}
}
