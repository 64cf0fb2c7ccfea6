/*
 * Herculodon book entry: TextGUIScreen builds the preview animal from HerculodonGUIProcedure when
 * the screen opens, and the null text supplier means no line of text is drawn.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.HerculodonGUIProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.HerculodonTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class HerculodonTextGUIScreen extends TextGUIScreen<HerculodonTextGUIMenu> {
	public HerculodonTextGUIScreen(HerculodonTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, HerculodonGUIProcedure::execute, null);
	}
}
