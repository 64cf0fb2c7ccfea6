/*
 * Shield with 336 durability that hands itself and its holder to ForestGreatshieldOnTickProcedure
 * on every inventory tick.
 */
package net.dalvotro.abyssoulswildlife.item;

import net.dalvotro.abyssoulswildlife.procedures.ForestGreatshieldOnTickProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;

/**
 * Shield that can never be disabled while raised (PlayerMixinMixin) and whose cooldown is cleared
 * every tick it is carried.
 */
public class ForestGreatshieldItem extends ShieldItem {
	public ForestGreatshieldItem() {
		super(new Item.Properties().durability(336));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		// There is no slot or wearer check, so this runs for every carried copy in any slot, and
		// the exact stack is passed along.
		ForestGreatshieldOnTickProcedure.execute(entity, itemstack);
	}
}
