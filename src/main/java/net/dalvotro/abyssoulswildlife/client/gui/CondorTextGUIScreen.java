/*
 * Condor book entry: CondorGUIProcedure supplies the preview animal to TextGUIScreen, and a null
 * text supplier means only the model appears, with no text.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.CondorGUIProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.CondorTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class CondorTextGUIScreen extends TextGUIScreen<CondorTextGUIMenu> {
	public CondorTextGUIScreen(CondorTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, CondorGUIProcedure::execute, null);
	}
}
