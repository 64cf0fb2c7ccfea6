/*
 * A slot-less text menu for the African lion entry; it only binds AFRICAN_LION_TEXT_GUI to
 * TextGUIMenu, which reads the position.
 */
package net.dalvotro.abyssoulswildlife.world.inventory;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMenus;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class AfricanLionTextGUIMenu extends TextGUIMenu {
	public AfricanLionTextGUIMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		super(AbyssoulsWildlifeModMenus.AFRICAN_LION_TEXT_GUI.get(), id, inv, extraData);
	}
}
