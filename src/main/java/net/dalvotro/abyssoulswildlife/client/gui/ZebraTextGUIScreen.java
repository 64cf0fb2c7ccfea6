/*
 * Zebra book entry: TextGUIScreen builds the preview animal from ZebraGUIProcedure when the screen
 * opens, and the text supplier is null, so only the model is shown.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.ZebraGUIProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.ZebraTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class ZebraTextGUIScreen extends TextGUIScreen<ZebraTextGUIMenu> {
	public ZebraTextGUIScreen(ZebraTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, ZebraGUIProcedure::execute, null);
	}
}
