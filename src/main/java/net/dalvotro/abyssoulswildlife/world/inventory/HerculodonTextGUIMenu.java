/*
 * Gives TextGUIMenu the menu type that AbyssoulsWildlifeModMenus.HERCULODON_TEXT_GUI resolves to,
 * and passes the window id, player inventory and extra buffer data on unchanged.
 */
package net.dalvotro.abyssoulswildlife.world.inventory;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMenus;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class HerculodonTextGUIMenu extends TextGUIMenu {
	public HerculodonTextGUIMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		super(AbyssoulsWildlifeModMenus.HERCULODON_TEXT_GUI.get(), id, inv, extraData);
	}
}
