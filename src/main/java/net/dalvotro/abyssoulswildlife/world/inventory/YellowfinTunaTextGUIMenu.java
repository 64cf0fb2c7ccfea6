/*
 * Binds the yellowfin tuna's text GUI menu type to the shared text menu, passing the window id,
 * player inventory and opening buffer straight through.
 */
package net.dalvotro.abyssoulswildlife.world.inventory;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMenus;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class YellowfinTunaTextGUIMenu extends TextGUIMenu {
	public YellowfinTunaTextGUIMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		super(AbyssoulsWildlifeModMenus.YELLOWFIN_TUNA_TEXT_GUI.get(), id, inv, extraData);
	}
}
