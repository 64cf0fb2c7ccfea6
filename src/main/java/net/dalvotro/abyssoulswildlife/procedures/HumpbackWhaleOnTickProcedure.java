/*
 * Runs a humpback whale's behaviour each tick, using synced whale data: a current-action string,
 * an action timer and barnacle counters. With a target in range and no action running, it picks a
 * punch or a tailswipe at even odds and starts the timer. When the timer reaches that move's
 * trigger value, it hits living non-whale entities in a zone ahead of the whale and drops the
 * target. With no target, it counts the timer down and may spout, start eating, run barnacle
 * regrowth and heal. Every tick it also pushes the whale down when not fully submerged, and awards
 * an advancement near a whale named "migaloo".
 */
package net.dalvotro.abyssoulswildlife.procedures;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.dalvotro.abyssoulswildlife.AbyssoulsWildlifeMod;
import net.dalvotro.abyssoulswildlife.entity.HumpbackWhaleEntity;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class HumpbackWhaleOnTickProcedure {
	/**
	 * x, y, z act as the whale's position for every range check and effect. For an entity that is
	 * not a HumpbackWhaleEntity, the whale data reads as 0 or "" and writes are skipped.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Clearing the target out of water sends this tick into the untargeted branch below, so no
		// attack starts or lands on land.
		if (!entity.isInWater()) {
			if (entity instanceof Mob _entity)
				_entity.setTarget(null);
		}
		if ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null) != null) {
			// A timer at or below zero means no action is running, so the action resets to "free"
			// before a new one may be chosen.
			if ((entity instanceof HumpbackWhaleEntity _datEntI ? _datEntI.getEntityData().get(HumpbackWhaleEntity.DATA_ActionTime) : 0) <= 0) {
				if (entity instanceof HumpbackWhaleEntity _datEntSetS)
					_datEntSetS.getEntityData().set(HumpbackWhaleEntity.DATA_CurrentAction, "free");
				// Range test: horizontal distance to the target is within 7 plus half its width,
				// and its vertical centre is within 3.5 plus half its height of y. For example, a
				// target 0.6 wide is reached out to 7.3 blocks.
				if (Math.sqrt(Math.pow((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX() - x, 2) + Math.pow((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ() - z, 2)) <= 7 + (0.5 * (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getBbWidth())
						&& Math.abs((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY() + (0.5 * (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getBbHeight()) - y) <= 3.5 + (0.5 * (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getBbHeight())) {
					// Punch and tailswipe each have a 50% chance. Both face the whale's eyes
					// toward the top of the target's bounding box.
					if (Math.random() < 0.5) {
						if (entity instanceof HumpbackWhaleEntity _datEntSetS)
							_datEntSetS.getEntityData().set(HumpbackWhaleEntity.DATA_CurrentAction, "punch");
						if (entity instanceof HumpbackWhaleEntity _datEntSetI)
							_datEntSetI.getEntityData().set(HumpbackWhaleEntity.DATA_ActionTime, 70);
						entity.lookAt(EntityAnchorArgument.Anchor.EYES,
								new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX(),
										(entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY() + (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getBbHeight(),
										(entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ()));
					} else {
						if (entity instanceof HumpbackWhaleEntity _datEntSetS)
							_datEntSetS.getEntityData().set(HumpbackWhaleEntity.DATA_CurrentAction, "tailswipe");
						if (entity instanceof HumpbackWhaleEntity _datEntSetI)
							_datEntSetI.getEntityData().set(HumpbackWhaleEntity.DATA_ActionTime, 110);
						entity.lookAt(EntityAnchorArgument.Anchor.EYES,
								new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX(),
										(entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY() + (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getBbHeight(),
										(entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ()));
					}
				}
			} else {
				// While an action runs, the timer drops by one per tick. The strike fires on the
				// one tick the decremented value equals its trigger value, so each move hits at
				// most once.
				if (entity instanceof HumpbackWhaleEntity _datEntSetI)
					_datEntSetI.getEntityData().set(HumpbackWhaleEntity.DATA_ActionTime, (entity instanceof HumpbackWhaleEntity _datEntI ? _datEntI.getEntityData().get(HumpbackWhaleEntity.DATA_ActionTime) : 0) - 1);
				if (entity.isAlive()) {
					if ((entity instanceof HumpbackWhaleEntity _datEntS ? _datEntS.getEntityData().get(HumpbackWhaleEntity.DATA_CurrentAction) : "").equals("punch")) {
						// Stopping navigation every tick of the action holds the whale in place
						// through the wind-up.
						if (entity instanceof Mob _entity)
							_entity.getNavigation().stop();
						// A punch starts at 70, so it lands 34 ticks after being chosen (70 minus
						// 36).
						if ((entity instanceof HumpbackWhaleEntity _datEntI ? _datEntI.getEntityData().get(HumpbackWhaleEntity.DATA_ActionTime) : 0) == 36) {
							{
								Vec3 _center = new Vec3(x, y, z);
								// Gathers every entity in a box reaching 15 blocks each way from
								// x, y, z, sorted nearest first.
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(15), e -> true).stream().sorted(Comparator.comparingDouble(_t -> _t.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									// The hit zone is centred two blocks ahead along the look
									// vector. It reaches 5 plus half the entity's width
									// horizontally and 4 plus half its height vertically. Other
									// whales are never hit.
									if (entityiterator instanceof LivingEntity && !(entityiterator instanceof HumpbackWhaleEntity) && Math
											.sqrt(Math.pow(entityiterator.getX() - (x + (entity.getLookAngle().x * 2)), 2) + Math.pow(entityiterator.getZ() - (z + (entity.getLookAngle().z * 2)), 2)) <= 5 + (0.5 * entityiterator.getBbWidth())
											&& Math.abs(entityiterator.getY() + (0.5 * entityiterator.getBbHeight()) - y) <= 4 + (0.5 * entityiterator.getBbHeight())) {
										// Knockback is twice the look vector. Damage equals the
										// whale's ATTACK_DAMAGE value, or 0 without that
										// attribute, and the whale is the source.
										entityiterator.push((entity.getLookAngle().x * 2), (entity.getLookAngle().y * 2), (entity.getLookAngle().z * 2));
										entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK_NO_AGGRO), entity), (float) ((entity instanceof LivingEntity _livEnt
												&& _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0));
									}
								}
							}
							// Clearing the target means each attack lands once; the whale must
							// acquire a target again before choosing another.
							if (entity instanceof Mob _entity)
								_entity.setTarget(null);
						}
					}
					if ((entity instanceof HumpbackWhaleEntity _datEntS ? _datEntS.getEntityData().get(HumpbackWhaleEntity.DATA_CurrentAction) : "").equals("tailswipe")) {
						if (entity instanceof Mob _entity)
							_entity.getNavigation().stop();
						// A tailswipe starts at 110 and lands 48 ticks later. It reaches 6.5
						// blocks and deals 1.2 times attack damage, for example 12 when attack
						// damage is 10.
						if ((entity instanceof HumpbackWhaleEntity _datEntI ? _datEntI.getEntityData().get(HumpbackWhaleEntity.DATA_ActionTime) : 0) == 62) {
							{
								Vec3 _center = new Vec3(x, y, z);
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(15), e -> true).stream().sorted(Comparator.comparingDouble(_t -> _t.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if (entityiterator instanceof LivingEntity && !(entityiterator instanceof HumpbackWhaleEntity) && Math
											.sqrt(Math.pow(entityiterator.getX() - (x + (entity.getLookAngle().x * 2)), 2) + Math.pow(entityiterator.getZ() - (z + (entity.getLookAngle().z * 2)), 2)) <= 6.5 + (0.5 * entityiterator.getBbWidth())
											&& Math.abs(entityiterator.getY() + (0.5 * entityiterator.getBbHeight()) - y) <= 4 + (0.5 * entityiterator.getBbHeight())) {
										entityiterator.push((entity.getLookAngle().x * 2), (entity.getLookAngle().y * 2), (entity.getLookAngle().z * 2));
										entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK_NO_AGGRO), entity),
												(float) (1.2 * ((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0)));
									}
								}
							}
							if (entity instanceof Mob _entity)
								_entity.setTarget(null);
						}
					}
				}
			}
		} else {
			// Idle behaviours below run only once the timer has run out, so an action such as
			// eating blocks them until it ends.
			if ((entity instanceof HumpbackWhaleEntity _datEntI ? _datEntI.getEntityData().get(HumpbackWhaleEntity.DATA_ActionTime) : 0) <= 0) {
				if (entity instanceof HumpbackWhaleEntity _datEntSetS)
					_datEntSetS.getEntityData().set(HumpbackWhaleEntity.DATA_CurrentAction, "free");
				if (entity.isInWater()) {
					// Occasionally blow a spout when there is open air above the whale
					if (entity.tickCount % 20 == 0 && Math.random() < 0.06666667014360428 && !(world.getBlockFloorHeight(BlockPos.containing(x, y + 3, z)) > 0)
							&& world.getBlockState(BlockPos.containing(x, y + 3, z)).getBlock() == Blocks.AIR) {
						// The spout spans three ticks: 30 splash particles now, 30 more plus an
						// upward push next tick, then 40 and a breath sound. They appear one body
						// width ahead of the whale, 1.8 above y.
						for (int index0 = 0; index0 < 30; index0++) {
							if (world instanceof ServerLevel _level)
								_level.sendParticles(ParticleTypes.SPLASH, x + (entity.getLookAngle().x * entity.getBbWidth()), (y + 1.8), z + (entity.getLookAngle().z * entity.getBbWidth()), 1,
										Mth.nextDouble(RandomSource.create(), -0.1, 0.1), Mth.nextDouble(RandomSource.create(), +3, +7), Mth.nextDouble(RandomSource.create(), -0.1, 0.1), 3);
						}
						// The queued tasks keep the captured x, y, z but read the whale's look
						// angle when they run.
						AbyssoulsWildlifeMod.queueServerWork(1, () -> {
							for (int index1 = 0; index1 < 30; index1++) {
								if (world instanceof ServerLevel _level)
									_level.sendParticles(ParticleTypes.SPLASH, x + (entity.getLookAngle().x * entity.getBbWidth()), (y + 1.8), z + (entity.getLookAngle().z * entity.getBbWidth()), 1,
											Mth.nextDouble(RandomSource.create(), -0.1, 0.1), Mth.nextDouble(RandomSource.create(), +3, +7), Mth.nextDouble(RandomSource.create(), -0.1, 0.1), 3);
							}
							entity.push(0, 0.5, 0);
						});
						AbyssoulsWildlifeMod.queueServerWork(2, () -> {
							for (int index2 = 0; index2 < 40; index2++) {
								if (world instanceof ServerLevel _level)
									_level.sendParticles(ParticleTypes.SPLASH, x + (entity.getLookAngle().x * entity.getBbWidth()), (y + 1.8), z + (entity.getLookAngle().z * entity.getBbWidth()), 1,
											Mth.nextDouble(RandomSource.create(), -0.1, 0.1), Mth.nextDouble(RandomSource.create(), +3, +7), Mth.nextDouble(RandomSource.create(), -0.1, 0.1), 3);
							}
							// Babies get a pitch of 1.5 to 1.7 and adults 0.9 to 1.1. On the
							// server the sound plays to nearby players; on a client it plays
							// locally.
							if (entity instanceof LivingEntity _entity && _entity.isBaby()) {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:orca_breathe")), SoundSource.NEUTRAL, 2, (float) Mth.nextDouble(RandomSource.create(), 1.5, 1.7));
									} else {
										_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:orca_breathe")), SoundSource.NEUTRAL, 2, (float) Mth.nextDouble(RandomSource.create(), 1.5, 1.7),
												false);
									}
								}
							} else {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:orca_breathe")), SoundSource.NEUTRAL, 2, (float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1));
									} else {
										_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:orca_breathe")), SoundSource.NEUTRAL, 2, (float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1),
												false);
									}
								}
							}
						});
					}
					// A 1-in-200 chance per idle in-water tick to start an 85-tick eat action.
					if (Math.random() < 0.004999999888241291 && entity.isAlive()) {
						if (entity instanceof HumpbackWhaleEntity _datEntSetS)
							_datEntSetS.getEntityData().set(HumpbackWhaleEntity.DATA_CurrentAction, "eat");
						if (entity instanceof HumpbackWhaleEntity _datEntSetI)
							_datEntSetI.getEntityData().set(HumpbackWhaleEntity.DATA_ActionTime, 85);
					}
					// The regrowth cooldown counts down while it is zero or above. Once it is
					// negative and no barnacles remain, a new count of 8 to 24 is rolled. The
					// cooldown then stays negative until another procedure sets it again.
					if (entity.isAlive() && (entity instanceof HumpbackWhaleEntity _datEntI ? _datEntI.getEntityData().get(HumpbackWhaleEntity.DATA_barnacleGrowCooldown) : 0) >= 0) {
						if (entity instanceof HumpbackWhaleEntity _datEntSetI)
							_datEntSetI.getEntityData().set(HumpbackWhaleEntity.DATA_barnacleGrowCooldown,
									(entity instanceof HumpbackWhaleEntity _datEntI2 ? _datEntI2.getEntityData().get(HumpbackWhaleEntity.DATA_barnacleGrowCooldown) : 0) - 1);
					} else {
						if ((entity instanceof HumpbackWhaleEntity _datEntI ? _datEntI.getEntityData().get(HumpbackWhaleEntity.DATA_barnacleCount) : 0) <= 0) {
							if (entity instanceof HumpbackWhaleEntity _datEntSetI)
								_datEntSetI.getEntityData().set(HumpbackWhaleEntity.DATA_barnacleCount, Mth.nextInt(RandomSource.create(), 8, 24));
						}
					}
				}
			} else {
				// A running action, including one left over from a cleared attack, only counts
				// down here.
				if (entity instanceof HumpbackWhaleEntity _datEntSetI)
					_datEntSetI.getEntityData().set(HumpbackWhaleEntity.DATA_ActionTime, (entity instanceof HumpbackWhaleEntity _datEntI ? _datEntI.getEntityData().get(HumpbackWhaleEntity.DATA_ActionTime) : 0) - 1);
			}
			// Adds 1 health every 50 ticks, but only while untargeted, in or out of water.
			if (entity.tickCount % 50 == 0 && entity.isAlive() && entity instanceof LivingEntity _entity)
				_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 1));
		}
		// A small downward push each tick the whale is not fully submerged pulls it back under.
		if (!entity.isUnderWater()) {
			entity.push(0, -0.1, 0);
		}
		// Grant the discovery advancement to nearby players who don't have it yet
		if (entity.getDisplayName().getString().equals("migaloo")) {
			// Iterates over a copy of the player list.
			for (Entity entityiterator : new ArrayList<>(world.players())) {
				// A player is skipped if they already have the advancement or are more than 10
				// blocks from x, y, z. Otherwise _plr15 binds the player for the award below.
				if (entityiterator instanceof ServerPlayer _plr14
						&& (_plr14.level() instanceof ServerLevel && _plr14.getAdvancements().getOrStartProgress(_plr14.server.getAdvancements().get(ResourceLocation.parse("abyssouls_wildlife:discover_migaloo"))).isDone())
						|| (!(new Vec3(x - entityiterator.getX(), y - entityiterator.getY(), z - entityiterator.getZ()).length() <= 10) || !(entityiterator instanceof ServerPlayer _plr15))) {
					continue;
				}
				// If the advancement id is not loaded, the lookup yields null and nothing is
				// awarded.
				AdvancementHolder _adv = _plr15.server.getAdvancements().get(ResourceLocation.parse("abyssouls_wildlife:discover_migaloo"));
				if (_adv != null) {
					AdvancementProgress _ap = _plr15.getAdvancements().getOrStartProgress(_adv);
					if (!_ap.isDone()) {
						// Awarding every remaining criterion completes the advancement.
						for (String criteria : _ap.getRemainingCriteria())
							_plr15.getAdvancements().award(_adv, criteria);
					}
				}
			}
		}
	}
}
