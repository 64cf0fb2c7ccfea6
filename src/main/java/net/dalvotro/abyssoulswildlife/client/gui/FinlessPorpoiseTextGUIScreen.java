/*
 * Finless porpoise book entry: FinlessPorpoiseGUIProcedure supplies the mouse-following preview
 * animal to TextGUIScreen, and the null text supplier means the screen draws no line of text.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.FinlessPorpoiseGUIProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.FinlessPorpoiseTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class FinlessPorpoiseTextGUIScreen extends TextGUIScreen<FinlessPorpoiseTextGUIMenu> {
	public FinlessPorpoiseTextGUIScreen(FinlessPorpoiseTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, FinlessPorpoiseGUIProcedure::execute, null);
	}
}
