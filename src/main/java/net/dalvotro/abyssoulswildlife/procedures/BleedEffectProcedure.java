/*
 * Deals magic damage once every 20 ticks of the entity's own tick counter, for amplifier + 1:
 * amplifier 0 hits for 1 and amplifier 2 hits for 3. A null entity is ignored.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class BleedEffectProcedure {
	public static void execute(LevelAccessor world, Entity entity, double amplifier) {
		if (entity == null)
			return;
		if (entity.tickCount % 20 == 0) {
			entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MAGIC)), (float) (amplifier + 1));
		}
	}
}
