/*
 * Screen for BrownBearStomachMenu on the shared TextGUIScreen base, with both procedure arguments
 * null, as in AfricanLionTextGUIScreen.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.world.inventory.BrownBearStomachMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class BrownBearStomachScreen extends TextGUIScreen<BrownBearStomachMenu> {
	public BrownBearStomachScreen(BrownBearStomachMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, null, null);
	}
}
