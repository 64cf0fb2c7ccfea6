/*
 * Buffalo book entry: TextGUIScreen builds the preview animal from BuffaloGUIProcedure once per
 * opening; the text supplier is null, so no line of text is drawn.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.BuffaloGUIProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.BuffaloTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class BuffaloTextGUIScreen extends TextGUIScreen<BuffaloTextGUIMenu> {
	public BuffaloTextGUIScreen(BuffaloTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, BuffaloGUIProcedure::execute, null);
	}
}
