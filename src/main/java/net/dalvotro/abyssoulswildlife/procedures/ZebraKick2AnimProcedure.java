/*
 * True when a zebra's current action is exactly "kick2"; null or non-zebra entities give false,
 * and "kick" does not match.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.ZebraEntity;
import net.minecraft.world.entity.Entity;

public class ZebraKick2AnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity instanceof ZebraEntity _datEntI ? _datEntI.getEntityData().get(ZebraEntity.DATA_CurrentAction) : "").equals("kick2"));
	}
}
