/*
 * Lowers the HP_PERCENTAGE base value by 2 on each call, but only for a living entity that has
 * that attribute; any other entity is left unchanged. For example, a base of 100 becomes 98. No
 * lower bound is applied here.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModAttributes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class SeablueGreatswordHitProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(AbyssoulsWildlifeModAttributes.HP_PERCENTAGE))
			_entity.getAttribute(AbyssoulsWildlifeModAttributes.HP_PERCENTAGE)
					.setBaseValue(((entity instanceof LivingEntity _entGetAttr && _entGetAttr.getAttributes().hasAttribute(AbyssoulsWildlifeModAttributes.HP_PERCENTAGE) ? _entGetAttr.getAttribute(AbyssoulsWildlifeModAttributes.HP_PERCENTAGE).getBaseValue() : 0) - 2));
	}
}
