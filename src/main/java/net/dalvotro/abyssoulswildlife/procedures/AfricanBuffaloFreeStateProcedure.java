/*
 * Returns true whenever the buffalo's current action is anything but "charge".
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.AfricanBuffaloEntity;
import net.minecraft.world.entity.Entity;

public class AfricanBuffaloFreeStateProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Non-buffalo entities read as "" and so return true; only null returns false.
		return !(entity instanceof AfricanBuffaloEntity _datEntI ? _datEntI.getEntityData().get(AfricanBuffaloEntity.DATA_CurrentAction) : "").equals("charge");
	}
}
