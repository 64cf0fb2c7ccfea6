/*
 * A slot-less text menu for the arapaima entry; it binds ARAPAIMA_TEXT_GUI and leaves all other
 * behaviour to TextGUIMenu.
 */
package net.dalvotro.abyssoulswildlife.world.inventory;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMenus;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class ArapaimaTextGUIMenu extends TextGUIMenu {
	public ArapaimaTextGUIMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		super(AbyssoulsWildlifeModMenus.ARAPAIMA_TEXT_GUI.get(), id, inv, extraData);
	}
}
