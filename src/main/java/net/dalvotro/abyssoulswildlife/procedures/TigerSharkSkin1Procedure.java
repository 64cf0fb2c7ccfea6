/*
 * True only for a tiger shark whose synced skin type is 1. Null and other entities do not match.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.TigerSharkEntity;
import net.minecraft.world.entity.Entity;

public class TigerSharkSkin1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof TigerSharkEntity _datEntI ? _datEntI.getEntityData().get(TigerSharkEntity.DATA_skintype) : 0) == 1;
	}
}
