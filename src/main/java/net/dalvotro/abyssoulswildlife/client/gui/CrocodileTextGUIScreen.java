/*
 * Crocodile book entry: TextGUIScreen turns CrocodileGUIProcedure's entity into the
 * mouse-following preview, and because the text supplier is null, no line of text is drawn.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.CrocodileGUIProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.CrocodileTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class CrocodileTextGUIScreen extends TextGUIScreen<CrocodileTextGUIMenu> {
	public CrocodileTextGUIScreen(CrocodileTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, CrocodileGUIProcedure::execute, null);
	}
}
