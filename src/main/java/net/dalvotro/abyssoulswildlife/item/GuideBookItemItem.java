/*
 * Item whose use opens the guide book menu for the player and leaves the book in hand.
 */
package net.dalvotro.abyssoulswildlife.item;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMenus;
import net.dalvotro.abyssoulswildlife.world.inventory.GuideBookMenu;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Opens the guide book menu. Single stack, as the menu binds to the one book in hand.
 */
public class GuideBookItemItem extends Item {
	public GuideBookItemItem() {
		super(new Item.Properties().stacksTo(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		GuideBookMenu.open(entity, AbyssoulsWildlifeModMenus.GUIDE_BOOK.get());
		// sidedSuccess reports SUCCESS on the client, which swings the arm, and CONSUME on the
		// server; the returned stack is the unchanged book, so nothing is used up.
		return InteractionResultHolder.sidedSuccess(entity.getItemInHand(hand), world.isClientSide());
	}
}
