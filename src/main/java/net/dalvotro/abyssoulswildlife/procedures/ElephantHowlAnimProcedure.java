/*
 * True only when the entity is an elephant whose synced current action equals "howl". Null and
 * other entity types give false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.ElephantEntity;
import net.minecraft.world.entity.Entity;

public class ElephantHowlAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity instanceof ElephantEntity _datEntGetStr2 ? _datEntGetStr2.getEntityData().get(ElephantEntity.DATA_CurrentAction) : "").equals("howl"));
	}
}
