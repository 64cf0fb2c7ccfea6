/*
 * True when the buffalo is not charging and its in-water time has reached at least 1000.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.AfricanBuffaloEntity;
import net.minecraft.world.entity.Entity;

public class AfricanBuffaloLeaveWaterProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A non-buffalo reads time 0 and returns false; a time of 999 returns false, 1000 returns
		// true.
		return !(entity instanceof AfricanBuffaloEntity _datEntI ? _datEntI.getEntityData().get(AfricanBuffaloEntity.DATA_CurrentAction) : "").equals("charge")
				&& (entity instanceof AfricanBuffaloEntity _datEntI ? _datEntI.getEntityData().get(AfricanBuffaloEntity.DATA_inwaterTime) : 0) >= 1000;
	}
}
