/*
 * Moves an end-scourge skull forward and trails fire behind it. Each tick its velocity is
 * multiplied by 1.07, and by a further 1.67 while it is in water. Each player gets end-flame
 * particles at its current position. At tick 200 the skull discards itself on the server.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import java.util.ArrayList;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class EndscourgeSkullTickProcedure {
	public static void execute(LevelAccessor world, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		// The growth compounds, so ten ticks give 1.07^10 ≈ 1.97 times the starting speed.
		immediatesourceentity.setDeltaMovement(immediatesourceentity.getDeltaMovement().scale(1.07));
		double x = 0;
		double y = 0;
		double z = 0;
		x = immediatesourceentity.getX();
		y = immediatesourceentity.getY();
		z = immediatesourceentity.getZ();
		for (Entity entityiterator : new ArrayList<>(world.players())) {
			if (world instanceof ServerLevel _level && entityiterator instanceof ServerPlayer _serverPlayer)
				_level.sendParticles(_serverPlayer, AbyssoulsWildlifeModParticleTypes.END_FLAME.get(), true, x, y, z, (int) 5, 1, 1, 1, 0.2);
		}
		// In water the two factors combine to 1.07 × 1.67 ≈ 1.79 per tick, so the skull speeds up
		// much faster there.
		if (immediatesourceentity.isInWater())
			immediatesourceentity.setDeltaMovement(immediatesourceentity.getDeltaMovement().scale(1.67));
		if (immediatesourceentity.tickCount >= 200) {
			if (!immediatesourceentity.level().isClientSide())
				immediatesourceentity.discard();
		}
	}
}
