/*
 * Humpback whale book entry: HumpBackWhaleGUIProcedure supplies TextGUIScreen's mouse-following
 * preview animal, and because the text supplier is null, no string appears.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.HumpBackWhaleGUIProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.HumpbackWhaleTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class HumpbackWhaleTextGUIScreen extends TextGUIScreen<HumpbackWhaleTextGUIMenu> {
	public HumpbackWhaleTextGUIScreen(HumpbackWhaleTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, HumpBackWhaleGUIProcedure::execute, null);
	}
}
