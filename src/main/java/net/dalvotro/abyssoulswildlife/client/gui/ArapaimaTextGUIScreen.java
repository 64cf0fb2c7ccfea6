/*
 * Text screen for the arapaima menu; it passes ArapaimaGUIProcedure::execute and null to
 * TextGUIScreen along with the menu, inventory and text.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.ArapaimaGUIProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.ArapaimaTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class ArapaimaTextGUIScreen extends TextGUIScreen<ArapaimaTextGUIMenu> {
	public ArapaimaTextGUIScreen(ArapaimaTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, ArapaimaGUIProcedure::execute, null);
	}
}
