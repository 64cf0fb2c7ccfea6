/*
 * Tells whether a tiger shark's synced current action is "bite". Null or non-shark entities give
 * false through an empty-string fallback.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.TigerSharkEntity;
import net.minecraft.world.entity.Entity;

public class TigerSharkBiteAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof TigerSharkEntity _datEntSetS ? _datEntSetS.getEntityData().get(TigerSharkEntity.DATA_CurrentAction) : "").equals("bite");
	}
}
