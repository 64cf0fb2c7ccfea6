/*
 * Icefish book entry: TextGUIScreen turns IcefishGUIProcedure's entity into the preview once per
 * opening, and the null text supplier leaves the screen without text.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.IcefishGUIProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.IcefishTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class IcefishTextGUIScreen extends TextGUIScreen<IcefishTextGUIMenu> {
	public IcefishTextGUIScreen(IcefishTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, IcefishGUIProcedure::execute, null);
	}
}
