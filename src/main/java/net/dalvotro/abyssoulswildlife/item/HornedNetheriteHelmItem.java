package net.dalvotro.abyssoulswildlife.item;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMaterials;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;

/**
 * Horned helmet with no behaviour of its own.
 */
public abstract class HornedNetheriteHelmItem extends ArmorItem {
	public HornedNetheriteHelmItem(ArmorItem.Type type, Item.Properties properties) {
		super(AbyssoulsWildlifeModMaterials.HORNED_NETHERITE_HELM, type, properties);
	}

	public static class Helmet extends HornedNetheriteHelmItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}
	}
}
