/*
 * A slot-less text menu for the buffalo entry; it binds BUFFALO_TEXT_GUI and leaves all other
 * behaviour to TextGUIMenu.
 */
package net.dalvotro.abyssoulswildlife.world.inventory;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMenus;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class BuffaloTextGUIMenu extends TextGUIMenu {
	public BuffaloTextGUIMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		super(AbyssoulsWildlifeModMenus.BUFFALO_TEXT_GUI.get(), id, inv, extraData);
	}
}
