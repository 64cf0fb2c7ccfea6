/*
 * Shared base for the animal book screens: a subclass hands in a function that builds an entity
 * from the menu's world and a string supplier, and either may be null. init keeps the entity as a
 * preview, render draws that preview over the standard container screen, and renderLabels draws
 * the string in place of the default labels.
 */
package net.dalvotro.abyssoulswildlife.client.gui;

import java.util.function.Function;
import java.util.function.Supplier;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModScreens;
import net.dalvotro.abyssoulswildlife.world.inventory.TextGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.LevelAccessor;

/**
 * The screen of a TextGUIMenu: a book entry shows the animal its GUI procedure builds, turning
 * to follow the mouse, and the text its Text procedure gives. Either may be missing.
 */
public abstract class TextGUIScreen<T extends TextGUIMenu> extends AbstractContainerScreen<T> implements AbyssoulsWildlifeModScreens.ScreenAccessor {
	private final Function<LevelAccessor, Entity> gui;
	/**
	 * Called on every frame in renderLabels, so the string may change while the screen is open.
	 */
	private final Supplier<String> text;
	/**
	 * Null when gui is null or builds something that is not a LivingEntity, and render then skips
	 * the model.
	 */
	private LivingEntity preview;

	protected TextGUIScreen(T container, Inventory inventory, Component title, Function<LevelAccessor, Entity> gui, Supplier<String> text) {
		super(container, inventory, title);
		this.gui = gui;
		this.text = text;
	}

	@Override
	public void init() {
		super.init();
		// Each GUI procedure call builds a new entity, so the preview is built once per opening.
		this.preview = gui != null && gui.apply(menu.world) instanceof LivingEntity livingEntity ? livingEntity : null;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// The box spans leftPos+8 to +68 and topPos+8 to +78, with its centre at (38, 43); each
		// angle is the atan of the mouse's offset from that centre divided by 40, so a mouse 40 px
		// to the left gives atan(1), about 0.785.
		if (preview != null)
			InventoryScreen.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 8, this.topPos + 8, this.leftPos + 68, this.topPos + 78, 25, 0.0625F,
					(float) Math.atan((this.leftPos + 38 - mouseX) / 40.0), (float) Math.atan((this.topPos + 43 - mouseY) / 40.0), preview);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Overriding without calling super drops the default title and inventory labels, and the
		// coordinates are relative to leftPos and topPos.
		if (text != null)
			guiGraphics.drawString(this.font, text.get(), 8, 84, -12829636, false);
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementData) {
	}
}
