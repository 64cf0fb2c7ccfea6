/*
 * Returns true when a honey badger's synced CurrentAction is "bite". Unlike the Herculodon checks,
 * it does not check whether the entity is alive.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.HoneyBadgerEntity;
import net.minecraft.world.entity.Entity;

public class HoneyBadgerBiteAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof HoneyBadgerEntity ? (String) ((HoneyBadgerEntity) entity).getEntityData().get(HoneyBadgerEntity.DATA_CurrentAction) : "").equals("bite");
	}
}
