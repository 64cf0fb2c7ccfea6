/*
 * Applies a reward to the source entity: it heals 20 health, sets the sleeper shark's hunger to
 * 20, and emits particles at the given position. An adult shark also grows by one scale step, up
 * to a cap.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.AntarcticSleeperSharkEntity;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class SleeperSharkKillOtherProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity sourceentity) {
		if (sourceentity == null)
			return;
		if (sourceentity instanceof LivingEntity _livEnt)
			_livEnt.setHealth((float) ((sourceentity instanceof LivingEntity _livSrc ? _livSrc.getHealth() : -1) + 20));
		if (sourceentity instanceof AntarcticSleeperSharkEntity _datEntSetI)
			_datEntSetI.getEntityData().set(AntarcticSleeperSharkEntity.DATA_hunger, (int) 20);
		if (world instanceof ServerLevel _level)
			_level.sendParticles(ParticleTypes.HAPPY_VILLAGER, x, (y + 1), z, 15, 2, 2, 2, 0);
		// Growth happens only while scale is below 11. So 10 becomes 11, and after that growth
		// stops. Babies never grow here.
		if ((sourceentity instanceof AntarcticSleeperSharkEntity _datEntI ? _datEntI.getEntityData().get(AntarcticSleeperSharkEntity.DATA_Scale) : 0) < 11 && !(sourceentity instanceof LivingEntity _livEnt ? _livEnt.isBaby() : false)) {
			if (sourceentity instanceof AntarcticSleeperSharkEntity _datEntSetI)
				_datEntSetI.getEntityData().set(AntarcticSleeperSharkEntity.DATA_Scale, (int) ((sourceentity instanceof AntarcticSleeperSharkEntity _datEntI ? _datEntI.getEntityData().get(AntarcticSleeperSharkEntity.DATA_Scale) : 0) + 1));
		}
	}
}
