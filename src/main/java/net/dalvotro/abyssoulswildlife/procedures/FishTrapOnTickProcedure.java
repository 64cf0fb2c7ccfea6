/*
 * Runs one tick of a water trap that turns food in slots 0 to 3 of the block's item handler into
 * loot placed in slots 4 to 21. Nothing happens unless the fluid at the position is water. Each of
 * the four bait slots is then checked in turn by an identical block that differs only in its slot
 * index. A food-holding bait slot succeeds with chance 1 / round(3000 / nutrition). On success it
 * rolls the fish_trap loot table, merges each drop into the first fitting output slot, puffs
 * bubbles and, with a 1/3 chance per drop, eats one bait item.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class FishTrapOnTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Shared by all four bait blocks; each drop resets it to 4 before searching, so no value
		// carries over between drops.
		double slotid = 0;
		// Maps the fluid state back to its block, so source, flowing and waterlogged water all
		// pass; air or lava skip the whole tick.
		if (world.getFluidState(BlockPos.containing(x, y, z)).createLegacyBlock().getBlock() == Blocks.WATER) {
			// Chance per call is 1 / round(3000 / nutrition): nutrition 4 gives 3000 / 4 = 750, so
			// 1 in 750. Nutrition 0 divides to Infinity, which rounds to Long.MAX_VALUE and makes
			// the chance about 1e-19. Nutrition above 6000 rounds to 0, and the resulting Infinity
			// bound always passes. The client and server checks come after the roll, so the loot
			// roll below only runs server-side.
			if ((itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy()).has(DataComponents.FOOD) && Math.random() < 1.0F / Math
					.round((double) 3000 / (double) ((itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy()).has(DataComponents.FOOD)
							? (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy()).getFoodProperties(null).nutrition()
							: 0))
					&& !world.isClientSide() && world.getServer() != null) {
				// Rolls the table with the empty parameter set, so no origin, entity or tool is
				// passed to it; an empty result places nothing and eats no bait.
				for (ItemStack addon : world.getServer().reloadableRegistries()
						.getLootTable(ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.parse("abyssouls_wildlife:gameplay/fish_trap")))
						.getRandomItems(new LootParams.Builder((ServerLevel) world).create(LootContextParamSets.EMPTY))) {
					// find the first output slot (4-21) that is empty or holds the same item and isn't full
					slotid = 4;
					// Skips a slot that is full or that holds a different item, and stops at an
					// empty slot or at a same-item stack below its max. Example: slot 4 full, slot
					// 5 holding another item and slot 6 empty gives slotid 6. If all 18 slots are
					// unfit, slotid ends at 22.
					while (slotid <= 21
							&& ((itemFromBlockInventory(world, BlockPos.containing(x, y, z), (int) slotid).copy()).getCount() == (itemFromBlockInventory(world, BlockPos.containing(x, y, z), (int) slotid).copy()).getMaxStackSize()
									|| (itemFromBlockInventory(world, BlockPos.containing(x, y, z), (int) slotid).copy()).getCount() != 0
											&& (itemFromBlockInventory(world, BlockPos.containing(x, y, z), (int) slotid).copy()).getItem() != addon.getItem())) {
						slotid = (slotid + 1);
					}
					// slotid 22 means no room: the drop is discarded, with no particles and no
					// bait eaten.
					if (slotid <= 21) {
						{
							ItemStack _ist = addon.copy();
							// New count is the existing count plus the drop count, e.g. 3 in the
							// slot plus 2 dropped sets 5; an empty slot counts as 0, so the drop
							// goes in as is. The item comes from the drop, which matches the slot
							// item whenever the slot was non-empty.
							_ist.setCount((int) (itemFromBlockInventory(world, BlockPos.containing(x, y, z), (int) slotid).copy()).getCount() + addon.getCount());
							if (world instanceof ILevelExtension _ext) {
								IItemHandler _itemHandler = _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null);
								// If the handler isn't modifiable the write is skipped, yet the
								// particles and the bait roll below still run.
								if (_itemHandler instanceof IItemHandlerModifiable _modHandlerBlockEnt)
									_modHandlerBlockEnt.setStackInSlot((int) slotid, _ist);
							}
						}
						// Fifteen bubble particles around the block centre, spread half a block on
						// each axis, with zero speed.
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.BUBBLE_COLUMN_UP, (x + 0.5), (y + 0.5), (z + 0.5), 15, 0.5, 0.5, 0.5, 0);
						// Rolled once per placed drop, so a loot roll yielding two stacks can eat
						// up to two bait items.
						if (Math.random() < 1 / ((float) 3)) {
							{
								int _slotid = 0;
								if (world instanceof ILevelExtension _ext) {
									IItemHandler _ih = _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null);
									if (_ih instanceof IItemHandlerModifiable _modHandlerBlockEnt) {
										// Shrinks a copy and writes it back through
										// setStackInSlot; shrinking a single item leaves an empty
										// stack.
										ItemStack _setstack = _modHandlerBlockEnt.getStackInSlot(_slotid).copy();
										_setstack.shrink(1);
										_modHandlerBlockEnt.setStackInSlot(_slotid, _setstack);
									}
								}
							}
						}
					}
				}
			}
			// Same steps as the slot 0 block, with slot 1 as bait; several bait slots can succeed
			// in the same tick.
			if ((itemFromBlockInventory(world, BlockPos.containing(x, y, z), 1).copy()).has(DataComponents.FOOD) && Math.random() < 1.0F / Math
					.round((double) 3000 / (double) ((itemFromBlockInventory(world, BlockPos.containing(x, y, z), 1).copy()).has(DataComponents.FOOD)
							? (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 1).copy()).getFoodProperties(null).nutrition()
							: 0))
					&& !world.isClientSide() && world.getServer() != null) {
				for (ItemStack addon : world.getServer().reloadableRegistries()
						.getLootTable(ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.parse("abyssouls_wildlife:gameplay/fish_trap")))
						.getRandomItems(new LootParams.Builder((ServerLevel) world).create(LootContextParamSets.EMPTY))) {
					// find the first output slot (4-21) that is empty or holds the same item and isn't full
					slotid = 4;
					while (slotid <= 21
							&& ((itemFromBlockInventory(world, BlockPos.containing(x, y, z), (int) slotid).copy()).getCount() == (itemFromBlockInventory(world, BlockPos.containing(x, y, z), (int) slotid).copy()).getMaxStackSize()
									|| (itemFromBlockInventory(world, BlockPos.containing(x, y, z), (int) slotid).copy()).getCount() != 0
											&& (itemFromBlockInventory(world, BlockPos.containing(x, y, z), (int) slotid).copy()).getItem() != addon.getItem())) {
						slotid = (slotid + 1);
					}
					if (slotid <= 21) {
						{
							ItemStack _ist = addon.copy();
							_ist.setCount((int) (itemFromBlockInventory(world, BlockPos.containing(x, y, z), (int) slotid).copy()).getCount() + addon.getCount());
							if (world instanceof ILevelExtension _ext) {
								IItemHandler _itemHandler = _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null);
								if (_itemHandler instanceof IItemHandlerModifiable _modHandlerBlockEnt)
									_modHandlerBlockEnt.setStackInSlot((int) slotid, _ist);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.BUBBLE_COLUMN_UP, (x + 0.5), (y + 0.5), (z + 0.5), 15, 0.5, 0.5, 0.5, 0);
						if (Math.random() < 1 / ((float) 3)) {
							{
								int _slotid = 1;
								if (world instanceof ILevelExtension _ext) {
									IItemHandler _ih = _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null);
									if (_ih instanceof IItemHandlerModifiable _modHandlerBlockEnt) {
										ItemStack _setstack = _modHandlerBlockEnt.getStackInSlot(_slotid).copy();
										_setstack.shrink(1);
										_modHandlerBlockEnt.setStackInSlot(_slotid, _setstack);
									}
								}
							}
						}
					}
				}
			}
			// Same steps with slot 2 as bait.
			if ((itemFromBlockInventory(world, BlockPos.containing(x, y, z), 2).copy()).has(DataComponents.FOOD) && Math.random() < 1.0F / Math
					.round((double) 3000 / (double) ((itemFromBlockInventory(world, BlockPos.containing(x, y, z), 2).copy()).has(DataComponents.FOOD)
							? (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 2).copy()).getFoodProperties(null).nutrition()
							: 0))
					&& !world.isClientSide() && world.getServer() != null) {
				for (ItemStack addon : world.getServer().reloadableRegistries()
						.getLootTable(ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.parse("abyssouls_wildlife:gameplay/fish_trap")))
						.getRandomItems(new LootParams.Builder((ServerLevel) world).create(LootContextParamSets.EMPTY))) {
					// find the first output slot (4-21) that is empty or holds the same item and isn't full
					slotid = 4;
					while (slotid <= 21
							&& ((itemFromBlockInventory(world, BlockPos.containing(x, y, z), (int) slotid).copy()).getCount() == (itemFromBlockInventory(world, BlockPos.containing(x, y, z), (int) slotid).copy()).getMaxStackSize()
									|| (itemFromBlockInventory(world, BlockPos.containing(x, y, z), (int) slotid).copy()).getCount() != 0
											&& (itemFromBlockInventory(world, BlockPos.containing(x, y, z), (int) slotid).copy()).getItem() != addon.getItem())) {
						slotid = (slotid + 1);
					}
					if (slotid <= 21) {
						{
							ItemStack _ist = addon.copy();
							_ist.setCount((int) (itemFromBlockInventory(world, BlockPos.containing(x, y, z), (int) slotid).copy()).getCount() + addon.getCount());
							if (world instanceof ILevelExtension _ext) {
								IItemHandler _itemHandler = _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null);
								if (_itemHandler instanceof IItemHandlerModifiable _modHandlerBlockEnt)
									_modHandlerBlockEnt.setStackInSlot((int) slotid, _ist);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.BUBBLE_COLUMN_UP, (x + 0.5), (y + 0.5), (z + 0.5), 15, 0.5, 0.5, 0.5, 0);
						if (Math.random() < 1 / ((float) 3)) {
							{
								int _slotid = 2;
								if (world instanceof ILevelExtension _ext) {
									IItemHandler _ih = _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null);
									if (_ih instanceof IItemHandlerModifiable _modHandlerBlockEnt) {
										ItemStack _setstack = _modHandlerBlockEnt.getStackInSlot(_slotid).copy();
										_setstack.shrink(1);
										_modHandlerBlockEnt.setStackInSlot(_slotid, _setstack);
									}
								}
							}
						}
					}
				}
			}
			// Same steps with slot 3 as bait, the last one checked, so its drops fill whatever
			// output room earlier slots left.
			if ((itemFromBlockInventory(world, BlockPos.containing(x, y, z), 3).copy()).has(DataComponents.FOOD) && Math.random() < 1.0F / Math
					.round((double) 3000 / (double) ((itemFromBlockInventory(world, BlockPos.containing(x, y, z), 3).copy()).has(DataComponents.FOOD)
							? (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 3).copy()).getFoodProperties(null).nutrition()
							: 0))
					&& !world.isClientSide() && world.getServer() != null) {
				for (ItemStack addon : world.getServer().reloadableRegistries()
						.getLootTable(ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.parse("abyssouls_wildlife:gameplay/fish_trap")))
						.getRandomItems(new LootParams.Builder((ServerLevel) world).create(LootContextParamSets.EMPTY))) {
					// find the first output slot (4-21) that is empty or holds the same item and isn't full
					slotid = 4;
					while (slotid <= 21
							&& ((itemFromBlockInventory(world, BlockPos.containing(x, y, z), (int) slotid).copy()).getCount() == (itemFromBlockInventory(world, BlockPos.containing(x, y, z), (int) slotid).copy()).getMaxStackSize()
									|| (itemFromBlockInventory(world, BlockPos.containing(x, y, z), (int) slotid).copy()).getCount() != 0
											&& (itemFromBlockInventory(world, BlockPos.containing(x, y, z), (int) slotid).copy()).getItem() != addon.getItem())) {
						slotid = (slotid + 1);
					}
					if (slotid <= 21) {
						{
							ItemStack _ist = addon.copy();
							_ist.setCount((int) (itemFromBlockInventory(world, BlockPos.containing(x, y, z), (int) slotid).copy()).getCount() + addon.getCount());
							if (world instanceof ILevelExtension _ext) {
								IItemHandler _itemHandler = _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null);
								if (_itemHandler instanceof IItemHandlerModifiable _modHandlerBlockEnt)
									_modHandlerBlockEnt.setStackInSlot((int) slotid, _ist);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.BUBBLE_COLUMN_UP, (x + 0.5), (y + 0.5), (z + 0.5), 15, 0.5, 0.5, 0.5, 0);
						if (Math.random() < 1 / ((float) 3)) {
							{
								int _slotid = 3;
								if (world instanceof ILevelExtension _ext) {
									IItemHandler _ih = _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null);
									if (_ih instanceof IItemHandlerModifiable _modHandlerBlockEnt) {
										ItemStack _setstack = _modHandlerBlockEnt.getStackInSlot(_slotid).copy();
										_setstack.shrink(1);
										_modHandlerBlockEnt.setStackInSlot(_slotid, _setstack);
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Reads a slot through the block's item-handler capability with no side given. Returns the
	 * empty stack when the level lacks the capability extension or no handler exists at the
	 * position. Callers copy the result before use.
	 */
	private static ItemStack itemFromBlockInventory(LevelAccessor world, BlockPos pos, int slot) {
		if (world instanceof ILevelExtension _ext) {
			IItemHandler _ihf = _ext.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
			if (_ihf != null)
				return _ihf.getStackInSlot(slot);
		}
		return ItemStack.EMPTY;
	}
}
