/*
 * A slot-less text menu for the beluga whale entry; it binds BELUGA_WHALE_TEXT_GUI and leaves all
 * other behaviour to TextGUIMenu.
 */
package net.dalvotro.abyssoulswildlife.world.inventory;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMenus;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class BelugaWhaleTextGUIMenu extends TextGUIMenu {
	public BelugaWhaleTextGUIMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		super(AbyssoulsWildlifeModMenus.BELUGA_WHALE_TEXT_GUI.get(), id, inv, extraData);
	}
}
