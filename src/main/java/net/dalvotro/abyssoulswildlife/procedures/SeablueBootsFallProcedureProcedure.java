/*
 * Sets an entity's fall distance to zero when its feet slot holds the seablue boots. The world and
 * coordinates are taken but never read.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Called on every landing of any living entity, before fall damage is worked out. Wearing the
 * seablue boots clears the fall distance, so the landing does no damage.
 */
public class SeablueBootsFallProcedureProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _entity && _entity.getItemBySlot(EquipmentSlot.FEET).getItem() == AbyssoulsWildlifeModItems.SEABLUE_ARMOR_BOOTS.get()) {
			// Only fallDistance changes; any other entity or footwear leaves the landing as it
			// was.
			entity.fallDistance = 0;
		}
	}
}
