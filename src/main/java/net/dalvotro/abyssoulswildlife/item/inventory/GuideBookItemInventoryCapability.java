/*
 * Stores a guide book's contents in the stack's CONTAINER data component. It also closes the guide
 * book menu when a guide book is thrown out. The static toss listener and the handler instances
 * share no state. The handler rejects nested guide books and hands out copies of slot contents.
 */
package net.dalvotro.abyssoulswildlife.item.inventory;

import javax.annotation.Nonnull;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModItems;
import net.dalvotro.abyssoulswildlife.world.inventory.GuideBookMenu;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.MutableDataComponentHolder;
import net.neoforged.neoforge.event.entity.item.ItemTossEvent;
import net.neoforged.neoforge.items.ComponentItemHandler;

@EventBusSubscriber
public class GuideBookItemInventoryCapability extends ComponentItemHandler {

	@SubscribeEvent
	public static void onItemDropped(ItemTossEvent event) {
		// Acts only when the tossed entity holds a guide book, and closes the screen only if it is
		// the guide book menu, so other open containers stay open.
		if (event.getEntity().getItem().getItem() == AbyssoulsWildlifeModItems.GUIDE_BOOK_ITEM.get()) {
			Player player = event.getPlayer();
			if (player.containerMenu instanceof GuideBookMenu) {
				player.closeContainer();
			}
		}
	}

	public GuideBookItemInventoryCapability(MutableDataComponentHolder parent) {
		super(parent, DataComponents.CONTAINER, 0);
	}

	@Override
	public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
		// Refuses guide books so one cannot be stored inside another, while every other item
		// passes this check.
		return stack.getItem() != AbyssoulsWildlifeModItems.GUIDE_BOOK_ITEM.get();
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		// Hands out a copy, so edits to the returned stack do not reach the stack the parent
		// handler returned.
		return super.getStackInSlot(slot).copy();
	}
}
