/*
 * True when a jaguar's skintype data equals 1, the value that JaguarSpawnProcedure assigns when
 * its roll passes; other entities read as 0.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.JaguarEntity;
import net.minecraft.world.entity.Entity;

public class JaguarSkinType1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof JaguarEntity _datEntI ? _datEntI.getEntityData().get(JaguarEntity.DATA_skintype) : 0) == 1;
	}
}
