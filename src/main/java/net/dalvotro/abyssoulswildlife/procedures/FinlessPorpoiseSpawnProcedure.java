/*
 * Gives a finless porpoise a random skin type in its synced entity data; other entities are left
 * unchanged.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.FinlessPorpoiseEntity;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class FinlessPorpoiseSpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof FinlessPorpoiseEntity) {
			// Mth.nextInt includes both bounds, so the value is 0, 1 or 2. A fresh RandomSource is
			// created on every call.
			entity.getEntityData().set(FinlessPorpoiseEntity.DATA_skintype,
					Mth.nextInt(RandomSource.create(), 0, 2));
		}
	}
}
