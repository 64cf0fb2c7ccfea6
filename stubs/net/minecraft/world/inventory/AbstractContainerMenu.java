// Stand-in for Minecraft's AbstractContainerMenu: a menu's slots on one side, and moving stacks between them.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Only slots and moving stacks between them are kept here; the game's menu also syncs slots to the
 * client and holds the carried stack.
 */
public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> slots = NonNullList.create();
	public final int containerId;
	private final MenuType<?> menuType;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	public MenuType<?> getType() {
		if (menuType == null)
			throw new UnsupportedOperationException("Unable to construct this menu by type");
		return menuType;
	}

	protected Slot addSlot(Slot slot) {
		slot.index = slots.size();
		slots.add(slot);
		return slot;
	}

	public Slot getSlot(int index) {
		return slots.get(index);
	}

	public abstract ItemStack quickMoveStack(Player player, int index);

	public abstract boolean stillValid(Player player);

	/** Called when the player's menu closes. */
	public void removed(Player player) {
	}

	/**
	 * Moves the stack into slots start..end-1 (backwards if reverse): first onto stacks of the
	 * same item (components are not compared here), then into empty slots that accept it.
	 */
	protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++)
			for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
				Slot slot = slots.get(reverse ? end - 1 - n : start + n);
				ItemStack there = slot.getItem();
				if (pass == 0 && !there.isEmpty() && there.getItem() == stack.getItem()) {
					int add = Math.min(stack.getCount(), slot.getMaxStackSize(there) - there.getCount());
					if (add > 0) {
						there.grow(add);
						stack.shrink(add);
						slot.set(there);
						moved = true;
					}
				} else if (pass == 1 && there.isEmpty() && slot.mayPlace(stack)) {
					ItemStack put = stack.copy();
					put.setCount(Math.min(stack.getCount(), slot.getMaxStackSize(stack)));
					stack.shrink(put.getCount());
					slot.set(put);
					moved = true;
				}
			}
		return moved;
	}
}
