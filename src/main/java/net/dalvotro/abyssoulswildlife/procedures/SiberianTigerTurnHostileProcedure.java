/*
 * Decides whether a Siberian tiger turns hostile: it must be an adult, untamed, red-eyed and
 * hungry.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.LevelAccessor;

public class SiberianTigerTurnHostileProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		// The conditions short-circuit left to right, so a baby is rejected before the night and
		// hunger checks run.
		return !(entity instanceof LivingEntity _livEnt ? _livEnt.isBaby() : false) && !(entity instanceof TamableAnimal _tamIsTame && _tamIsTame.isTame()) && (SiberianTigerRedEyeProcedure.execute(world, entity) && SiberianTigerIsHungryProcedure.execute(entity));
	}
}
