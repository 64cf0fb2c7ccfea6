/*
 * True when a wild boar's skin type is 1; any other value, a non-boar entity or null gives false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.WildboarEntity;
import net.minecraft.world.entity.Entity;

public class WildboarSkin1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity instanceof WildboarEntity _datEntI ? _datEntI.getEntityData().get(WildboarEntity.DATA_skintype) : 0) == 1);
	}
}
