/*
 * A slot-less text menu for the colossal squid entry; it binds COLOSSAL_SQUID_TEXT_GUI and leaves
 * the rest to TextGUIMenu.
 */
package net.dalvotro.abyssoulswildlife.world.inventory;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMenus;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class ColossalSquidTextGUIMenu extends TextGUIMenu {
	public ColossalSquidTextGUIMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		super(AbyssoulsWildlifeModMenus.COLOSSAL_SQUID_TEXT_GUI.get(), id, inv, extraData);
	}
}
