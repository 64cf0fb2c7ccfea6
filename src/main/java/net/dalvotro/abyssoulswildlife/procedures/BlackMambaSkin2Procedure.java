/*
 * True only for a black mamba whose skintype is 2; null, other entities and the other skin values
 * give false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.BlackMambaEntity;
import net.minecraft.world.entity.Entity;

public class BlackMambaSkin2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof BlackMambaEntity _datEntI ? _datEntI.getEntityData().get(BlackMambaEntity.DATA_skintype) : 0) == 2;
	}
}
