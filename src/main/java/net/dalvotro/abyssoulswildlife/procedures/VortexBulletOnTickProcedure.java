/*
 * Runs each tick for a projectile. It speeds the projectile up, sends bubble particles to players,
 * draws two bubble-pop points circling it and removes it after 100 ticks.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import java.util.ArrayList;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class VortexBulletOnTickProcedure {
	public static void execute(LevelAccessor world, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		double randomDpitch = 0;
		double randomDyaw = 0;
		Vec3 randomvector = Vec3.ZERO;
		{
			// The 10% gain compounds each tick. Out of water, ten ticks multiply the starting
			// speed by about 2.59.
			Vec3 _setval = (immediatesourceentity.getDeltaMovement()).scale(1.1d);
			immediatesourceentity.setDeltaMovement(_setval);
		}
		double x = 0;
		double y = 0;
		double z = 0;
		x = immediatesourceentity.getX();
		y = immediatesourceentity.getY();
		z = immediatesourceentity.getZ();
		// Each player receives a forced send of bubbles at the projectile's position, so they show
		// regardless of the usual particle range.
		for (Entity entityiterator : new ArrayList<>(world.players())) {
			if (world instanceof ServerLevel _level && entityiterator instanceof ServerPlayer _player)
				_level.sendParticles(_player, ParticleTypes.BUBBLE, true, x, y, z, 6, 1, 1, 1, 0.25);
		}
		// The offset runs along the horizontal perpendicular of the look direction (z, -x) and
		// cycles with a period of about 10.5 ticks (2π / 0.6). The next burst mirrors it on the
		// opposite side.
		if (world instanceof ServerLevel _level)
			_level.sendParticles(ParticleTypes.BUBBLE_POP,
					(immediatesourceentity.getX() + (immediatesourceentity.getLookAngle().z) * Math.cos(0.6 * immediatesourceentity.tickCount)),
					(immediatesourceentity.getY() + Math.sin(0.6 * immediatesourceentity.tickCount)),
					(immediatesourceentity.getZ() + (immediatesourceentity.getLookAngle().x * -1) * Math.cos(0.6 * immediatesourceentity.tickCount)), 7, 0, 0, 0,
					0);
		if (world instanceof ServerLevel _level)
			_level.sendParticles(ParticleTypes.BUBBLE_POP,
					(immediatesourceentity.getX() + (immediatesourceentity.getLookAngle().z * -1) * Math.cos(0.6 * immediatesourceentity.tickCount)),
					(immediatesourceentity.getY() + -1 * Math.sin(0.6 * immediatesourceentity.tickCount)),
					(immediatesourceentity.getZ() + (immediatesourceentity.getLookAngle().x) * Math.cos(0.6 * immediatesourceentity.tickCount)), 7, 0, 0, 0, 0);
		// In water the total per-tick factor becomes 1.1 × 1.6 = 1.76.
		if (immediatesourceentity.isInWater()) {
			{
				Vec3 _setval = (immediatesourceentity.getDeltaMovement()).scale(1.6);
				immediatesourceentity.setDeltaMovement(_setval);
			}
		}
		// Removal happens on the server only, once the projectile has lived 100 ticks.
		if (immediatesourceentity.tickCount >= 100) {
			if (!immediatesourceentity.level().isClientSide())
				immediatesourceentity.discard();
		}
	}
}
