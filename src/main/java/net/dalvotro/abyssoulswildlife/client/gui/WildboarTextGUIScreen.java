/*
 * Wild boar book entry: TextGUIScreen turns WildboarGUIProcedure's entity into the mouse-following
 * preview and draws WildboarTextProcedure's string, which it reads again on every frame.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.WildboarGUIProcedure;
import net.dalvotro.abyssoulswildlife.procedures.WildboarTextProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.WildboarTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class WildboarTextGUIScreen extends TextGUIScreen<WildboarTextGUIMenu> {
	public WildboarTextGUIScreen(WildboarTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, WildboarGUIProcedure::execute, WildboarTextProcedure::execute);
	}
}
