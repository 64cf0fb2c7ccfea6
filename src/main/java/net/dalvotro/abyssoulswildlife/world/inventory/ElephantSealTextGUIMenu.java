/*
 * A slot-less text menu for the elephant seal entry; it binds ELEPHANT_SEAL_TEXT_GUI and leaves
 * the rest to TextGUIMenu.
 */
package net.dalvotro.abyssoulswildlife.world.inventory;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMenus;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class ElephantSealTextGUIMenu extends TextGUIMenu {
	public ElephantSealTextGUIMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		super(AbyssoulsWildlifeModMenus.ELEPHANT_SEAL_TEXT_GUI.get(), id, inv, extraData);
	}
}
