/*
 * Checks whether a pliosaurus's synced current action is "swing". A null entity, or any other kind
 * of entity, falls back to an empty string and returns false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.EndscourgePliosaurusEntity;
import net.minecraft.world.entity.Entity;

public class EndscourgePliosaurusSwingAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof EndscourgePliosaurusEntity animatable
				? (String) animatable.getEntityData().get(EndscourgePliosaurusEntity.DATA_CurrentAction)
				: "").equals("swing");
	}
}
