/*
 * First guide book page: passes true, so GuideBookPageScreen shows the first half of the entries
 * and a ">" button leading to page 2.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.world.inventory.GuideBookMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class GuideBookScreen extends GuideBookPageScreen<GuideBookMenu> {
	public GuideBookScreen(GuideBookMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, true);
	}
}
