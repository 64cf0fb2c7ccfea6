/*
 * Tells whether a whitetip reef shark's synced current action is "bite". Null or other entities
 * give false through an empty-string fallback.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.WhitetipReefSharkEntity;
import net.minecraft.world.entity.Entity;

public class WhitetipReefSharkBiteAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof WhitetipReefSharkEntity _datEntSetS ? _datEntSetS.getEntityData().get(WhitetipReefSharkEntity.DATA_CurrentAction) : "")
				.equals("bite");
	}
}
