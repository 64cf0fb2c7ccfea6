// Stand-in for Minecraft's BlockState: a block in place; water blocks hold water.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}

	public boolean is(Block other) {
		return block == other;
	}

	public boolean isAir() {
		return block == Blocks.AIR;
	}

	public FluidState getFluidState() {
		return (block == Blocks.WATER ? Fluids.WATER : Fluids.EMPTY).defaultFluidState();
	}

	@Override
	public String toString() {
		return block.toString();
	}
}
