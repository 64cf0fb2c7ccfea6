/*
 * Sailfish book entry: TextGUIScreen builds the preview animal from SailfishGUIProcedure when the
 * screen opens and draws SailfishTextProcedure's string, which it fetches again every frame.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.SailfishGUIProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SailfishTextProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.SailfishTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class SailfishTextGUIScreen extends TextGUIScreen<SailfishTextGUIMenu> {
	public SailfishTextGUIScreen(SailfishTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, SailfishGUIProcedure::execute, SailfishTextProcedure::execute);
	}
}
