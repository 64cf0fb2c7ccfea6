// Stand-in for Minecraft's Inventory: a player's 36 slots, armour and off hand, and the selected hotbar slot.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
	public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
	public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
	public final Player player;
	public int selected;

	public Inventory(Player player) {
		this.player = player;
	}

	public ItemStack getSelected() {
		return items.get(selected);
	}

	@Override
	public int getContainerSize() {
		return items.size() + armor.size() + offhand.size();
	}

	@Override
	public ItemStack getItem(int slot) {
		if (slot < items.size())
			return items.get(slot);
		slot -= items.size();
		return slot < armor.size() ? armor.get(slot) : offhand.get(slot - armor.size());
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		if (slot < items.size())
			items.set(slot, stack);
		else if (slot - items.size() < armor.size())
			armor.set(slot - items.size(), stack);
		else
			offhand.set(slot - items.size() - armor.size(), stack);
	}

	@Override
	public boolean isEmpty() {
		for (int slot = 0; slot < getContainerSize(); slot++)
			if (!getItem(slot).isEmpty())
				return false;
		return true;
	}

	@Override
	public ItemStack removeItem(int slot, int amount) {
		ItemStack stack = getItem(slot);
		if (stack.isEmpty() || amount <= 0)
			return ItemStack.EMPTY;
		ItemStack taken = stack.copy();
		taken.setCount(Math.min(amount, stack.getCount()));
		stack.shrink(taken.getCount());
		if (stack.isEmpty())
			setItem(slot, ItemStack.EMPTY);
		return taken;
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		ItemStack stack = getItem(slot);
		setItem(slot, ItemStack.EMPTY);
		return stack;
	}

	@Override
	public void setChanged() {
	}

	@Override
	public boolean stillValid(Player player) {
		// Always true; Minecraft needs the player not removed and within 8 blocks.
		return true;
	}

	@Override
	public void clearContent() {
		for (int slot = 0; slot < getContainerSize(); slot++)
			setItem(slot, ItemStack.EMPTY);
	}

	/** Puts the stack in the first empty main slot; false if there is none. */
	public boolean add(ItemStack stack) {
		// No merging into matching stacks or splitting of the count here, unlike Minecraft.
		for (int i = 0; i < items.size(); i++)
			if (items.get(i).isEmpty()) {
				items.set(i, stack);
				return true;
			}
		return false;
	}

	/** Ticks every stack the player carries, as the game does each player tick. */
	public void tick() {
		// Passes the combined slot index and ticks empty stacks; Minecraft passes each list's own
		// index and skips empty stacks.
		for (int slot = 0; slot < getContainerSize(); slot++)
			getItem(slot).inventoryTick(player.level(), player, slot, slot == selected);
	}
}
