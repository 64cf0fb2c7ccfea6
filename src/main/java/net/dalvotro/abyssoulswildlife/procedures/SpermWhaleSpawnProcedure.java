/*
 * Rolls a skin for a new sperm whale. A 10% roll gives skin 5 with boosted stats, and otherwise a
 * random skin from 0 to 4 is picked.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.SpermWhaleEntity;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class SpermWhaleSpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The rare skin sets base max health 400 and damage 30, then fills health to the resulting
		// max-health value so the whale starts at full health.
		if (Math.random() < (float) 0.1) {
			if (entity instanceof SpermWhaleEntity _datEntSetI)
				_datEntSetI.getEntityData().set(SpermWhaleEntity.DATA_skintype, (int) (5));
			if (entity instanceof LivingEntity _livEnt21 && _livEnt21.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livEnt21.getAttribute(Attributes.MAX_HEALTH).setBaseValue(400);
			if (entity instanceof LivingEntity _livEnt22 && _livEnt22.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livEnt22.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(30);
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt25 && _livEnt25.getAttributes().hasAttribute(Attributes.MAX_HEALTH) ? _livEnt25.getAttribute(Attributes.MAX_HEALTH).getValue() : 0)));
		} else {
			// Both bounds are inclusive, so 0 can be picked, and 0 matches none of the skin checks
			// for 1 to 5.
			if (entity instanceof SpermWhaleEntity _datEntSetI)
				_datEntSetI.getEntityData().set(SpermWhaleEntity.DATA_skintype, (int) (Mth.nextInt(RandomSource.create(), 0, 4)));
		}
	}
}
