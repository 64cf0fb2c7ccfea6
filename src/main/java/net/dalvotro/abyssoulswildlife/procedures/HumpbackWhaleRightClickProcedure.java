/*
 * Handles the source entity scraping one barnacle off a whale per call, as long as the whale's
 * barnacle count is above zero. Each scrape has a one-in-three chance of dropping a barnacle item
 * in front of the source; otherwise it shows smoke there. Removing the last barnacle also gives 15
 * experience with green particles. It also starts the regrowth cooldown that the tick procedure
 * counts down.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.HumpbackWhaleEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class HumpbackWhaleRightClickProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		// All effects appear one look-vector length ahead of the source horizontally. The orb and
		// item spawn at the source's feet height, and the particles 1.5 above it.
		if (entity == null || sourceentity == null)
			return;
		if ((entity instanceof HumpbackWhaleEntity _datEntI ? _datEntI.getEntityData().get(HumpbackWhaleEntity.DATA_barnacleCount) : 0) > 0) {
			// A count of exactly 1 means this call takes the last barnacle. The cooldown of 2000
			// to 36000 ticks must run below zero in the tick procedure before a new count is
			// rolled.
			if ((entity instanceof HumpbackWhaleEntity _datEntI ? _datEntI.getEntityData().get(HumpbackWhaleEntity.DATA_barnacleCount) : 0) == 1) {
				if (entity instanceof HumpbackWhaleEntity _datEntSetI)
					_datEntSetI.getEntityData().set(HumpbackWhaleEntity.DATA_barnacleGrowCooldown, Mth.nextInt(RandomSource.create(), 2000, 36000));
				if (world instanceof ServerLevel _level)
					_level.addFreshEntity(new ExperienceOrb(_level, sourceentity.getX() + (sourceentity.getLookAngle().x), sourceentity.getY(), sourceentity.getZ() + (sourceentity.getLookAngle().z), 15));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(ParticleTypes.HAPPY_VILLAGER, sourceentity.getX() + (sourceentity.getLookAngle().x), (sourceentity.getY() + 1.5), sourceentity.getZ() + (sourceentity.getLookAngle().z), 15, 2, 2, 2, 0);
			}
			// The decrement comes after the last-barnacle check, so 1 becomes 0. The guard above
			// keeps the count from going negative here.
			if (entity instanceof HumpbackWhaleEntity _datEntSetI)
				_datEntSetI.getEntityData().set(HumpbackWhaleEntity.DATA_barnacleCount, (entity instanceof HumpbackWhaleEntity _datEntI2 ? _datEntI2.getEntityData().get(HumpbackWhaleEntity.DATA_barnacleCount) : 0) - 1);
			// The barnacle item has a one-in-three chance; its 10-tick pickup delay stops it from
			// being collected immediately.
			if (Math.random() < 0.3333333432674408) {
				if (world instanceof ServerLevel _level) {
					ItemEntity entityToSpawn = new ItemEntity(_level, sourceentity.getX() + (sourceentity.getLookAngle().x), sourceentity.getY(), sourceentity.getZ() + (sourceentity.getLookAngle().z),
							new ItemStack(AbyssoulsWildlifeModItems.BARNACLE.get()));
					entityToSpawn.setPickUpDelay(10);
					_level.addFreshEntity(entityToSpawn);
				}
			} else {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(ParticleTypes.SMOKE, sourceentity.getX() + (sourceentity.getLookAngle().x), (sourceentity.getY() + 1.5), sourceentity.getZ() + (sourceentity.getLookAngle().z), 15, 2, 2, 2, 0);
			}
		}
	}
}
