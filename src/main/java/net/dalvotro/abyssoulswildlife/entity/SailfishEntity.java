/*
 * Water-only fish mob with no taming, breeding or custom state: a smooth swimming controller,
 * water-bound pathfinding and a single random-swim goal make up all of its behaviour.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Plain fish: it swims about, breathes in water and suffocates out of it as every WaterAnimal does.
 */
public class SailfishEntity extends WaterAnimal {
	public SailfishEntity(EntityType<SailfishEntity> type, Level world) {
		super(type, world);
		xpReward = 3;
		setNoAi(false);
		// Turns at most 85 degrees in pitch and 10 in yaw per tick; in water the speed attribute
		// is scaled by 0.02, out of water by 0.1, and gravity is applied.
		this.moveControl = new SmoothSwimmingMoveControl(this, 85, 10, 0.02F, 0.1F, true);
	}

	@Override
	protected PathNavigation createNavigation(Level world) {
		// Paths are searched only through water blocks.
		return new WaterBoundPathNavigation(this, world);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Speed multiplier 1 with interval 40, so an idle fish picks a new swim target on about
		// one tick in forty.
		this.goalSelector.addGoal(1, new RandomSwimmingGoal(this, 1, 40));
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		// With the 0.02 in-water factor, speed 1.2 at goal speed 1 becomes 1.2 × 1 × 0.02 = 0.024
		// per tick.
		builder = builder.add(Attributes.MOVEMENT_SPEED, 1.2);
		builder = builder.add(Attributes.MAX_HEALTH, 16);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 0);
		return builder;
	}
}
