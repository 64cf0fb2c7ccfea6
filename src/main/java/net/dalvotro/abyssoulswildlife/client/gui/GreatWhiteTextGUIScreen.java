/*
 * Great white book entry: GreatWhiteGUIProcedure builds the preview animal once per opening, and
 * GreatWhiteTextProcedure's string, which TextGUIScreen asks for again every frame, is drawn under
 * the model.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.GreatWhiteGUIProcedure;
import net.dalvotro.abyssoulswildlife.procedures.GreatWhiteTextProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.GreatWhiteTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class GreatWhiteTextGUIScreen extends TextGUIScreen<GreatWhiteTextGUIMenu> {
	public GreatWhiteTextGUIScreen(GreatWhiteTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, GreatWhiteGUIProcedure::execute, GreatWhiteTextProcedure::execute);
	}
}
