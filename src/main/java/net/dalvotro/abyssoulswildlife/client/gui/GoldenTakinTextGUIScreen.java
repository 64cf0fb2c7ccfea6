/*
 * Golden takin book entry: TextGUIScreen turns GoldenTakinGUIProcedure's entity into the preview
 * when the screen opens, and the null text supplier means no text is drawn.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.GoldenTakinGUIProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.GoldenTakinTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class GoldenTakinTextGUIScreen extends TextGUIScreen<GoldenTakinTextGUIMenu> {
	public GoldenTakinTextGUIScreen(GoldenTakinTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, GoldenTakinGUIProcedure::execute, null);
	}
}
