/*
 * A slot-less text menu of type BROWN_BEAR_STOMACH; it adds nothing to TextGUIMenu beyond choosing
 * that menu type.
 */
package net.dalvotro.abyssoulswildlife.world.inventory;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMenus;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class BrownBearStomachMenu extends TextGUIMenu {
	public BrownBearStomachMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		super(AbyssoulsWildlifeModMenus.BROWN_BEAR_STOMACH.get(), id, inv, extraData);
	}
}
