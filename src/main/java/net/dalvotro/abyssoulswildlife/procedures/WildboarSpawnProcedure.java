/*
 * Gives a wild boar skin type 1 with a 50% chance and marks it bold with about a 20% chance. The
 * two rolls are independent, and non-boar entities are left unchanged.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.WildboarEntity;
import net.minecraft.world.entity.Entity;

public class WildboarSpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (Math.random() < 0.5) {
			if (entity instanceof WildboarEntity _datEntSetI)
				_datEntSetI.getEntityData().set(WildboarEntity.DATA_skintype, (int) (1));
		}
		if (Math.random() < 0.20000000298023224d) {
			if (entity instanceof WildboarEntity _datEntSetI)
				_datEntSetI.getEntityData().set(WildboarEntity.DATA_isBold, (int) (1));
		}
	}
}
