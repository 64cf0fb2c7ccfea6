/*
 * A text menu tied to the guide-book stack held when the menu is built. It records that hand and
 * the stack object, and closes once the hand holds a different stack. The static open helper
 * starts any menu type on the server and writes the player's block position for the client.
 */
package net.dalvotro.abyssoulswildlife.world.inventory;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModItems;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMenus;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

/**
 * The guide book's first page. It is bound to the guide book in the player's hand and stays valid
 * only while that stack is still held there; tossing the book closes it
 * (GuideBookItemInventoryCapability).
 */
public class GuideBookMenu extends TextGUIMenu {
	private final InteractionHand hand;
	private final ItemStack book;

	public GuideBookMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		super(AbyssoulsWildlifeModMenus.GUIDE_BOOK.get(), id, inv, extraData);
		// The main hand is chosen if it holds the book; otherwise the off hand is assumed, even
		// when it holds no book.
		this.hand = entity.getMainHandItem().is(AbyssoulsWildlifeModItems.GUIDE_BOOK_ITEM.get()) ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
		this.book = entity.getItemInHand(hand);
	}

	@Override
	public boolean stillValid(Player player) {
		// Compares object identity, not contents, so replacing the book with an equal copy still
		// closes the menu.
		return player.getItemInHand(hand) == book;
	}

	/**
	 * Opens a menu of the given type for the player, on the server. The client's menu reads the
	 * player's position from the extra data, as TextGUIMenu expects.
	 */
	public static void open(Player player, MenuType<?> type) {
		if (player instanceof ServerPlayer serverPlayer)
			serverPlayer.openMenu(new SimpleMenuProvider((id, inventory, p) -> type.create(id, inventory), Component.empty()), player.blockPosition());
	}
}
