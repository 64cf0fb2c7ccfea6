/*
 * True only when a rhino's synced follow state is exactly "follow". Null and non-rhino entities
 * give false, since the empty fallback never matches.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.RhinoEntity;
import net.minecraft.world.entity.Entity;

public class RhinoFollowStateProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof RhinoEntity _datEntGetStr0 ? _datEntGetStr0.getEntityData().get(RhinoEntity.DATA_FollowState) : "").equals("follow");
	}
}
