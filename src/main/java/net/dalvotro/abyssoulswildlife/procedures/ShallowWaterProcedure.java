/*
 * Steps upward from the given position one block at a time while the block holds water or has a
 * positive floor height. Returns false once more than ten blocks qualify, otherwise true.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class ShallowWaterProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		double height = 0;
		while ((world.getFluidState(BlockPos.containing(x, y + height, z)).createLegacyBlock().getBlock() == Blocks.WATER
				|| (world.getBlockFloorHeight(BlockPos.containing(x, y + height, z)) > 0)) && height <= 10) {
			height = height + 1;
		}
		if (height > 10) {
			return false;
		}
		return true;
	}
}
