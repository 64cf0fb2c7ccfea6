// Stand-in for Minecraft's BlockPos: only the members this mod uses.
package net.minecraft.core;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.util.Mth;

public class BlockPos extends Vec3i {
	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	public static Optional<BlockPos> findClosestMatch(BlockPos pos, int width, int height, Predicate<BlockPos> posFilter) {
		BlockPos closest = null;
		long closestDist = Long.MAX_VALUE;
		for (int dy = -height; dy <= height; dy++) {
			for (int dx = -width; dx <= width; dx++) {
				for (int dz = -width; dz <= width; dz++) {
					// Ranks by squared straight-line distance, while the game takes the first
					// match in Manhattan-distance order, so some picks can differ.
					long dist = (long) dx * dx + (long) dy * dy + (long) dz * dz;
					BlockPos candidate = pos.offset(dx, dy, dz);
					if (dist < closestDist && posFilter.test(candidate)) {
						closest = candidate;
						closestDist = dist;
					}
				}
			}
		}
		return Optional.ofNullable(closest);
	}

	/** Every position in the box between the two corners, edges included. */
	public static Iterable<BlockPos> betweenClosed(int x1, int y1, int z1, int x2, int y2, int z2) {
		java.util.List<BlockPos> positions = new java.util.ArrayList<>();
		// Each position is a new object in a filled list, whereas the game's iterable reuses one
		// mutable position that callers must copy.
		for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++)
			for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++)
				for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++)
					positions.add(new BlockPos(x, y, z));
		return positions;
	}

	public static BlockPos containing(double x, double y, double z) {
		return new BlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(z));
	}

	public BlockPos offset(int dx, int dy, int dz) {
		return new BlockPos(getX() + dx, getY() + dy, getZ() + dz);
	}

	public BlockPos relative(Direction direction) {
		return switch (direction) {
			case DOWN -> offset(0, -1, 0);
			case UP -> offset(0, 1, 0);
			case NORTH -> offset(0, 0, -1);
			case SOUTH -> offset(0, 0, 1);
			case WEST -> offset(-1, 0, 0);
			case EAST -> offset(1, 0, 0);
		};
	}

	public BlockPos subtract(Vec3i other) {
		return offset(-other.getX(), -other.getY(), -other.getZ());
	}

	public BlockPos above() {
		return offset(0, 1, 0);
	}

	public BlockPos below() {
		return offset(0, -1, 0);
	}
}
