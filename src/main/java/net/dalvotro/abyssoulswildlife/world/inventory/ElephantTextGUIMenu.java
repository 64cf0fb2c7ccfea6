/*
 * A slot-less text menu for the elephant entry; it binds ELEPHANT_TEXT_GUI and leaves all other
 * behaviour to TextGUIMenu.
 */
package net.dalvotro.abyssoulswildlife.world.inventory;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMenus;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class ElephantTextGUIMenu extends TextGUIMenu {
	public ElephantTextGUIMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		super(AbyssoulsWildlifeModMenus.ELEPHANT_TEXT_GUI.get(), id, inv, extraData);
	}
}
