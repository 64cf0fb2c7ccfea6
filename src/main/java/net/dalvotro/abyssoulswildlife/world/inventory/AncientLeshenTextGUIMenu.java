/*
 * A slot-less text menu for the ancient leshen entry; it binds ANCIENT_LESHEN_TEXT_GUI and leaves
 * the rest to TextGUIMenu.
 */
package net.dalvotro.abyssoulswildlife.world.inventory;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMenus;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class AncientLeshenTextGUIMenu extends TextGUIMenu {
	public AncientLeshenTextGUIMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		super(AbyssoulsWildlifeModMenus.ANCIENT_LESHEN_TEXT_GUI.get(), id, inv, extraData);
	}
}
