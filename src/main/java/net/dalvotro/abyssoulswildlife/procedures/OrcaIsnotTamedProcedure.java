/*
 * True unless the entity is a tamed tamable animal, so entities that cannot be tamed count as
 * untamed; null gives false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;

public class OrcaIsnotTamedProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !(entity instanceof TamableAnimal _tamIsTame ? _tamIsTame.isTame() : false);
	}
}
