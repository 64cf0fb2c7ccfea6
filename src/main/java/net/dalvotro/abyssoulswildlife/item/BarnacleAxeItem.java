/*
 * Axe on the shared tool tier that hands the struck entity and its attacker to
 * BarnacleAxeHitResultProcedure after the normal hit handling.
 */
package net.dalvotro.abyssoulswildlife.item;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMaterials;
import net.dalvotro.abyssoulswildlife.procedures.BarnacleAxeHitResultProcedure;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Axe whose hits may infest the target with Barnacle Parasitism; the attacker is recorded for
 * when the target dies.
 */
public class BarnacleAxeItem extends AxeItem {
	public BarnacleAxeItem() {
		// Adds +5 damage on top of the tier bonus and -3 speed, so a player's base speed of 4.0
		// drops to 1.0 swing per second.
		super(AbyssoulsWildlifeModMaterials.TOOL_TIER, new Item.Properties().attributes(AxeItem.createAttributes(AbyssoulsWildlifeModMaterials.TOOL_TIER, 5f, -3f)));
	}

	@Override
	public boolean hurtEnemy(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		boolean retval = super.hurtEnemy(itemstack, entity, sourceentity);
		// Runs after super, and super's result is returned unchanged.
		BarnacleAxeHitResultProcedure.execute(entity, sourceentity);
		return retval;
	}
}
