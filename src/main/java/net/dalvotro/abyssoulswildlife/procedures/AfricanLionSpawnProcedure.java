/*
 * On spawn, makes roughly one lion in three male, with 40 base max health and full health.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.AfricanLionEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class AfricanLionSpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (Math.random() < 0.3333333432674408) {
			if (entity instanceof AfricanLionEntity _datEntSetI)
				_datEntSetI.getEntityData().set(AfricanLionEntity.DATA_IsMale, (int) 1);
			// The base value is raised before healing so the following setHealth sees the new
			// maximum.
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(40);
			// Health is set to the attribute's current value, which includes active modifiers;
			// without this step health stays below the raised maximum.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH)) ? _livEnt.getAttribute(Attributes.MAX_HEALTH).getValue() : 0));
		}
	}
}
