/*
 * Checks the pliosaurus's synced current-action string against "rest". Null entities and
 * non-pliosaurus entities give false, because the empty fallback never matches.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.EndscourgePliosaurusEntity;
import net.minecraft.world.entity.Entity;

public class EndscourgePliosaurusRestAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof EndscourgePliosaurusEntity animatable
				? (String) animatable.getEntityData().get(EndscourgePliosaurusEntity.DATA_CurrentAction)
				: "").equals("rest");
	}
}
