/*
 * Gives a black mamba a random skintype; Mth.nextInt includes both bounds, so 0, 1 and 2 are each
 * about one third likely.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.BlackMambaEntity;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class BlackMambaSpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof BlackMambaEntity _datEntSetI)
			_datEntSetI.getEntityData().set(BlackMambaEntity.DATA_skintype, (Mth.nextInt(RandomSource.create(), 0, 2)));
	}
}
