// Stand-in for Minecraft's ContainerHelper: splitting slot stacks, and saving a container's stacks under "Items" (item id and count by slot; data components are not kept).
package net.minecraft.world;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
	public static ItemStack removeItem(List<ItemStack> stacks, int slot, int amount) {
		if (slot < 0 || slot >= stacks.size() || stacks.get(slot).isEmpty() || amount <= 0)
			return ItemStack.EMPTY;
		ItemStack stack = stacks.get(slot);
		ItemStack taken = stack.copy();
		taken.setCount(Math.min(amount, stack.getCount()));
		stack.shrink(taken.getCount());
		return taken;
	}

	public static ItemStack takeItem(List<ItemStack> stacks, int slot) {
		if (slot < 0 || slot >= stacks.size())
			return ItemStack.EMPTY;
		return stacks.set(slot, ItemStack.EMPTY);
	}

	public static CompoundTag saveAllItems(CompoundTag tag, NonNullList<ItemStack> stacks, HolderLookup.Provider registries) {
		// Stores a compound keyed by slot number, whereas the game writes a list of stacks that
		// each carry a "Slot" byte, so neither reads the other's format.
		CompoundTag items = new CompoundTag();
		for (int i = 0; i < stacks.size(); i++) {
			ItemStack stack = stacks.get(i);
			if (stack.isEmpty())
				continue;
			CompoundTag item = new CompoundTag();
			item.putString("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
			item.putInt("count", stack.getCount());
			items.put(String.valueOf(i), item);
		}
		tag.put("Items", items);
		return tag;
	}

	public static void loadAllItems(CompoundTag tag, NonNullList<ItemStack> stacks, HolderLookup.Provider registries) {
		CompoundTag items = tag.getCompound("Items");
		for (String key : items.getAllKeys()) {
			int slot = Integer.parseInt(key);
			CompoundTag item = items.getCompound(key);
			if (slot >= 0 && slot < stacks.size())
				stacks.set(slot, new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(item.getString("id"))), item.getInt("count")));
		}
	}
}
