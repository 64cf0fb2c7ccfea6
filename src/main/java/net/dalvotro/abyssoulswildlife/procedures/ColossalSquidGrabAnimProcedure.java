/*
 * Tells whether an entity is a colossal squid in its grab action; null gives false, and other
 * entities read as an empty action, so false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.ColossalSquidEntity;
import net.minecraft.world.entity.Entity;

public class ColossalSquidGrabAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof ColossalSquidEntity ? (String) ((ColossalSquidEntity) entity).getEntityData().get(ColossalSquidEntity.DATA_CurrentAction) : "")
				.equals("grab");
	}
}
