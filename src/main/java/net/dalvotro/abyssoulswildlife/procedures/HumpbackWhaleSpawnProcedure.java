/*
 * On a 10% roll, gives a humpback whale a random barnacle count of 8 to 16 and a barnacle growth
 * cooldown of 2000 to 36000, both bounds inclusive.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.HumpbackWhaleEntity;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class HumpbackWhaleSpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Math.random() lies in [0, 1), so 0.05 passes and 0.1 fails; entities that are not whales
		// are left untouched even when the roll passes.
		if (Math.random() < 0.1f) {
			if (entity instanceof HumpbackWhaleEntity _datEntSetI)
				_datEntSetI.getEntityData().set(HumpbackWhaleEntity.DATA_barnacleCount, Mth.nextInt(RandomSource.create(), 8, 16));
			if (entity instanceof HumpbackWhaleEntity _datEntSetI)
				_datEntSetI.getEntityData().set(HumpbackWhaleEntity.DATA_barnacleGrowCooldown, Mth.nextInt(RandomSource.create(), 2000, 36000));
		}
	}
}
