/*
 * Giant grouper book entry: TextGUIScreen builds the preview animal from GiantGrouperGUIProcedure
 * once per opening, and the null text supplier leaves out the line of text.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.GiantGrouperGUIProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.GiantGrouperTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class GiantGrouperTextGUIScreen extends TextGUIScreen<GiantGrouperTextGUIMenu> {
	public GiantGrouperTextGUIScreen(GiantGrouperTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, GiantGrouperGUIProcedure::execute, null);
	}
}
