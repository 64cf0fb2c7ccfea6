/*
 * Inventory of the fish trap, saved with the block and open to the trap's menu and to automation.
 * Only food may go into the four bait slots, and only the catch slots can be pulled out through
 * any side, so automation can empty the catch but never take bait.
 */
package net.dalvotro.abyssoulswildlife.block.entity;

import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModBlockEntities;
import net.dalvotro.abyssoulswildlife.world.inventory.FishTrapGUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Slots 0-3 hold bait (food) and slots 4-21 the catch that FishTrapOnTickProcedure puts there.
 */
public class FishTrapBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer {
	/**
	 * 22 slots: 4 for bait plus 18 for the catch. The size of this list is the container size
	 * everywhere.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.withSize(22, ItemStack.EMPTY);

	public FishTrapBlockEntity(BlockPos position, BlockState state) {
		super(AbyssoulsWildlifeModBlockEntities.FISH_TRAP.get(), position, state);
	}

	@Override
	public void loadAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.loadAdditional(compound, lookupProvider);
		// A fresh empty list comes first, so a slot missing from the tag loads as empty instead of
		// keeping an old stack.
		this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
		ContainerHelper.loadAllItems(compound, this.stacks, lookupProvider);
	}

	@Override
	public void saveAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.saveAdditional(compound, lookupProvider);
		ContainerHelper.saveAllItems(compound, this.stacks, lookupProvider);
	}

	@Override
	public int getContainerSize() {
		return stacks.size();
	}

	@Override
	public Component getDefaultName() {
		return Component.literal("fish_trap");
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory) {
		// Called for the server player by openMenu in FishTrapBlock.useWithoutItem, with the
		// trap's position.
		return new FishTrapGUIMenu(id, inventory, this.worldPosition);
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
	public boolean canPlaceItem(int index, ItemStack stack) {
		// The bait rule, also used for automation through canPlaceItemThroughFace: the slot must
		// be 0 to 3 and the stack must have the FOOD component. A cooked cod fits slot 2, while
		// anything aimed at slot 4 or higher is refused.
		return index < 4 && stack.has(DataComponents.FOOD);
	}

	@Override
	public int[] getSlotsForFace(Direction side) {
		// Every slot for every side, null included: FishTrapOnTickProcedure and FishTrapGUIMenu
		// reach the slots by index through the capability asked with a null side.
		return IntStream.range(0, this.getContainerSize()).toArray();
	}

	@Override
	public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction direction) {
		return this.canPlaceItem(index, stack);
	}

	@Override
	public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
		// Only catch slots 4 to 21 can be extracted through a side; bait in slots 0 to 3 cannot be
		// pulled out this way.
		return index >= 4;
	}
}
