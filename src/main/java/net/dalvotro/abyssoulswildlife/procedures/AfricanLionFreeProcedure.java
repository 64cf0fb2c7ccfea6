/*
 * True when the lion is not set to stay and its current action is "free", "bite" or "claw".
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.AfricanLionEntity;
import net.minecraft.world.entity.Entity;

public class AfricanLionFreeProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Bite and claw count as free; a non-lion reads "", passing the stay check but failing the
		// action check, so it returns false.
		return !(entity instanceof AfricanLionEntity _datEntI ? _datEntI.getEntityData().get(AfricanLionEntity.DATA_FollowState) : "").equals("stay")
				&& ((entity instanceof AfricanLionEntity _datEntI ? _datEntI.getEntityData().get(AfricanLionEntity.DATA_CurrentAction) : "").equals("free")
						|| (entity instanceof AfricanLionEntity _datEntI ? _datEntI.getEntityData().get(AfricanLionEntity.DATA_CurrentAction) : "").equals("bite")
						|| (entity instanceof AfricanLionEntity _datEntI ? _datEntI.getEntityData().get(AfricanLionEntity.DATA_CurrentAction) : "").equals("claw"));
	}
}
