/*
 * A slot-less text menu for the black mamba entry; it binds BLACK_MAMBA_TEXT_GUI and leaves all
 * other behaviour to TextGUIMenu.
 */
package net.dalvotro.abyssoulswildlife.world.inventory;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMenus;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class BlackMambaTextGUIMenu extends TextGUIMenu {
	public BlackMambaTextGUIMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		super(AbyssoulsWildlifeModMenus.BLACK_MAMBA_TEXT_GUI.get(), id, inv, extraData);
	}
}
