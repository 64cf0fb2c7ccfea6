/*
 * Jaguar book entry: TextGUIScreen builds the preview animal from JaguarGUIProcedure when the
 * screen opens, and it draws JaguarTextProcedure's string, fetching it again every frame.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.JaguarGUIProcedure;
import net.dalvotro.abyssoulswildlife.procedures.JaguarTextProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.JaguarTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class JaguarTextGUIScreen extends TextGUIScreen<JaguarTextGUIMenu> {
	public JaguarTextGUIScreen(JaguarTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, JaguarGUIProcedure::execute, JaguarTextProcedure::execute);
	}
}
