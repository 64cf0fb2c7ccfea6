/*
 * Draws a boss bar as a framed fill with the boss name centred above it, then tells the overlay
 * how far down the next bar goes.
 */
package net.dalvotro.abyssoulswildlife.client;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.event.CustomizeGuiOverlayEvent;

/**
 * Boss bars drawn in place of the vanilla one, keyed by the render type a CustomServerBossEvent
 * sends: 0 Ancient Leshen, 1 Endscourge Pliosaurus, 2 Herculodon.
 */
public class CustomBossBar {
	public static final Map<Integer, CustomBossBar> customBossBars = Map.of(0, new CustomBossBar(0xFF1B3A1B, 0xFF4CAF50), 1, new CustomBossBar(0xFF2A1038, 0xFFB04FE0), 2, new CustomBossBar(0xFF0D2740, 0xFF3FA9F5));
	private static final int WIDTH = 182;
	private final int frameColor;
	private final int fillColor;

	public CustomBossBar(int frameColor, int fillColor) {
		this.frameColor = frameColor;
		this.fillColor = fillColor;
	}

	public void renderBossBar(CustomizeGuiOverlayEvent.BossEventProgress event) {
		GuiGraphics graphics = event.getGuiGraphics();
		Font font = Minecraft.getInstance().font;
		int x = event.getX();
		int y = event.getY();
		// The frame is one pixel larger on each side than the 182 by 5 fill area.
		graphics.fill(x - 1, y - 1, x + WIDTH + 1, y + 6, this.frameColor);
		// The fill width is WIDTH times progress, truncated: a progress of 0.5 gives 91 pixels,
		// and 0 draws nothing.
		graphics.fill(x, y, x + (int) (WIDTH * event.getBossEvent().getProgress()), y + 5, this.fillColor);
		Component name = event.getBossEvent().getName();
		graphics.drawString(font, name, x + WIDTH / 2 - font.width(name) / 2, y - font.lineHeight, 0xFFFFFF);
		// Moves the next bar down by the bar height plus room for its name line.
		event.setIncrement(10 + font.lineHeight);
	}
}
