/*
 * A slot-less text menu for the condor entry; it binds CONDOR_TEXT_GUI and leaves all other
 * behaviour to TextGUIMenu.
 */
package net.dalvotro.abyssoulswildlife.world.inventory;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMenus;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class CondorTextGUIMenu extends TextGUIMenu {
	public CondorTextGUIMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		super(AbyssoulsWildlifeModMenus.CONDOR_TEXT_GUI.get(), id, inv, extraData);
	}
}
