/*
 * Reports whether a humpback whale is in water and its synced action label is "eat" or "free".
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.HumpbackWhaleEntity;
import net.minecraft.world.entity.Entity;

public class HumpbackWhaleIsFreeProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Being in water is required for both labels. A non-whale entity reads an empty label, so
		// it yields false even when it is in water.
		return entity.isInWater() && ((entity instanceof HumpbackWhaleEntity _datEntS ? _datEntS.getEntityData().get(HumpbackWhaleEntity.DATA_CurrentAction) : "").equals("eat")
				|| (entity instanceof HumpbackWhaleEntity _datEntS ? _datEntS.getEntityData().get(HumpbackWhaleEntity.DATA_CurrentAction) : "").equals("free"));
	}
}
