/*
 * A slot-less text menu for the dumbo octopus entry; it binds DUMBO_OCTOPUS_TEXT_GUI and leaves
 * the rest to TextGUIMenu.
 */
package net.dalvotro.abyssoulswildlife.world.inventory;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMenus;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class DumboOctopusTextGUIMenu extends TextGUIMenu {
	public DumboOctopusTextGUIMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		super(AbyssoulsWildlifeModMenus.DUMBO_OCTOPUS_TEXT_GUI.get(), id, inv, extraData);
	}
}
