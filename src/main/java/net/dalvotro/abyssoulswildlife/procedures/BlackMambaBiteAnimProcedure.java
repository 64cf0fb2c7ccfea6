/*
 * Reports whether a black mamba's current action is attack, the label BlackMambaOnTickProcedure
 * sets when it bites; null or other entities give false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.BlackMambaEntity;
import net.minecraft.world.entity.Entity;

public class BlackMambaBiteAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity instanceof BlackMambaEntity _datEntS ? _datEntS.getEntityData().get(BlackMambaEntity.DATA_CurrentAction)
				: "")).equals("attack");
	}
}
