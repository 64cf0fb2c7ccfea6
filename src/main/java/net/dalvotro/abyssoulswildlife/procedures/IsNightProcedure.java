/*
 * True when the day time within its 24000-tick cycle is 13000 or more, e.g. 37000 maps to 13000.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.world.level.LevelAccessor;

public class IsNightProcedure {
	public static boolean execute(LevelAccessor world) {
		return world.dayTime() % 24000 >= 13000 && world.dayTime() % 24000 <= 24000;
	}
}
