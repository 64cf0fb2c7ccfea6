/*
 * Polar bear book entry: TextGUIScreen builds the preview animal from PolarBearGUIProcedure once
 * per opening and draws the string from PolarBearTextProcedure under it, asking for it every
 * frame.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.PolarBearGUIProcedure;
import net.dalvotro.abyssoulswildlife.procedures.PolarBearTextProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.PolarBearTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class PolarBearTextGUIScreen extends TextGUIScreen<PolarBearTextGUIMenu> {
	public PolarBearTextGUIScreen(PolarBearTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, PolarBearGUIProcedure::execute, PolarBearTextProcedure::execute);
	}
}
