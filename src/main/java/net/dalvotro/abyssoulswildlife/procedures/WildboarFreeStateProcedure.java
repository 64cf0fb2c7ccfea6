/*
 * True unless a wild boar's follow state is "stay". Any non-boar reads an empty state and returns
 * true, while null returns false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.WildboarEntity;
import net.minecraft.world.entity.Entity;

public class WildboarFreeStateProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity instanceof WildboarEntity _datEntI ? _datEntI.getEntityData().get(WildboarEntity.DATA_FollowState) : "").equals("stay") == false);
	}
}
