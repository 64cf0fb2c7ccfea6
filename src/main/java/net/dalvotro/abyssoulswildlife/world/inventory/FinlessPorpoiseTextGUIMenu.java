/*
 * A slot-less text menu for the finless porpoise entry; it binds FINLESS_PORPOISE_TEXT_GUI and
 * leaves the rest to TextGUIMenu.
 */
package net.dalvotro.abyssoulswildlife.world.inventory;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMenus;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class FinlessPorpoiseTextGUIMenu extends TextGUIMenu {
	public FinlessPorpoiseTextGUIMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		super(AbyssoulsWildlifeModMenus.FINLESS_PORPOISE_TEXT_GUI.get(), id, inv, extraData);
	}
}
