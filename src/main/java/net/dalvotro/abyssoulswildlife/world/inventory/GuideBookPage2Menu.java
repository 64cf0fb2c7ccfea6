/*
 * Gives TextGUIMenu the menu type that AbyssoulsWildlifeModMenus.GUIDE_BOOK_PAGE_2 resolves to,
 * and passes the window id, player inventory and extra buffer data on unchanged.
 */
package net.dalvotro.abyssoulswildlife.world.inventory;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMenus;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class GuideBookPage2Menu extends TextGUIMenu {
	public GuideBookPage2Menu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		super(AbyssoulsWildlifeModMenus.GUIDE_BOOK_PAGE_2.get(), id, inv, extraData);
	}
}
