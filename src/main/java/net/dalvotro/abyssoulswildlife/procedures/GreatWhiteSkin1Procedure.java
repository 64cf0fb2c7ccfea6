/*
 * Reports whether the synced skin type equals 1.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.GreatWhiteEntity;
import net.minecraft.world.entity.Entity;

public class GreatWhiteSkin1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A null entity, or an entity that is not a great white, reads as 0 and yields false.
		return (entity instanceof GreatWhiteEntity ? (int) ((GreatWhiteEntity) entity).getEntityData().get(GreatWhiteEntity.DATA_skintype) : 0) == 1;
	}
}
