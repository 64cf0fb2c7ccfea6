/*
 * Builds a single-stack water bucket tied to the anglerfish entity type, which empties with the
 * fish-bucket sound.
 */
package net.dalvotro.abyssoulswildlife.item;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.MobBucketItem;
import net.minecraft.world.level.material.Fluids;

/**
 * Bucket of water carrying one mob; emptying it releases the mob.
 */
public class AnglerfishBucketItem extends MobBucketItem {
	/**
	 * get() runs at construction, so the entity type must already be registered when this item is
	 * built.
	 */
	public AnglerfishBucketItem() {
		super(AbyssoulsWildlifeModEntities.ANGLERFISH.get(), Fluids.WATER, SoundEvents.BUCKET_EMPTY_FISH, new Item.Properties().stacksTo(1));
	}
}
