/*
 * A slot-less text menu for the crocodile entry; it binds CROCODILE_TEXT_GUI and leaves all other
 * behaviour to TextGUIMenu.
 */
package net.dalvotro.abyssoulswildlife.world.inventory;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMenus;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class CrocodileTextGUIMenu extends TextGUIMenu {
	public CrocodileTextGUIMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		super(AbyssoulsWildlifeModMenus.CROCODILE_TEXT_GUI.get(), id, inv, extraData);
	}
}
