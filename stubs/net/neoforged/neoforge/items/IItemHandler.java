// Stand-in for NeoForge's IItemHandler: a container's slots.
package net.neoforged.neoforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
	int getSlots();

	ItemStack getStackInSlot(int slot);

	/** Puts as much of the stack as fits into the slot; returns the rest. Here done through setStackInSlot when the handler is modifiable. */
	default ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		ItemStack there = getStackInSlot(slot);
		if (stack.isEmpty() || !isItemValid(slot, stack) || !(this instanceof IItemHandlerModifiable handler) || !there.isEmpty() && there.getItem() != stack.getItem())
			return stack;
		int add = Math.min(stack.getCount(), Math.min(getSlotLimit(slot), stack.getMaxStackSize()) - there.getCount());
		if (add <= 0)
			return stack;
		if (!simulate) {
			ItemStack put = stack.copy();
			put.setCount(there.getCount() + add);
			handler.setStackInSlot(slot, put);
		}
		ItemStack rest = stack.copy();
		rest.shrink(add);
		return rest;
	}

	/** Takes up to amount items from the slot. Here done through setStackInSlot when the handler is modifiable. */
	default ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack there = getStackInSlot(slot);
		if (amount <= 0 || there.isEmpty() || !(this instanceof IItemHandlerModifiable handler))
			return ItemStack.EMPTY;
		ItemStack taken = there.copy();
		taken.setCount(Math.min(amount, there.getCount()));
		if (!simulate) {
			ItemStack left = there.copy();
			left.shrink(taken.getCount());
			handler.setStackInSlot(slot, left.isEmpty() ? ItemStack.EMPTY : left);
		}
		return taken;
	}

	/**
	 * This is a fixed 64 in this stub, while in NeoForge the method has no default and each
	 * handler gives its own limit.
	 */
	default int getSlotLimit(int slot) {
		return 64;
	}

	default boolean isItemValid(int slot, ItemStack stack) {
		return true;
	}
}
