// Stand-in for Minecraft's DeltaTracker: how far the frame being drawn is into the current tick.
package net.minecraft.client;

@FunctionalInterface
public interface DeltaTracker {
	DeltaTracker ZERO = runsNormally -> 0.0F;

	float getGameTimeDeltaPartialTick(boolean runsNormally);
}
