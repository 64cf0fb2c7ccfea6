// Stand-in for NeoForge's ComponentItemHandler: item slots kept in a holder's container data component.
package net.neoforged.neoforge.items;

import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.neoforge.common.MutableDataComponentHolder;

public class ComponentItemHandler implements IItemHandlerModifiable {
	protected final MutableDataComponentHolder parent;
	protected final DataComponentType<ItemContainerContents> component;
	protected final int size;

	public ComponentItemHandler(MutableDataComponentHolder parent, DataComponentType<ItemContainerContents> component, int size) {
		this.parent = parent;
		this.component = component;
		this.size = size;
	}

	@Override
	public int getSlots() {
		return size;
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return getContents().get(slot);
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		if (!isItemValid(slot, stack))
			throw new IllegalArgumentException("Slot " + slot + " cannot hold " + stack);
		NonNullList<ItemStack> contents = getContents();
		contents.set(slot, stack);
		parent.set(component, ItemContainerContents.fromItems(contents));
	}

	/**
	 * Every stack is accepted here, while NeoForge's ComponentItemHandler refuses items that
	 * cannot fit inside container items.
	 */
	public boolean isItemValid(int slot, ItemStack stack) {
		return true;
	}

	private NonNullList<ItemStack> getContents() {
		NonNullList<ItemStack> contents = NonNullList.withSize(size, ItemStack.EMPTY);
		ItemContainerContents stored = parent.get(component);
		if (stored != null)
			stored.copyInto(contents);
		return contents;
	}
}
