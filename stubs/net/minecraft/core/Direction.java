// Stand-in for Minecraft's Direction.
package net.minecraft.core;

import net.minecraft.util.RandomSource;

public enum Direction {
	DOWN,
	UP,
	NORTH,
	SOUTH,
	WEST,
	EAST;

	public Axis getAxis() {
		return switch (this) {
			case DOWN, UP -> Axis.Y;
			case NORTH, SOUTH -> Axis.Z;
			case WEST, EAST -> Axis.X;
		};
	}

	public static Direction getRandom(RandomSource random) {
		return values()[random.nextInt(values().length)];
	}

	public enum Axis {
		X,
		Y,
		Z
	}
}
