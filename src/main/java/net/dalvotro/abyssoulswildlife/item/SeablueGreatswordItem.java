/*
 * A sword on the mod's TOOL_TIER. Each hit runs the normal sword handling first and then passes
 * the struck entity to SeablueGreatswordHitProcedure.
 */
package net.dalvotro.abyssoulswildlife.item;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMaterials;
import net.dalvotro.abyssoulswildlife.procedures.SeablueGreatswordHitProcedure;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;

/**
 * Each hit lowers the target's max health percentage.
 */
public class SeablueGreatswordItem extends SwordItem {
	public SeablueGreatswordItem() {
		// createAttributes adds 3 plus the tier's damage bonus to attack damage. It adds -2.4 to
		// the base attack speed of 4, which gives 1.6 attacks a second.
		super(AbyssoulsWildlifeModMaterials.TOOL_TIER, new Item.Properties().attributes(SwordItem.createAttributes(AbyssoulsWildlifeModMaterials.TOOL_TIER, 3, -2.4f)));
	}

	@Override
	public boolean hurtEnemy(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		boolean retval = super.hurtEnemy(itemstack, entity, sourceentity);
		// The procedure gets only the target, and it does not change the value returned.
		SeablueGreatswordHitProcedure.execute(entity);
		return retval;
	}
}
