/*
 * Returns true when an AnglerFishEntity's synced CurrentAction equals "bite"; unlike the Leshen
 * checks it does not require the entity to be alive.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.AnglerFishEntity;
import net.minecraft.world.entity.Entity;

public class AnglerFishBiteAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof AnglerFishEntity _datEntS ? _datEntS.getEntityData().get(AnglerFishEntity.DATA_CurrentAction) : "").equals("bite");
	}
}
