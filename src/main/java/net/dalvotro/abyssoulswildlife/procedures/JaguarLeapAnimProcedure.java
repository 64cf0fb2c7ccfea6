/*
 * True when a jaguar's synced current-action string is "leap"; null gives false, and other
 * entities give false because they are compared as an empty string.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.JaguarEntity;
import net.minecraft.world.entity.Entity;

public class JaguarLeapAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof JaguarEntity _datEntD ? _datEntD.getEntityData().get(JaguarEntity.DATA_CurrentAction) : "").equals("leap");
	}
}
