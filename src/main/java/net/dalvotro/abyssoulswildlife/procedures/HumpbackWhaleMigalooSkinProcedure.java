/*
 * Reports whether the entity's displayed name is exactly "migaloo". The match is case-sensitive,
 * and null yields false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.world.entity.Entity;

public class HumpbackWhaleMigalooSkinProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity.getDisplayName().getString().equals("migaloo");
	}
}
