/*
 * Elephant seal book entry that shows only ElephantSealTextProcedure's string, fetched every
 * frame; the GUI function is null, so TextGUIScreen builds and draws no preview animal.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.ElephantSealTextProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.ElephantSealTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class ElephantSealTextGUIScreen extends TextGUIScreen<ElephantSealTextGUIMenu> {
	public ElephantSealTextGUIScreen(ElephantSealTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, null, ElephantSealTextProcedure::execute);
	}
}
