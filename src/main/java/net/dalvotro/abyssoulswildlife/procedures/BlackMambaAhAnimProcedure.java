/*
 * Reports whether a black mamba is playing ah, the idle action BlackMambaOnTickProcedure starts;
 * null or other entities give false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.BlackMambaEntity;
import net.minecraft.world.entity.Entity;

public class BlackMambaAhAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity instanceof BlackMambaEntity _datEntS ? _datEntS.getEntityData().get(BlackMambaEntity.DATA_CurrentAction)
				: "")).equals("ah");
	}
}
