/*
 * True when the entity is not marked bold (DATA_isBold is 0) and is not tame. A non-boar counts as
 * not bold, so any untamed non-boar returns true.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.WildboarEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;

public class WildboarCowardProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (((entity instanceof WildboarEntity _datEntI ? _datEntI.getEntityData().get(WildboarEntity.DATA_isBold) : 0) == 0)
				&& (!((entity instanceof TamableAnimal _tamIsSit ? _tamIsSit.isTame() : false) == true)));
	}
}
