package net.dalvotro.abyssoulswildlife.item;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMaterials;
import net.dalvotro.abyssoulswildlife.procedures.BuffaloHornOnTickProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Horned helmet that heals its wearer while in water.
 */
public abstract class BuffaloHornItem extends ArmorItem {
	public BuffaloHornItem(ArmorItem.Type type, Item.Properties properties) {
		super(AbyssoulsWildlifeModMaterials.BUFFALO_HORN, type, properties);
	}

	public static class Helmet extends BuffaloHornItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}

		/**
		 * Inventory ticks reach every stack a player carries, so the procedure runs only for the
		 * piece actually worn.
		 */
		@Override
		public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
			super.inventoryTick(itemstack, world, entity, slot, selected);
			if (entity instanceof Player player && player.getItemBySlot(getEquipmentSlot()) == itemstack) {
				BuffaloHornOnTickProcedure.execute(entity);
			}
		}
	}
}
