/*
 * Reports whether a humpback whale's synced action label is exactly "eat". A null entity yields
 * false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.HumpbackWhaleEntity;
import net.minecraft.world.entity.Entity;

public class HumpbackWhaleEatAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A non-whale entity reads as an empty label, so it always yields false.
		return (entity instanceof HumpbackWhaleEntity _datEntS ? _datEntS.getEntityData().get(HumpbackWhaleEntity.DATA_CurrentAction) : "").equals("eat");
	}
}
