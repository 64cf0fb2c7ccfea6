/*
 * Sword on the shared tool tier that gives only the struck entity to BlackMambaWhipHitProcedure
 * after the normal hit; the attacker is not passed.
 */
package net.dalvotro.abyssoulswildlife.item;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMaterials;
import net.dalvotro.abyssoulswildlife.procedures.BlackMambaWhipHitProcedure;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;

/**
 * Each hit stacks Poison of Mamba on the target.
 */
public class BlackMambaWhipItem extends SwordItem {
	public BlackMambaWhipItem() {
		super(AbyssoulsWildlifeModMaterials.TOOL_TIER, new Item.Properties().attributes(SwordItem.createAttributes(AbyssoulsWildlifeModMaterials.TOOL_TIER, 3, -2.4f)));
	}

	@Override
	public boolean hurtEnemy(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		boolean retval = super.hurtEnemy(itemstack, entity, sourceentity);
		// The procedure runs after super, and super's result is returned unchanged, so the extra
		// effect never changes whether the hit counts.
		BlackMambaWhipHitProcedure.execute(entity);
		return retval;
	}
}
