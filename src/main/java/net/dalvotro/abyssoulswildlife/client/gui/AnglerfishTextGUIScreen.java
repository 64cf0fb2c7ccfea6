/*
 * Pairs AnglerfishTextGUIMenu with TextGUIScreen, handing it AnglerfishGUIProcedure::execute as
 * the first procedure and null for the second.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.AnglerfishGUIProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.AnglerfishTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class AnglerfishTextGUIScreen extends TextGUIScreen<AnglerfishTextGUIMenu> {
	public AnglerfishTextGUIScreen(AnglerfishTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, AnglerfishGUIProcedure::execute, null);
	}
}
