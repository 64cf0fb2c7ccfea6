/*
 * Reports whether an elephant's synced current-action string equals "stomp". A null entity, or any
 * entity that is not an elephant, yields false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.ElephantEntity;
import net.minecraft.world.entity.Entity;

public class ElephantStompAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof ElephantEntity animatable
				? (String) animatable.getEntityData().get(ElephantEntity.DATA_CurrentAction)
				: "").equals("stomp");
	}
}
