// Stand-in for Minecraft's MobBucketItem: a bucket of water with a mob in it; emptying it releases the mob where the player stands and leaves an empty bucket.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;

public class MobBucketItem extends BucketItem {
	private final EntityType<?> type;

	/**
	 * The empty sound is ignored; the game plays it on emptying.
	 */
	public MobBucketItem(EntityType<?> type, Fluid content, SoundEvent emptySound, Item.Properties properties) {
		super(content, properties);
		this.type = type;
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		// The released mob takes back what the bucket kept of it and, as a mob from a bucket, stays.
		if (level instanceof ServerLevel serverLevel && type.spawn(serverLevel, player.blockPosition(), MobSpawnType.BUCKET) instanceof Bucketable mob) {
			mob.loadFromBucketTag(player.getItemInHand(hand).getOrDefault(DataComponents.BUCKET_ENTITY_DATA, CustomData.EMPTY).copyTag());
			mob.setFromBucket(true);
		}
		// Unlike the game, no water is placed, the aimed block is ignored and creative players
		// lose the filled bucket too.
		return InteractionResultHolder.sidedSuccess(new ItemStack(Items.BUCKET), level.isClientSide());
	}
}
