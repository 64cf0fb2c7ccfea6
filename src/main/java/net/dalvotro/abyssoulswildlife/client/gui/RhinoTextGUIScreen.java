/*
 * Rhino book entry: TextGUIScreen turns RhinoGUIProcedure's entity into the mouse-following
 * preview, and the null text supplier means no text appears.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.RhinoGUIProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.RhinoTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class RhinoTextGUIScreen extends TextGUIScreen<RhinoTextGUIMenu> {
	public RhinoTextGUIScreen(RhinoTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, RhinoGUIProcedure::execute, null);
	}
}
