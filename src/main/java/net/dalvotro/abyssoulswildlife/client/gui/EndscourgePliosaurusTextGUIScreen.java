/*
 * Endscourge pliosaurus book entry: TextGUIScreen builds the preview animal from
 * EndscourgePliosaurusGUIProcedure when the screen opens; the text supplier is null, so no string
 * is drawn under the model.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.procedures.EndscourgePliosaurusGUIProcedure;
import net.dalvotro.abyssoulswildlife.world.inventory.EndscourgePliosaurusTextGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class EndscourgePliosaurusTextGUIScreen extends TextGUIScreen<EndscourgePliosaurusTextGUIMenu> {
	public EndscourgePliosaurusTextGUIScreen(EndscourgePliosaurusTextGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, EndscourgePliosaurusGUIProcedure::execute, null);
	}
}
