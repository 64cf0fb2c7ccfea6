/*
 * Maps a tiger shark's synced scale step to a size factor of 0.9 plus 0.1 per step. Step 11 gives
 * 2.0, a non-shark gives 0.9 and null gives 0.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.TigerSharkEntity;
import net.minecraft.world.entity.Entity;

public class TigerSharkScaleProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		return (0.9d + ((entity instanceof TigerSharkEntity _datEntI ? _datEntI.getEntityData().get(TigerSharkEntity.DATA_Scale) : 0) * (0.1d)));
	}
}
