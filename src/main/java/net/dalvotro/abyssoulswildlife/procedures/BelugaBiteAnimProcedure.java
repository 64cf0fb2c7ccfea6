/*
 * Reports whether a beluga whale's CurrentAction is bite; any other entity reads an empty string
 * and gets false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.BelugaWhaleEntity;
import net.minecraft.world.entity.Entity;

public class BelugaBiteAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity instanceof BelugaWhaleEntity ? (entity.getEntityData().get(BelugaWhaleEntity.DATA_CurrentAction)) : "")
				.equals("bite"));
	}
}
