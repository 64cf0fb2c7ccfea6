/*
 * Runs one step of an Asiatic black bear's combat and helping behaviour, with all timing held in
 * three entity-data values. With a target, ActionTime counts down; once it is at zero, a target
 * within reach triggers a claw animation, a sound, damage and a head turn, then ActionTime is
 * locked again. Without a target the countdown still runs, and while HelpPlayerTime is positive
 * the bear targets the nearest entity tied to a fight with a player. Being in love refills
 * HelpPlayerTime; otherwise it drops by one per call.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import java.util.Comparator;
import java.util.List;

import net.dalvotro.abyssoulswildlife.entity.AsiaticBlackBearEntity;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class BlackBearOnTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The target is fetched again at each use below; this test is what lets those uses
		// dereference it.
		if ((entity instanceof Mob _mobTa ? _mobTa.getTarget() : null) != null) {
			if ((entity instanceof AsiaticBlackBearEntity _datEntI
					? _datEntI.getEntityData().get(AsiaticBlackBearEntity.DATA_ActionTime)
					: 0) <= 0) {
				// Resetting to free first means an idle bear that cannot reach its target shows
				// free; an attack in this same call overwrites it.
				if (entity instanceof AsiaticBlackBearEntity _entAction)
					_entAction.getEntityData().set(AsiaticBlackBearEntity.DATA_CurrentAction, ("free"));
				// Reach test: horizontal distance at most 2 plus half the target's width, and the
				// target's centre (feet plus half its height) within 1 plus half its height of the
				// bear's y. Example: a target 0.6 wide and 1.8 tall on level ground is hit from up
				// to 2.3 blocks, and its centre 0.9 up lies inside the 1.9 band.
				if (Math.sqrt(Math.pow(
						(entity instanceof Mob _entBlockBreak ? _entBlockBreak.getTarget() : null).getX() - x, 2)
						+ Math.pow((entity instanceof Mob _entBlockBreak ? _entBlockBreak.getTarget() : null).getZ() - z, 2))
						<= 2 + 0.5 * (entity instanceof Mob _target ? _target.getTarget() : null).getBbWidth()
						&& Math.abs(((entity instanceof Mob _ent ? _ent.getTarget() : null).getY()
								+ 0.5 * (entity instanceof Mob _ent ? _ent.getTarget() : null).getBbHeight()) - y) <= 1
										+ 0.5 * (entity instanceof Mob _target ? _target.getTarget() : null).getBbHeight()) {
					// The second draw is separate, so each variant comes out about one time in
					// three: 1/3 for claw, then 2/3 × 1/2 each for claw2 and claw3. Each sets
					// ActionTime to 18, so the next attack needs at least 19 calls.
					if (Math.random() < 0.3333333432674408) {
						if (entity instanceof AsiaticBlackBearEntity _entAction)
							_entAction.getEntityData().set(AsiaticBlackBearEntity.DATA_CurrentAction, ("claw"));
						if (entity instanceof AsiaticBlackBearEntity _datEntI)
							_datEntI.getEntityData().set(AsiaticBlackBearEntity.DATA_ActionTime, (18));
					} else if (Math.random() < 0.5) {
						if (entity instanceof AsiaticBlackBearEntity _entAction)
							_entAction.getEntityData().set(AsiaticBlackBearEntity.DATA_CurrentAction, ("claw2"));
						if (entity instanceof AsiaticBlackBearEntity _datEntI)
							_datEntI.getEntityData().set(AsiaticBlackBearEntity.DATA_ActionTime, (18));
					} else {
						if (entity instanceof AsiaticBlackBearEntity _entAction)
							_entAction.getEntityData().set(AsiaticBlackBearEntity.DATA_CurrentAction, ("claw3"));
						if (entity instanceof AsiaticBlackBearEntity _datEntI)
							_datEntI.getEntityData().set(AsiaticBlackBearEntity.DATA_ActionTime, (18));
					}
					// Babies use a lower pitch, 0.6 to 0.8 against 0.9 to 1.1, at the same volume
					// of 1.3.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.isBaby() : false)) {
						if (world instanceof Level _level) {
							// Server playSound with no excluded player reaches nearby clients,
							// while a client plays the sound only locally, so it is heard
							// whichever side runs this.
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
												.get(ResourceLocation.parse("abyssouls_wildlife:asiaticblackbear_hostile")),
										SoundSource.HOSTILE, (float) 1.3, (float) Mth.nextDouble(RandomSource.create(), 0.6, 0.8));
							} else {
								_level.playLocalSound(x, y, z,
										(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
												.get(ResourceLocation.parse("abyssouls_wildlife:asiaticblackbear_hostile")),
										SoundSource.HOSTILE, (float) 1.3, (float) Mth.nextDouble(RandomSource.create(), 0.6, 0.8),
										false);
							}
						}
					} else {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
												.get(ResourceLocation.parse("abyssouls_wildlife:asiaticblackbear_hostile")),
										SoundSource.HOSTILE, (float) 1.3, (float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1));
							} else {
								_level.playLocalSound(x, y, z,
										(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
												.get(ResourceLocation.parse("abyssouls_wildlife:asiaticblackbear_hostile")),
										SoundSource.HOSTILE, (float) 1.3, (float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1),
										false);
							}
						}
					}
					// Only the damage and the head turn need the bear alive. Damage is the bear's
					// ATTACK_DAMAGE, or 0 if that attribute is missing, dealt as a mob attack by
					// the bear.
					if (entity.isAlive()) {
						(entity instanceof Mob _ent ? _ent.getTarget() : null)
								.hurt(
										new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
										(float) ((entity instanceof LivingEntity _livEnt
												&& _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
														? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
														: 0));
						entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(
								((entity instanceof Mob _ent ? _ent.getTarget() : null).getX()),
								((entity instanceof Mob _ent ? _ent.getTarget() : null).getY()
										+ (entity instanceof Mob _ent ? _ent.getTarget() : null).getEyeHeight()),
								((entity instanceof Mob _ent ? _ent.getTarget() : null).getZ())));
					}
				}
			} else {
				// A running action just drains by one; no reach test happens until the timer
				// reaches 0.
				if (entity instanceof AsiaticBlackBearEntity _datEntSetI)
					_datEntSetI.getEntityData().set(AsiaticBlackBearEntity.DATA_ActionTime,
							(((entity instanceof AsiaticBlackBearEntity _datEntI
									? _datEntI.getEntityData().get(AsiaticBlackBearEntity.DATA_ActionTime)
									: 0)) - 1));
			}
		} else {
			// The timer drains without a target too, so an attack animation plays out before free
			// returns.
			if ((entity instanceof AsiaticBlackBearEntity _datEntI
					? _datEntI.getEntityData().get(AsiaticBlackBearEntity.DATA_ActionTime)
					: 0) <= 0) {
				if (entity instanceof AsiaticBlackBearEntity _entAction)
					_entAction.getEntityData().set(AsiaticBlackBearEntity.DATA_CurrentAction, ("free"));
			} else {
				if (entity instanceof AsiaticBlackBearEntity _datEntSetI)
					_datEntSetI.getEntityData().set(AsiaticBlackBearEntity.DATA_ActionTime,
							(((entity instanceof AsiaticBlackBearEntity _datEntI
									? _datEntI.getEntityData().get(AsiaticBlackBearEntity.DATA_ActionTime)
									: 0)) - 1));
			}
			if ((entity instanceof AsiaticBlackBearEntity _datEntI
					? _datEntI.getEntityData().get(AsiaticBlackBearEntity.DATA_HelpPlayerTime)
					: 0) > 0) {
				Vec3 _center = new Vec3(x, y, z);
				// Candidates are every other entity in a box whose half-size is 0.75 of
				// FOLLOW_RANGE, sorted nearest first. Example: a range of 16 searches 12 blocks
				// each way; without the attribute the box collapses to a point.
				List<Entity> _entfound = world
						.getEntitiesOfClass(Entity.class,
								new AABB(_center, _center)
										.inflate(((entity instanceof LivingEntity _livEnt
												&& _livEnt.getAttributes().hasAttribute(Attributes.FOLLOW_RANGE))
														? _livEnt.getAttribute(Attributes.FOLLOW_RANGE).getValue()
														: 0) * 1.5 / 2),
								e -> e != entity)
						.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// An entity qualifies if its last attacker or its last victim is a player;
					// non-living entities give null for both.
					if ((((entityiterator instanceof LivingEntity _entity ? _entity.getLastHurtByMob() : null) instanceof Player)
							|| ((entityiterator instanceof LivingEntity _livEnt01 ? _livEnt01.getLastHurtMob() : null) instanceof Player))) {
						if (entity instanceof Mob _entity && entityiterator instanceof LivingEntity _ent)
							_entity.setTarget(_ent);
						// Breaking at the first match makes the nearest qualifying entity the
						// target.
						break;
					}
				}
			}
		}
		// This runs after the target logic, so a fresh 3600 from being in love reaches the help
		// check only on the next call.
		if ((entity instanceof Animal _animal ? _animal.getInLoveTime() : 0) > 0) {
			if (entity instanceof AsiaticBlackBearEntity _datEntSetI)
				_datEntSetI.getEntityData().set(AsiaticBlackBearEntity.DATA_HelpPlayerTime, (3600));
		} else {
			if (entity instanceof AsiaticBlackBearEntity _datEntSetI)
				_datEntSetI.getEntityData().set(AsiaticBlackBearEntity.DATA_HelpPlayerTime,
						(((entity instanceof AsiaticBlackBearEntity _datEntI
								? _datEntI.getEntityData().get(AsiaticBlackBearEntity.DATA_HelpPlayerTime)
								: 0)) - 1));
		}
	}
}
