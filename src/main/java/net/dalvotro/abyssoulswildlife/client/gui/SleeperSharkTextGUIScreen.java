/*
 * Sleeper shark book entry: TextGUIScreen builds the preview animal from SleeperSharkGUIProcedure
 * once per opening, and the null text supplier means no line of text is drawn.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.SleeperSharkGUIProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.SleeperSharkTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class SleeperSharkTextGUIScreen extends TextGUIScreen<SleeperSharkTextGUIMenu> {
	public SleeperSharkTextGUIScreen(SleeperSharkTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, SleeperSharkGUIProcedure::execute, null);
	}
}
