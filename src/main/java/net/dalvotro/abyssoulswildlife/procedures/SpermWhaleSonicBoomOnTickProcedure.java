/*
 * Runs each tick for a projectile entity. It speeds the projectile up, shakes screens during its
 * first ticks, and sends a sonic boom particle at its position to every server player. It removes
 * the projectile after 100 ticks.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import java.util.ArrayList;

import net.dalvotro.abyssoulswildlife.client.ScreenShakeHandler;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class SpermWhaleSonicBoomOnTickProcedure {
	public static void execute(LevelAccessor world, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		double x = 0;
		double y = 0;
		double z = 0;
		// Speed compounds by 10% per tick; in water the later ×1.8 step makes it ×1.98 per tick.
		immediatesourceentity.setDeltaMovement((immediatesourceentity.getDeltaMovement().multiply(new Vec3(1.1, 1.1, 1.1))));
		x = immediatesourceentity.getX();
		y = immediatesourceentity.getY();
		z = immediatesourceentity.getZ();
		// tickCount 0 through 3 passes, so the shake fires on up to four ticks at the start.
		if (immediatesourceentity.tickCount <= 3) {
			ScreenShakeHandler.applyShake((float) 3.5, 3, x, y, z, (double) 3);
		}
		// The player list is copied before iterating, and each ServerPlayer gets the particle with
		// forced display so it shows even from far away.
		for (Entity entityiterator : new ArrayList<>(world.players())) {
			if (world instanceof ServerLevel _level && entityiterator instanceof ServerPlayer _player)
				_level.sendParticles(_player, ParticleTypes.SONIC_BOOM, true, x, y, z, (int) 1, 0, 0, 0, 0);
		}
		if (immediatesourceentity.isInWater()) {
			immediatesourceentity.setDeltaMovement((immediatesourceentity.getDeltaMovement().multiply(new Vec3(1.8, 1.8, 1.8))));
		}
		// Removal happens only on the server side, since the client copy follows the server.
		if (immediatesourceentity.tickCount >= 100 && !immediatesourceentity.level().isClientSide())
			immediatesourceentity.discard();
	}
}
