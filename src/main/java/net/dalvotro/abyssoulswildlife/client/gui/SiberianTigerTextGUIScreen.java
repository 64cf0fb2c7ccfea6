/*
 * Siberian tiger book entry: SiberianTigerGUIProcedure builds the preview animal once per opening,
 * and SiberianTigerTextProcedure supplies the line of text, which TextGUIScreen reads again on
 * each frame under the model.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.SiberianTigerGUIProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SiberianTigerTextProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.SiberianTigerTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class SiberianTigerTextGUIScreen extends TextGUIScreen<SiberianTigerTextGUIMenu> {
	public SiberianTigerTextGUIScreen(SiberianTigerTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, SiberianTigerGUIProcedure::execute, SiberianTigerTextProcedure::execute);
	}
}
