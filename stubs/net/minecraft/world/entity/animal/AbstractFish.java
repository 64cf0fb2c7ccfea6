// Stand-in for Minecraft's AbstractFish: a water animal that swims about, shies from players, flops on dry ground and can be scooped into a bucket.
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractFish extends WaterAnimal implements Bucketable {
	/**
	 * A plain field here, not synced entity data as in Minecraft, so clients never see it.
	 */
	private boolean fromBucket;

	protected AbstractFish(EntityType<? extends AbstractFish> type, Level level) {
		super(type, level);
	}

	@Override
	protected PathNavigation createNavigation(Level level) {
		return new WaterBoundPathNavigation(this, level);
	}

	@Override
	protected void registerGoals() {
		goalSelector.addGoal(0, new PanicGoal(this, 1.25));
		// No spectator filter here, unlike Minecraft, so spectator players are fled too.
		goalSelector.addGoal(2, new AvoidEntityGoal<>(this, Player.class, 8.0F, 1.6, 1.4));
		goalSelector.addGoal(4, new RandomSwimmingGoal(this, 1.0, 40));
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return !fromBucket && !hasCustomName();
	}

	@Override
	public void aiStep() {
		// Out of water on the ground it hops up with a little sideways push and flops.
		if (!isInWater() && onGround()) {
			// Minecraft also requires a vertical collision and sets an impulse; this stub flops on
			// any grounded tick out of water.
			setDeltaMovement(getDeltaMovement().add((getRandom().nextFloat() * 2.0F - 1.0F) * 0.05F, 0.4, (getRandom().nextFloat() * 2.0F - 1.0F) * 0.05F));
			setOnGround(false);
			// Fixed volume and pitch of 1.0, where Minecraft uses the mob's sound volume and voice
			// pitch.
			level().playSound(null, blockPosition(), getFlopSound(), SoundSource.NEUTRAL, 1.0F, 1.0F);
		}
		super.aiStep();
	}

	@Override
	protected InteractionResult mobInteract(Player player, InteractionHand hand) {
		return Bucketable.bucketMobPickup(player, hand, this).orElseGet(() -> super.mobInteract(player, hand));
	}

	@Override
	public boolean fromBucket() {
		return fromBucket;
	}

	@Override
	public void setFromBucket(boolean fromBucket) {
		this.fromBucket = fromBucket;
	}

	@Override
	public void saveToBucketTag(ItemStack bucket) {
		Bucketable.saveDefaultDataToBucketTag(this, bucket);
	}

	@Override
	public void loadFromBucketTag(CompoundTag tag) {
		Bucketable.loadDefaultDataFromBucketTag(this, tag);
	}

	@Override
	public SoundEvent getPickupSound() {
		return SoundEvents.BUCKET_FILL_FISH;
	}

	protected abstract SoundEvent getFlopSound();

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.putBoolean("FromBucket", fromBucket);
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		fromBucket = tag.getBoolean("FromBucket");
	}
}
