/*
 * Reindeer book entry: ReindeerGUIProcedure supplies the preview animal to TextGUIScreen, and
 * since the text supplier is null, only the model is drawn.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.ReindeerGUIProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.ReindeerTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class ReindeerTextGUIScreen extends TextGUIScreen<ReindeerTextGUIMenu> {
	public ReindeerTextGUIScreen(ReindeerTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, ReindeerGUIProcedure::execute, null);
	}
}
