/*
 * Text screen for AncientLeshenTextGUIMenu, built on TextGUIScreen with
 * AncientLeshenGUIProcedure::execute as the first procedure and null for the second.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.AncientLeshenGUIProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.AncientLeshenTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class AncientLeshenTextGUIScreen extends TextGUIScreen<AncientLeshenTextGUIMenu> {
	public AncientLeshenTextGUIScreen(AncientLeshenTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, AncientLeshenGUIProcedure::execute, null);
	}
}
