/*
 * Defines a small fish mob whose swimming, flopping and bucket capture all come from the vanilla
 * fish base. The class supplies only what that base asks for: the item a bucket capture yields,
 * the flop sound and a set of base attributes. The spawn-placement hook receives its event and
 * does nothing with it.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModItems;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * A plain bucketable fish: swimming, flopping on land and the bucket come from AbstractFish.
 */
public class IcefishEntity extends AbstractFish {
	public IcefishEntity(EntityType<IcefishEntity> type, Level world) {
		super(type, world);
		// Killing it drops 1 experience point.
		xpReward = 1;
		setNoAi(false);
	}

	@Override
	public ItemStack getBucketItemStack() {
		// A new stack is built from the registered bucket item on every call, so each capture gets
		// its own stack.
		return new ItemStack(AbyssoulsWildlifeModItems.ICEFISH_BUCKET.get());
	}

	@Override
	protected SoundEvent getFlopSound() {
		// It reuses the vanilla cod flop sound.
		return SoundEvents.COD_FLOP;
	}

	/**
	 * Registers no placement rules; the event is left untouched.
	 */
	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the standard mob attributes and overrides them: 4 health is two hearts, and
		// it has no armor or attack damage.
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.7);
		builder = builder.add(Attributes.MAX_HEALTH, 4);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 0);
		builder = builder.add(Attributes.FOLLOW_RANGE, 16);
		return builder;
	}
}
