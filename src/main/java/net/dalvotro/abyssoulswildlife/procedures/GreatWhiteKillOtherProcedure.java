/*
 * Rewards the killing entity: heals it by 20, resets a great white's hunger data to 20, sends
 * happy-villager particles around the given position when running on a server level, and grows a
 * non-baby great white's scale by one while it is below 11.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.GreatWhiteEntity;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class GreatWhiteKillOtherProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity sourceentity) {
		if (sourceentity == null)
			return;
		if (sourceentity instanceof LivingEntity _entity) {
			// setHealth clamps to maximum health, so 20 is only an upper bound on the healing.
			_entity.setHealth((float) ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 20));
		}
		{
			if (sourceentity instanceof GreatWhiteEntity _datEntSetI)
				_datEntSetI.getEntityData().set(GreatWhiteEntity.DATA_hunger, (int) 20);
		}
		if (world instanceof ServerLevel _level)
			_level.sendParticles(ParticleTypes.HAPPY_VILLAGER, x, (y + 1), z, 15, 2, 2, 2, 0);
		// Growth stops at 11: a scale of 10 becomes 11, and a scale of 11 is never raised further.
		if ((sourceentity instanceof GreatWhiteEntity _datEntI ? _datEntI.getEntityData().get(GreatWhiteEntity.DATA_Scale) : 0) < 11
				&& (!((sourceentity instanceof LivingEntity _livEnt) && _livEnt.isBaby()))) {
			if (sourceentity instanceof GreatWhiteEntity _datEntSetI)
				_datEntSetI.getEntityData().set(GreatWhiteEntity.DATA_Scale,
						(int) ((sourceentity instanceof GreatWhiteEntity _datEntI ? _datEntI.getEntityData().get(GreatWhiteEntity.DATA_Scale) : 0) + 1));
		}
	}
}
