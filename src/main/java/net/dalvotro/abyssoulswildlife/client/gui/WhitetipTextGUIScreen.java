/*
 * Whitetip book entry: WhitetipReefSharkGUIProcedure builds the preview animal once per opening,
 * and WhitetipTextProcedure supplies the string that TextGUIScreen draws under the model on every
 * frame.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.WhitetipReefSharkGUIProcedure;
import net.dalvotro.abyssoulswildlife.procedures.WhitetipTextProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.WhitetipTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class WhitetipTextGUIScreen extends TextGUIScreen<WhitetipTextGUIMenu> {
	public WhitetipTextGUIScreen(WhitetipTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, WhitetipReefSharkGUIProcedure::execute, WhitetipTextProcedure::execute);
	}
}
