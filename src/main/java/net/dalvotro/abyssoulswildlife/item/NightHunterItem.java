/*
 * Sword on the shared tool tier: +3 damage over the tier bonus and -2.4 speed, so base speed 4.0
 * becomes 1.6 swings per second.
 */
package net.dalvotro.abyssoulswildlife.item;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;

/**
 * Melee weapon with no behaviour of its own.
 */
public class NightHunterItem extends SwordItem {
	public NightHunterItem() {
		super(AbyssoulsWildlifeModMaterials.TOOL_TIER, new Item.Properties().attributes(SwordItem.createAttributes(AbyssoulsWildlifeModMaterials.TOOL_TIER, 3, -2.4f)));
	}
}
