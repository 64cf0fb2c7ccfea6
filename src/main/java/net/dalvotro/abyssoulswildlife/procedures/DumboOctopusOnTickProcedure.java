/*
 * Handles per-tick sinking and shallow-water exposure for a dumbo octopus. When
 * ShallowWaterProcedure reports the position as shallow, the octopus is pushed down 0.015 per tick
 * and DATA_inShallowWaterTime counts up. From 600 ticks, 30 seconds at 20 ticks per second, it
 * takes 0.5 generic damage every tick. Anywhere else it sinks only 0.002 per tick and the counter
 * resets to zero.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.DumboOctopusEntity;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class DumboOctopusOnTickProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null)
            return;
        if (ShallowWaterProcedure.execute(world, x, y, z)) {
            entity.push(0, -0.015, 0);
            if (entity instanceof DumboOctopusEntity _datEntSetI)
                _datEntSetI.getEntityData().set(DumboOctopusEntity.DATA_inShallowWaterTime, (entity instanceof DumboOctopusEntity _datEntI ? _datEntI.getEntityData().get(DumboOctopusEntity.DATA_inShallowWaterTime) : 0) + 1);
            if ((entity instanceof DumboOctopusEntity _datEntI ? _datEntI.getEntityData().get(DumboOctopusEntity.DATA_inShallowWaterTime) : 0) >= 600) {
                entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), 0.5f);
            }
        } else {
            entity.push(0, -0.002, 0);
            if (entity instanceof DumboOctopusEntity _datEntSetI)
                _datEntSetI.getEntityData().set(DumboOctopusEntity.DATA_inShallowWaterTime, 0);
        }
    }
}
