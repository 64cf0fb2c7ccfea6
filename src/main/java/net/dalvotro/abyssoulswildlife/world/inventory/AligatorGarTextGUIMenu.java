/*
 * A slot-less text menu for the alligator gar entry; it binds ALIGATOR_GAR_TEXT_GUI and leaves the
 * rest to TextGUIMenu.
 */
package net.dalvotro.abyssoulswildlife.world.inventory;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMenus;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class AligatorGarTextGUIMenu extends TextGUIMenu {
	public AligatorGarTextGUIMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		super(AbyssoulsWildlifeModMenus.ALIGATOR_GAR_TEXT_GUI.get(), id, inv, extraData);
	}
}
