/*
 * Text screen for BelugaWhaleTextGUIMenu; it passes BelugaWhaleGUIProcedure::execute to
 * TextGUIScreen as the first procedure and null as the second.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.BelugaWhaleGUIProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.BelugaWhaleTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class BelugaWhaleTextGUIScreen extends TextGUIScreen<BelugaWhaleTextGUIMenu> {
	public BelugaWhaleTextGUIScreen(BelugaWhaleTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, BelugaWhaleGUIProcedure::execute, null);
	}
}
