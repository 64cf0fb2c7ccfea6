/*
 * True only when the boar passes WildboarCowardProcedure and its current action is "flee", so bold
 * or tame boars never report fleeing.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.WildboarEntity;
import net.minecraft.world.entity.Entity;

public class WildboarFleeProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (WildboarCowardProcedure.execute(entity) && ((entity instanceof WildboarEntity _datEntI ? _datEntI.getEntityData().get(WildboarEntity.DATA_CurrentAction) : "")
				.equals("flee")));
	}
}
