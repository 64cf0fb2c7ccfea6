/*
 * Orca book entry: OrcaGUIProcedure gives TextGUIScreen its mouse-following preview animal, and
 * OrcaTextProcedure supplies the line of text, which is read again on each frame.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.OrcaGUIProcedure;
import net.dalvotro.abyssoulswildlife.procedures.OrcaTextProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.OrcaTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class OrcaTextGUIScreen extends TextGUIScreen<OrcaTextGUIMenu> {
	public OrcaTextGUIScreen(OrcaTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, OrcaGUIProcedure::execute, OrcaTextProcedure::execute);
	}
}
