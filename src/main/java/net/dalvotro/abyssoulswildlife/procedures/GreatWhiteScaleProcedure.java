/*
 * Gives a size multiplier of 0.9 plus a tenth of the synced Scale value. A null entity gets 0.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.GreatWhiteEntity;
import net.minecraft.world.entity.Entity;

public class GreatWhiteScaleProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		// Scale 1 gives 1.0 and Scale 11 gives 2.0. A non-great-white uses 0, giving 0.9.
		return 0.9 + (entity instanceof GreatWhiteEntity ? (int) ((GreatWhiteEntity) entity).getEntityData().get(GreatWhiteEntity.DATA_Scale) : 0) * 0.1;
	}
}
