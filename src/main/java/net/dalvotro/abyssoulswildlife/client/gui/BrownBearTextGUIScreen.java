/*
 * Text screen for BrownBearTextGUIMenu; it passes BrownBearGUIProcedure::execute to TextGUIScreen
 * as the first procedure and null as the second.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.BrownBearGUIProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.BrownBearTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class BrownBearTextGUIScreen extends TextGUIScreen<BrownBearTextGUIMenu> {
	public BrownBearTextGUIScreen(BrownBearTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, BrownBearGUIProcedure::execute, null);
	}
}
