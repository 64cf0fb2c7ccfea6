/*
 * Colossal squid book entry: TextGUIScreen builds the preview animal from
 * ColossalSquidGUIProcedure when the screen opens, and it draws the string from
 * ColossalSquidTextProcedure, fetching it again every frame.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.ColossalSquidGUIProcedure;
import net.dalvotro.abyssoulswildlife.procedures.ColossalSquidTextProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.ColossalSquidTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class ColossalSquidTextGUIScreen extends TextGUIScreen<ColossalSquidTextGUIMenu> {
	public ColossalSquidTextGUIScreen(ColossalSquidTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, ColossalSquidGUIProcedure::execute, ColossalSquidTextProcedure::execute);
	}
}
