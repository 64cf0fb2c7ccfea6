/*
 * Text screen for AsiaticBlackBearTextGUIMenu. Its first procedure is
 * BlackbearGUIProcedure::execute, whose name differs from the screen's, and its second is null.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.BlackbearGUIProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.AsiaticBlackBearTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class AsiaticBlackBearTextGUIScreen extends TextGUIScreen<AsiaticBlackBearTextGUIMenu> {
	public AsiaticBlackBearTextGUIScreen(AsiaticBlackBearTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, BlackbearGUIProcedure::execute, null);
	}
}
