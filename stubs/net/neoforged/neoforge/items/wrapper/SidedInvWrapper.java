// Stand-in for NeoForge's SidedInvWrapper: the slots of a WorldlyContainer seen from one side (null: no side), handler slot n being the container slot getSlotsForFace(side)[n].
package net.neoforged.neoforge.items.wrapper;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SidedInvWrapper implements IItemHandlerModifiable {
	protected final WorldlyContainer inv;
	@Nullable
	protected final Direction side;

	public SidedInvWrapper(WorldlyContainer inv, @Nullable Direction side) {
		this.inv = inv;
		this.side = side;
	}

	private int slot(int slot) {
		// An index past the face's slots throws here, while NeoForge's wrapper maps it to -1 and
		// treats it as an empty slot.
		return inv.getSlotsForFace(side)[slot];
	}

	@Override
	public int getSlots() {
		return inv.getSlotsForFace(side).length;
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return inv.getItem(slot(slot));
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		inv.setItem(slot(slot), stack);
	}

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		int target = slot(slot);
		ItemStack there = inv.getItem(target);
		// Stacks are matched by item alone here, while NeoForge's wrapper also requires equal
		// components before it merges them.
		if (stack.isEmpty() || !inv.canPlaceItemThroughFace(target, stack, side) || !inv.canPlaceItem(target, stack) || !there.isEmpty() && there.getItem() != stack.getItem())
			return stack;
		int add = Math.min(stack.getCount(), Math.min(inv.getMaxStackSize(), stack.getMaxStackSize()) - there.getCount());
		if (add <= 0)
			return stack;
		if (!simulate) {
			ItemStack put = stack.copy();
			put.setCount(there.getCount() + add);
			inv.setItem(target, put);
		}
		ItemStack rest = stack.copy();
		rest.shrink(add);
		return rest;
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		int target = slot(slot);
		ItemStack there = inv.getItem(target);
		if (amount <= 0 || there.isEmpty() || !inv.canTakeItemThroughFace(target, there, side))
			return ItemStack.EMPTY;
		if (simulate) {
			ItemStack taken = there.copy();
			taken.setCount(Math.min(amount, there.getCount()));
			return taken;
		}
		return inv.removeItem(target, amount);
	}

	@Override
	public int getSlotLimit(int slot) {
		return inv.getMaxStackSize();
	}

	@Override
	public boolean isItemValid(int slot, ItemStack stack) {
		return inv.canPlaceItem(slot(slot), stack);
	}
}
