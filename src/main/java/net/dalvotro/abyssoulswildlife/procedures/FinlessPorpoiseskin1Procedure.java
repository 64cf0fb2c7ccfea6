/*
 * Tests whether a finless porpoise's synced skin type is 1. Null or non-porpoise entities read as
 * 0 and give false.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.FinlessPorpoiseEntity;
import net.minecraft.world.entity.Entity;

public class FinlessPorpoiseskin1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof FinlessPorpoiseEntity _datEntI
				? _datEntI.getEntityData().get(FinlessPorpoiseEntity.DATA_skintype)
				: 0) == 1;
	}
}
