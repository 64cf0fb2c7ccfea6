// Stand-in for Minecraft's InventoryScreen: only drawing an entity in a screen box (recorded by GuiGraphics).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.LivingEntity;

public class InventoryScreen {
	public static void renderEntityInInventoryFollowsAngle(GuiGraphics guiGraphics, int x1, int y1, int x2, int y2, int scale, float yOffset, float angleXComponent, float angleYComponent, LivingEntity livingEntity) {
		guiGraphics.drawnEntities.add(livingEntity);
	}
}
