/*
 * Defines a flying melee monster: the constructor swaps in a flying move control, and
 * createNavigation supplies the matching air pathfinder. registerGoals pairs player targeting with
 * a melee chase, and createAttributes supplies its base stats. Fall damage is switched off
 * entirely.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Crow summoned by the Ancient Leshen: a small flying monster that attacks players. It has no
 * spawn egg, natural spawn or procedure of its own.
 */
public class CrowEntity extends Monster {
	public CrowEntity(EntityType<CrowEntity> type, Level world) {
		super(type, world);
		xpReward = 1;
		setNoAi(false);
		// Turns at most 10 degrees a tick. The true flag keeps gravity off when it stops, so an
		// idle crow hovers instead of dropping.
		this.moveControl = new FlyingMoveControl(this, 10, true);
	}

	@Override
	protected PathNavigation createNavigation(Level world) {
		// Plans routes through open air to match the flying move control set in the constructor.
		return new FlyingPathNavigation(this, world);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Lower numbers win, so hitting back at whatever hurt it comes before picking a player.
		// The player search, with both flags true, needs sight and a reachable path.
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true, true));
		// Chases at 1.2 times speed and keeps following even when it loses sight of the target.
		this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2, true));
		this.goalSelector.addGoal(2, new WaterAvoidingRandomFlyingGoal(this, 1));
		this.goalSelector.addGoal(3, new LookAtPlayerGoal(this, Player.class, (float) 8));
		this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));
	}

	@Override
	public boolean causeFallDamage(float l, float d, DamageSource source) {
		// Returning false means no fall damage is applied, however far it falls.
		return false;
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
		// Ground travel uses MOVEMENT_SPEED, and airborne travel under the flying control uses
		// FLYING_SPEED. Follow range 32 caps the target search.
		builder = builder.add(Attributes.FLYING_SPEED, 0.6);
		builder = builder.add(Attributes.MAX_HEALTH, 6);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 2);
		builder = builder.add(Attributes.FOLLOW_RANGE, 32);
		return builder;
	}
}
