/*
 * A slot-less text menu for the bald eagle entry; it binds BALD_EAGLE_TEXT_GUI and leaves all
 * other behaviour to TextGUIMenu.
 */
package net.dalvotro.abyssoulswildlife.world.inventory;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMenus;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class BaldEagleTextGUIMenu extends TextGUIMenu {
	public BaldEagleTextGUIMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		super(AbyssoulsWildlifeModMenus.BALD_EAGLE_TEXT_GUI.get(), id, inv, extraData);
	}
}
