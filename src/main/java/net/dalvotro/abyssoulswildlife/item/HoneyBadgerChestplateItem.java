/*
 * Defines the honey badger armor material with a chestplate as its only piece. It has no client
 * model hook and no tick of its own here, so it is drawn and behaves as plain armor.
 */
package net.dalvotro.abyssoulswildlife.item;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMaterials;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;

/**
 * Chestplate that PoisonOfMambaOnTickProcedure checks for: its wearer takes only 20% of mamba
 * poison damage.
 */
public abstract class HoneyBadgerChestplateItem extends ArmorItem {
	public HoneyBadgerChestplateItem(ArmorItem.Type type, Item.Properties properties) {
		super(AbyssoulsWildlifeModMaterials.HONEY_BADGER_CHESTPLATE, type, properties);
	}

	public static class Chestplate extends HoneyBadgerChestplateItem {
		public Chestplate() {
			super(ArmorItem.Type.CHESTPLATE, new Item.Properties());
		}
	}
}
