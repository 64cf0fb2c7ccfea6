/*
 * False only for null or a BaldEagleEntity whose FollowState is "stay"; other entity types compare
 * an empty string and so give true.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.BaldEagleEntity;
import net.minecraft.world.entity.Entity;

public class BaldEagleFreeStateProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !(entity instanceof BaldEagleEntity _datEntS ? _datEntS.getEntityData().get(BaldEagleEntity.DATA_FollowState) : "").equals("stay");
	}
}
