// Stand-in for Minecraft's GuiGraphics: records the strings, filled rectangles, entities and items drawn instead of drawing them.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
	public final List<String> drawnStrings = new ArrayList<>();
	public final List<int[]> filledRects = new ArrayList<>();
	/** The living entities drawn (InventoryScreen.renderEntityInInventory...). */
	public final List<LivingEntity> drawnEntities = new ArrayList<>();
	/** The item stacks drawn. */
	public final List<ItemStack> drawnItems = new ArrayList<>();

	public void fill(int minX, int minY, int maxX, int maxY, int color) {
		filledRects.add(new int[] {minX, minY, maxX, maxY, color});
	}

	public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
		drawnStrings.add(text);
		// Returns the end x from the stub's fixed width, and colour and shadow are ignored.
		return x + font.width(Component.literal(text));
	}

	public void renderItem(ItemStack stack, int x, int y) {
		drawnItems.add(stack);
	}

	public int drawString(Font font, Component text, int x, int y, int color) {
		drawnStrings.add(text.getString());
		return x + font.width(text);
	}
}
