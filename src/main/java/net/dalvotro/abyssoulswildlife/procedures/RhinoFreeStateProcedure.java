/*
 * True when a rhino's follow state is not "stay" and its current action is not "charge", so a
 * charging rhino never counts as free. Non-rhinos read empty strings and give true; null gives
 * false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.RhinoEntity;
import net.minecraft.world.entity.Entity;

public class RhinoFreeStateProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !((entity instanceof RhinoEntity _datEntGetStr0 ? _datEntGetStr0.getEntityData().get(RhinoEntity.DATA_FollowState) : "").equals("stay"))
				&& !((entity instanceof RhinoEntity _datEntGetStr1 ? _datEntGetStr1.getEntityData().get(RhinoEntity.DATA_CurrentAction) : "").equals("charge"));
	}
}
