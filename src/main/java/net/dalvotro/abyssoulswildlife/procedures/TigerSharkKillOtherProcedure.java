/*
 * Rewards the source after a kill. It heals the source by 20, resets a tiger shark's synced hunger
 * to 20 and shows happy-villager particles one block above the given spot. It also grows an adult
 * tiger shark's scale by one step up to a cap.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.TigerSharkEntity;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class TigerSharkKillOtherProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity sourceentity) {
		if (sourceentity == null)
			return;
		// setHealth clamps to the entity's maximum, so a nearly full shark is only topped up.
		if (sourceentity instanceof LivingEntity _entity)
			_entity.setHealth((float) ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1.0F) + 20));
		if (sourceentity instanceof TigerSharkEntity _datEntSetI)
			_datEntSetI.getEntityData().set(TigerSharkEntity.DATA_hunger, 20);
		if (world instanceof ServerLevel _level)
			_level.sendParticles(ParticleTypes.HAPPY_VILLAGER, x, (y + 1), z, 15, 2, 2, 2, 0);
		// Growth applies only below 11, so the scale tops out at 11. Example: 10 becomes 11, and
		// 11 stays. Babies never grow here.
		if ((sourceentity instanceof TigerSharkEntity _datEntI ? _datEntI.getEntityData().get(TigerSharkEntity.DATA_Scale) : 0) < 11
				&& ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.isBaby() : false) == false)) {
			if (sourceentity instanceof TigerSharkEntity _datEntSetI)
				_datEntSetI.getEntityData().set(TigerSharkEntity.DATA_Scale,
						(sourceentity instanceof TigerSharkEntity _datEntI ? _datEntI.getEntityData().get(TigerSharkEntity.DATA_Scale) : 0) + 1);
		}
	}
}
