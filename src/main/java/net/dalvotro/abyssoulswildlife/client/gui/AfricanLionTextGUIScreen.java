/*
 * The lion's text screen: a TextGUIScreen for AfricanLionTextGUIMenu that passes null for both
 * procedures, as BrownBearStomachScreen does.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.world.inventory.AfricanLionTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class AfricanLionTextGUIScreen extends TextGUIScreen<AfricanLionTextGUIMenu> {
	public AfricanLionTextGUIScreen(AfricanLionTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, null, null);
	}
}
