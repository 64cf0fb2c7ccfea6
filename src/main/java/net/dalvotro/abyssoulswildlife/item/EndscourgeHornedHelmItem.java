package net.dalvotro.abyssoulswildlife.item;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMaterials;
import net.dalvotro.abyssoulswildlife.procedures.EndscourgeHornOnTickProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Horned helm and chestplate; the helm heals its wearer in water, rain or bubble columns.
 */
public abstract class EndscourgeHornedHelmItem extends ArmorItem {
	public EndscourgeHornedHelmItem(ArmorItem.Type type, Item.Properties properties) {
		super(AbyssoulsWildlifeModMaterials.ENDSCOURGE_HORNED_HELM, type, properties);
	}

	public static class Helmet extends EndscourgeHornedHelmItem {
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
				EndscourgeHornOnTickProcedure.execute(entity);
			}
		}
	}

	public static class Chestplate extends EndscourgeHornedHelmItem {
		public Chestplate() {
			super(ArmorItem.Type.CHESTPLATE, new Item.Properties());
		}
	}
}
