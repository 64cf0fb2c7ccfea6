/*
 * Text screen for BaldEagleTextGUIMenu that hands TextGUIScreen BaldEagleGUIProcedure::execute and
 * leaves the second procedure null.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.BaldEagleGUIProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.BaldEagleTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class BaldEagleTextGUIScreen extends TextGUIScreen<BaldEagleTextGUIMenu> {
	public BaldEagleTextGUIScreen(BaldEagleTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, BaldEagleGUIProcedure::execute, null);
	}
}
