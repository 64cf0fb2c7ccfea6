/*
 * Dumbo octopus book entry: DumboOctopusGUIProcedure builds the preview animal once per opening of
 * TextGUIScreen, and the null text supplier leaves the screen without a line of text.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.DumboOctopusGUIProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.DumboOctopusTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class DumboOctopusTextGUIScreen extends TextGUIScreen<DumboOctopusTextGUIMenu> {
	public DumboOctopusTextGUIScreen(DumboOctopusTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, DumboOctopusGUIProcedure::execute, null);
	}
}
