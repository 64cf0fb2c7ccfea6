/*
 * True only when an elephant's DATA_FollowState equals "follow". Non-elephants compare an empty
 * string and are false, and null entities return false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.ElephantEntity;
import net.minecraft.world.entity.Entity;

public class ElephantFollowStateProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof ElephantEntity _datEntS ? _datEntS.getEntityData().get(ElephantEntity.DATA_FollowState) : "").equals("follow");
	}
}
