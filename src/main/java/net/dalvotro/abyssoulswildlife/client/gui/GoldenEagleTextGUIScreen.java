/*
 * Golden eagle book entry: GoldenEagleGUIProcedure gives TextGUIScreen its mouse-following preview
 * animal, and since the text supplier is null, only the model is shown.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.GoldenEagleGUIProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.GoldenEagleTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class GoldenEagleTextGUIScreen extends TextGUIScreen<GoldenEagleTextGUIMenu> {
	public GoldenEagleTextGUIScreen(GoldenEagleTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, GoldenEagleGUIProcedure::execute, null);
	}
}
