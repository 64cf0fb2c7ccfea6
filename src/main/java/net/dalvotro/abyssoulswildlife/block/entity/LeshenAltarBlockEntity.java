/*
 * Block entity of the Leshen altar with nothing in it: its list has no slots, it offers no menu,
 * and every side reports no slots and refuses to insert or extract.
 */
package net.dalvotro.abyssoulswildlife.block.entity;

import javax.annotation.Nullable;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds no items. It is a container only because the item-handler capability registered for it
 * wraps it in a SidedInvWrapper.
 */
public class LeshenAltarBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer {
	/**
	 * Size zero, so getContainerSize is 0 and no slot index is valid.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.withSize(0, ItemStack.EMPTY);

	public LeshenAltarBlockEntity(BlockPos position, BlockState state) {
		super(AbyssoulsWildlifeModBlockEntities.LESHEN_ALTAR.get(), position, state);
	}

	@Override
	public int getContainerSize() {
		return stacks.size();
	}

	@Override
	public Component getDefaultName() {
		return Component.literal("leshen_altar");
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory) {
		// No menu: LeshenAltarBlock.useWithoutItem removes the altar instead of opening anything.
		return null;
	}

	@Override
	protected NonNullList<ItemStack> getItems() {
		return this.stacks;
	}

	@Override
	protected void setItems(NonNullList<ItemStack> stacks) {
		this.stacks = stacks;
	}

	@Override
	public int[] getSlotsForFace(Direction side) {
		// An empty array for every side, null included, so the wrapping handler shows zero slots
		// from whichever side it is asked.
		return new int[0];
	}

	@Override
	public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction direction) {
		// Both face checks are false as well, so no stack gets in or out even if a slot is asked
		// for directly.
		return false;
	}

	@Override
	public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
		return false;
	}
}
