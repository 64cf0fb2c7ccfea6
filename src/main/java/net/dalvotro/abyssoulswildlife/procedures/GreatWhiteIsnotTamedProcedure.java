/*
 * Returns true only when the entity is untamed and its synced current-action value is "free".
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.GreatWhiteEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;

public class GreatWhiteIsnotTamedProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Any entity that is not a great white yields false, because its empty-string fallback
		// never equals "free".
		return (((entity instanceof TamableAnimal _tamIsTame ? _tamIsTame.isTame() : false) == false) && (entity instanceof GreatWhiteEntity _datEntS
				? _datEntS.getEntityData().get(GreatWhiteEntity.DATA_CurrentAction)
				: "").equals("free"));
	}
}
