/*
 * Tiger shark book entry: TextGUIScreen builds the preview animal from TigerSharkGUIProcedure when
 * the screen opens and draws TigerSharkTextProcedure's string, fetching it again each frame.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.TigerSharkGUIProcedure;
import net.dalvotro.abyssoulswildlife.procedures.TigerSharkTextProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.TigerSharkTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class TigerSharkTextGUIScreen extends TextGUIScreen<TigerSharkTextGUIMenu> {
	public TigerSharkTextGUIScreen(TigerSharkTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, TigerSharkGUIProcedure::execute, TigerSharkTextProcedure::execute);
	}
}
