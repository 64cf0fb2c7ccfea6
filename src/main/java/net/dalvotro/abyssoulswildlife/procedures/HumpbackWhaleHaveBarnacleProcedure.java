/*
 * Reports whether a humpback whale carries any barnacles, judged by its synced barnacle count.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.HumpbackWhaleEntity;
import net.minecraft.world.entity.Entity;

public class HumpbackWhaleHaveBarnacleProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A non-whale entity counts as 0 barnacles, so the result is false.
		return (entity instanceof HumpbackWhaleEntity _datEntI ? _datEntI.getEntityData().get(HumpbackWhaleEntity.DATA_barnacleCount) : 0) > 0;
	}
}
