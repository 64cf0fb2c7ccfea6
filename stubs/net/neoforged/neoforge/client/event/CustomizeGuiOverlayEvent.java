// Stand-in for NeoForge's CustomizeGuiOverlayEvent: posted while the HUD is drawn.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/**
 * Carries only the GuiGraphics; NeoForge's event also gives the window and the partial tick.
 */
public abstract class CustomizeGuiOverlayEvent extends Event {
	private final GuiGraphics guiGraphics;

	protected CustomizeGuiOverlayEvent(GuiGraphics guiGraphics) {
		this.guiGraphics = guiGraphics;
	}

	public GuiGraphics getGuiGraphics() {
		return guiGraphics;
	}

	/** Posted for each boss bar drawn; cancelling it stops the vanilla bar from being drawn. */
	public static class BossEventProgress extends CustomizeGuiOverlayEvent implements ICancellableEvent {
		private final LerpingBossEvent bossEvent;
		private final int x;
		private final int y;
		private int increment;

		public BossEventProgress(GuiGraphics guiGraphics, LerpingBossEvent bossEvent, int x, int y, int increment) {
			super(guiGraphics);
			this.bossEvent = bossEvent;
			this.x = x;
			this.y = y;
			this.increment = increment;
		}

		public LerpingBossEvent getBossEvent() {
			return bossEvent;
		}

		public int getX() {
			return x;
		}

		public int getY() {
			return y;
		}

		public int getIncrement() {
			return increment;
		}

		public void setIncrement(int increment) {
			this.increment = increment;
		}
	}
}
