/*
 * Container screen for the fish trap menu: AbstractContainerScreen draws the slots, the held items
 * and its default title and inventory labels, while this class adds no background and ignores menu
 * state updates.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModScreens;
import net.dalvotro.abyssoulswildlife.world.inventory.FishTrapGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * The fish trap's bait and catch slots above the player's inventory, as FishTrapGUIMenu lays
 * them out.
 */
public class FishTrapGUIScreen extends AbstractContainerScreen<FishTrapGUIMenu> implements AbyssoulsWildlifeModScreens.ScreenAccessor {
	public FishTrapGUIScreen(FishTrapGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
	}

	/**
	 * Draws nothing, so no panel texture lies behind the slots.
	 */
	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
	}

	/**
	 * Required by ScreenAccessor; an update has no effect on this screen.
	 */
	@Override
	public void updateMenuState(int elementType, String name, Object elementData) {
	}
}
