/*
 * A slot-less text menu for the Asiatic black bear entry; it binds ASIATIC_BLACK_BEAR_TEXT_GUI and
 * leaves the rest to TextGUIMenu.
 */
package net.dalvotro.abyssoulswildlife.world.inventory;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMenus;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class AsiaticBlackBearTextGUIMenu extends TextGUIMenu {
	public AsiaticBlackBearTextGUIMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		super(AbyssoulsWildlifeModMenus.ASIATIC_BLACK_BEAR_TEXT_GUI.get(), id, inv, extraData);
	}
}
