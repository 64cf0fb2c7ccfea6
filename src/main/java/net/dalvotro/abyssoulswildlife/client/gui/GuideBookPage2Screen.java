/*
 * Second guide book page: passing false gives it the entries after the rounded-up half, plus a "<"
 * button that sends the guide_book menu key.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.world.inventory.GuideBookPage2Menu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class GuideBookPage2Screen extends GuideBookPageScreen<GuideBookPage2Menu> {
	public GuideBookPage2Screen(GuideBookPage2Menu container, Inventory inventory, Component text) {
		super(container, inventory, text, false);
	}
}
