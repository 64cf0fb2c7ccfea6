/*
 * Reports whether a humpback whale's synced current-action string is "tailswipe"; null gives
 * false, and so does any other entity, because it is compared as an empty string.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.HumpbackWhaleEntity;
import net.minecraft.world.entity.Entity;

public class HumpbackWhaleTailSwipeProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof HumpbackWhaleEntity _datEntD ? _datEntD.getEntityData().get(HumpbackWhaleEntity.DATA_CurrentAction) : "").equals("tailswipe");
	}
}
