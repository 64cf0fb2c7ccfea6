/*
 * Text screen for AligatorGarTextGUIMenu. It gives TextGUIScreen AligatorGarGUIProcedure::execute
 * as its first procedure and null as the second, like most screens here.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.AligatorGarGUIProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.AligatorGarTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class AligatorGarTextGUIScreen extends TextGUIScreen<AligatorGarTextGUIMenu> {
	public AligatorGarTextGUIScreen(AligatorGarTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, AligatorGarGUIProcedure::execute, null);
	}
}
