/*
 * A slot-less text menu for the endscourge pliosaurus entry; it binds
 * ENDSCOURGE_PLIOSAURUS_TEXT_GUI and leaves the rest to TextGUIMenu.
 */
package net.dalvotro.abyssoulswildlife.world.inventory;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMenus;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class EndscourgePliosaurusTextGUIMenu extends TextGUIMenu {
	public EndscourgePliosaurusTextGUIMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		super(AbyssoulsWildlifeModMenus.ENDSCOURGE_PLIOSAURUS_TEXT_GUI.get(), id, inv, extraData);
	}
}
