/*
 * Shield item whose only setting of its own is a durability of 336, the same as the vanilla
 * shield.
 */
package net.dalvotro.abyssoulswildlife.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShieldItem;

/**
 * Shield that blocks at once when raised (AWLivingEntityMixin).
 */
public class FaceOfEndscourgeItem extends ShieldItem {
	public FaceOfEndscourgeItem() {
		super(new Item.Properties().durability(336));
	}
}
