/*
 * Text screen for BlackMambaTextGUIMenu. It is the only screen here that fills both procedure
 * arguments, with BlackMambaGUIProcedure::execute and BlackMambaTextProcedure::execute where the
 * others pass null.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.BlackMambaGUIProcedure;
import net.dalvotro.abyssoulswildlife.procedures.BlackMambaTextProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.BlackMambaTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class BlackMambaTextGUIScreen extends TextGUIScreen<BlackMambaTextGUIMenu> {
	public BlackMambaTextGUIScreen(BlackMambaTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, BlackMambaGUIProcedure::execute, BlackMambaTextProcedure::execute);
	}
}
