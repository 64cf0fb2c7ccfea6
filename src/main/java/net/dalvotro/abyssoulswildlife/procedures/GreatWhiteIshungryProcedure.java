/*
 * Decides whether a great white is hungry: a tamed one never is, otherwise it is hungry when
 * health is at most 80% of its maximum or its hunger value is zero or below. With 50 maximum
 * health, 40 or less counts.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.GreatWhiteEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class GreatWhiteIshungryProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (!((entity instanceof TamableAnimal _tamIsTame) && _tamIsTame.isTame())
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) <= (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) * 0.8
						|| (entity instanceof GreatWhiteEntity _datEntL8 ? _datEntL8.getEntityData().get(GreatWhiteEntity.DATA_hunger) : 0) <= 0));
	}
}
