/*
 * Rolls a seal's rank: with a 20% chance it becomes a lord, with IsLord set to 1, base max health
 * 130 and base attack damage 10. Otherwise nothing changes.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.ElephantSealEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ElephantSealSpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (Math.random() < ((double) (float) 20 / 100)) {
			if (entity instanceof ElephantSealEntity _datEntSetI)
				_datEntSetI.getEntityData().set(ElephantSealEntity.DATA_IsLord, 1);
			if (entity instanceof LivingEntity _livAttrInst && _livAttrInst.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livAttrInst.getAttribute(Attributes.MAX_HEALTH).setBaseValue((double) 130);
			if (entity instanceof LivingEntity _livAttrInst && _livAttrInst.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livAttrInst.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue((double) 10);
			// Health is set after the attribute changes, so a new lord starts at its new maximum
			// rather than its old one.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1));
		}
	}
}
