/*
 * Yellowfin tuna book entry: TunaGUIProcedure supplies the preview animal to TextGUIScreen once
 * per opening, and the null text supplier means no line of text is drawn.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.TunaGUIProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.YellowfinTunaTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class YellowfinTunaTextGUIScreen extends TextGUIScreen<YellowfinTunaTextGUIMenu> {
	public YellowfinTunaTextGUIScreen(YellowfinTunaTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, TunaGUIProcedure::execute, null);
	}
}
