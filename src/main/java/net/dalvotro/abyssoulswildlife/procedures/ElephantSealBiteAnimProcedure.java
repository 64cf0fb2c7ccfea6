/*
 * True only when the entity is an elephant seal whose synced current action equals "bite". Null
 * and other entity types give false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.ElephantSealEntity;
import net.minecraft.world.entity.Entity;

public class ElephantSealBiteAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity instanceof ElephantSealEntity _datEntGetStr2 ? _datEntGetStr2.getEntityData().get(ElephantSealEntity.DATA_CurrentAction) : "").equals("bite"));
	}
}
