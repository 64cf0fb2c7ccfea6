/*
 * Sperm whale book entry: SpermWhaleGUIProcedure gives TextGUIScreen its mouse-following preview
 * animal, and SpermWhaleTextProcedure's string is drawn under it, fetched again on every frame.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.SpermWhaleGUIProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SpermWhaleTextProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.SpermWhaleTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class SpermWhaleTextGUIScreen extends TextGUIScreen<SpermWhaleTextGUIMenu> {
	public SpermWhaleTextGUIScreen(SpermWhaleTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, SpermWhaleGUIProcedure::execute, SpermWhaleTextProcedure::execute);
	}
}
