/*
 * True for any entity that is not a tamed TamableAnimal while IsNightProcedure returns true for
 * the world.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.LevelAccessor;

public class SiberianTigerRedEyeProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		// The tame check runs first, so the world is only consulted for untamed entities.
		return !(entity instanceof TamableAnimal _tamIsTame && _tamIsTame.isTame()) && IsNightProcedure.execute(world);
	}
}
