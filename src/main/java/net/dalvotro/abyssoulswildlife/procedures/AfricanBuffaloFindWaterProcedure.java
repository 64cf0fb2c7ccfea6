/*
 * True when the buffalo is not charging and its in-water time is at most 0.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.AfricanBuffaloEntity;
import net.minecraft.world.entity.Entity;

public class AfricanBuffaloFindWaterProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A non-buffalo entity reads as action "" and time 0, so it passes both checks and returns
		// true.
		return !(entity instanceof AfricanBuffaloEntity _datEntI ? _datEntI.getEntityData().get(AfricanBuffaloEntity.DATA_CurrentAction) : "").equals("charge")
				&& (entity instanceof AfricanBuffaloEntity _datEntI ? _datEntI.getEntityData().get(AfricanBuffaloEntity.DATA_inwaterTime) : 0) <= 0;
	}
}
