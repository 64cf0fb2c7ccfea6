/*
 * A slot-less text menu for the brown bear entry; it binds BROWN_BEAR_TEXT_GUI and leaves all
 * other behaviour to TextGUIMenu.
 */
package net.dalvotro.abyssoulswildlife.world.inventory;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMenus;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class BrownBearTextGUIMenu extends TextGUIMenu {
	public BrownBearTextGUIMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		super(AbyssoulsWildlifeModMenus.BROWN_BEAR_TEXT_GUI.get(), id, inv, extraData);
	}
}
