/*
 * Builds a guide book page's buttons in init: it splits GuideBookButtonMessage.entries() in two,
 * lays out this page's half in two columns and adds a page-turn button. Every button only sends a
 * GuideBookButtonMessage carrying a menu key to the server.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import java.util.List;

import net.dalvotro.abyssoulswildlife.network.GuideBookButtonMessage;
import net.dalvotro.abyssoulswildlife.world.inventory.TextGUIMenu;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * A guide book page: one button per animal entry of the page and one to turn to the other page.
 * Page 1 holds the first half of the entries in registry order, page 2 the rest.
 */
public abstract class GuideBookPageScreen<T extends TextGUIMenu> extends TextGUIScreen<T> {
	private final boolean firstPage;

	/**
	 * Passes null for both the GUI function and the text supplier, so TextGUIScreen draws no
	 * preview animal and no text.
	 */
	protected GuideBookPageScreen(T container, Inventory inventory, Component title, boolean firstPage) {
		super(container, inventory, title, null, null);
		this.firstPage = firstPage;
	}

	@Override
	public void init() {
		// Runs first because it sets leftPos and topPos, which every button's bounds below depend
		// on.
		super.init();
		List<MenuType<?>> entries = GuideBookButtonMessage.entries();
		// Rounds up, so page 1 takes the odd entry: with 25 entries, half is 13, page 1 gets
		// indices 0 to 12 and page 2 gets indices 13 to 24.
		int half = (entries.size() + 1) / 2;
		List<MenuType<?>> page = firstPage ? entries.subList(0, half) : entries.subList(half, entries.size());
		// Buttons fill two columns 86 px apart and rows 13 px apart, so i = 5 lands at leftPos +
		// 90, topPos + 30; rows stay clear of the turn button only up to row 10, which is 22
		// entries per page.
		for (int i = 0; i < page.size(); i++) {
			ResourceLocation menu = BuiltInRegistries.MENU.getKey(page.get(i));
			// The label strips "_text_gui" from the key's path, so a path "zebra_text_gui" shows
			// as "zebra".
			this.addRenderableWidget(Button.builder(Component.literal(menu.getPath().replace("_text_gui", "")), e -> PacketDistributor.sendToServer(new GuideBookButtonMessage(menu)))
					.bounds(this.leftPos + 4 + i % 2 * 86, this.topPos + 4 + i / 2 * 13, 84, 12).build());
		}
		ResourceLocation otherPage = ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", firstPage ? "guide_book_page_2" : "guide_book");
		// Page 1 puts ">" at the right edge, and page 2 puts "<" at the left edge.
		this.addRenderableWidget(Button.builder(Component.literal(firstPage ? ">" : "<"), e -> PacketDistributor.sendToServer(new GuideBookButtonMessage(otherPage)))
				.bounds(this.leftPos + (firstPage ? 152 : 4), this.topPos + 148, 20, 14).build());
	}
}
