/*
 * Honey badger book entry: HoneyBadgerGUIProcedure builds the preview animal once per opening, and
 * HoneyBadgerTextProcedure supplies the string drawn under it, which TextGUIScreen fetches again
 * on every frame.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.HoneyBadgerGUIProcedure;
import net.dalvotro.abyssoulswildlife.procedures.HoneyBadgerTextProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.HoneyBadgerTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class HoneyBadgerTextGUIScreen extends TextGUIScreen<HoneyBadgerTextGUIMenu> {
	public HoneyBadgerTextGUIScreen(HoneyBadgerTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, HoneyBadgerGUIProcedure::execute, HoneyBadgerTextProcedure::execute);
	}
}
