// Stand-in for Minecraft's Fluid: a fluid and the block it stands as.
package net.minecraft.world.level.material;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;

public class Fluid {
	private final Supplier<Block> legacyBlock;
	private final FluidState defaultState = new FluidState(this);

	Fluid(Supplier<Block> legacyBlock) {
		this.legacyBlock = legacyBlock;
	}

	public FluidState defaultFluidState() {
		return defaultState;
	}

	/** The source state of this fluid (the stand-in has one state per fluid). */
	public FluidState getSource(boolean falling) {
		return defaultState;
	}

	Block legacyBlock() {
		return legacyBlock.get();
	}
}
