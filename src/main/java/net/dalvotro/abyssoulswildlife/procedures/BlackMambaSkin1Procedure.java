/*
 * True only for a black mamba whose skintype is 1; BlackMambaSpawnProcedure picks 0, 1 or 2, so
 * skin 0 matches neither this check nor Skin2.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.BlackMambaEntity;
import net.minecraft.world.entity.Entity;

public class BlackMambaSkin1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof BlackMambaEntity _datEntI ? _datEntI.getEntityData().get(BlackMambaEntity.DATA_skintype) : 0) == 1;
	}
}
