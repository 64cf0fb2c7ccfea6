/*
 * Reports whether a wild boar's current action is exactly "attack"; a non-boar reads an empty
 * string and null returns false, so both give false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.WildboarEntity;
import net.minecraft.world.entity.Entity;

public class WildboarAttackAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity instanceof WildboarEntity _datEntI ? _datEntI.getEntityData().get(WildboarEntity.DATA_CurrentAction) : "").equals("attack"));
	}
}
