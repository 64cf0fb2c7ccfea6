// Stand-in for Minecraft's Bucketable: a mob a player can scoop into a water bucket; the bucket keeps its health.
package net.minecraft.world.entity.animal;

import java.util.Optional;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;

public interface Bucketable {
	boolean fromBucket();

	void setFromBucket(boolean fromBucket);

	void saveToBucketTag(ItemStack bucket);

	void loadFromBucketTag(CompoundTag tag);

	ItemStack getBucketItemStack();

	SoundEvent getPickupSound();

	static void saveDefaultDataToBucketTag(Mob mob, ItemStack bucket) {
		// Only Health is stored here; Minecraft also keeps the custom name and flags such as NoAI
		// and Silent.
		CustomData.update(DataComponents.BUCKET_ENTITY_DATA, bucket, tag -> tag.putFloat("Health", mob.getHealth()));
	}

	static void loadDefaultDataFromBucketTag(Mob mob, CompoundTag tag) {
		if (tag.contains("Health"))
			mob.setHealth(tag.getFloat("Health"));
	}

	/**
	 * A water bucket in the hand takes the mob: the filled bucket replaces one water bucket and
	 * the mob leaves the world. Any other item gives an empty result.
	 */
	static <T extends LivingEntity & Bucketable> Optional<InteractionResult> bucketMobPickup(Player player, InteractionHand hand, T entity) {
		ItemStack held = player.getItemInHand(hand);
		if (!held.is(Items.WATER_BUCKET) || !entity.isAlive())
			return Optional.empty();
		entity.level().playSound(null, entity.blockPosition(), entity.getPickupSound(), SoundSource.NEUTRAL, 1.0F, 1.0F);
		ItemStack filled = entity.getBucketItemStack();
		entity.saveToBucketTag(filled);
		// Shrinks in creative too, and with no free slot the filled bucket is not dropped, both
		// unlike Minecraft.
		held.shrink(1);
		if (held.isEmpty())
			player.setItemInHand(hand, filled);
		else
			player.getInventory().add(filled);
		entity.discard();
		return Optional.of(InteractionResult.sidedSuccess(entity.level().isClientSide()));
	}
}
