/*
 * Elephant book entry: ElephantGUIProcedure gives TextGUIScreen its preview animal, and since the
 * text supplier is null, the screen draws only the model.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.ElephantGUIProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.ElephantTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class ElephantTextGUIScreen extends TextGUIScreen<ElephantTextGUIMenu> {
	public ElephantTextGUIScreen(ElephantTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, ElephantGUIProcedure::execute, null);
	}
}
