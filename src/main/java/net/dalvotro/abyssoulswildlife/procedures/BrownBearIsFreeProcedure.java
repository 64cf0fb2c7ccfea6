/*
 * False only while a BrownBearEntity's action is "grab" or "bite", so "free", "claw" and "claw2"
 * all count as free. A non-bear entity gives true, and null gives false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.BrownBearEntity;
import net.minecraft.world.entity.Entity;

public class BrownBearIsFreeProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (!(entity instanceof BrownBearEntity _datEntS22 ? _datEntS22.getEntityData().get(BrownBearEntity.DATA_CurrentAction).equals("grab") : false)
				&& !(entity instanceof BrownBearEntity _datEntS34 ? _datEntS34.getEntityData().get(BrownBearEntity.DATA_CurrentAction).equals("bite") : false));
	}
}
