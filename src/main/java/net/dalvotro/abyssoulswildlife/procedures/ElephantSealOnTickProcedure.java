/*
 * Updates an elephant seal on each call, driving combat, courtship and swimming from its synced
 * data fields. When it has a target, it drops a target beyond follow range; otherwise it counts
 * ActionTime down and, once that reaches 0, bites a target within reach and sets a 20-call
 * cooldown. Without a target, an adult lord occasionally looks for another lord to fight, or
 * failing that, courts a nearby non-lord. In water it is pushed along its look direction, heals,
 * regains air and has its vertical speed clamped. Afterwards its IsHungry counter may rise, and
 * hearts show while it is in love.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import java.util.Comparator;
import java.util.List;

import net.dalvotro.abyssoulswildlife.entity.ElephantSealEntity;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ElephantSealOnTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Vec3 vect = Vec3.ZERO;
		boolean havecompetitor = false;
		boolean havemate = false;
		boolean inlove = false;
		// Inside this branch the entity is a Mob with a target, so each repeated getTarget() call
		// below returns that target.
		if ((entity instanceof Mob _entity ? _entity.getTarget() : null) != null) {
			// Distance leash: the 3D distance to the target is compared with FOLLOW_RANGE, which
			// reads as 0 when the attribute is missing. For example, a range of 16 with the target
			// 20 blocks away clears the target.
			if (((entity instanceof LivingEntity _livAttr && _livAttr.getAttributes().hasAttribute(Attributes.FOLLOW_RANGE)) ? _livAttr.getAttribute(Attributes.FOLLOW_RANGE).getValue() : 0) < new Vec3(x - (entity instanceof Mob _entity ? _entity.getTarget() : null).getX(),
					y - (entity instanceof Mob _entity ? _entity.getTarget() : null).getY(), z - (entity instanceof Mob _entity ? _entity.getTarget() : null).getZ()).length()) {
				if (entity instanceof Mob _entity)
					_entity.setTarget(null);
			} else {
				// ActionTime acts as a cooldown: while above 0 it is decremented once per call,
				// and a new bite can start only at 0 or below.
				if ((entity instanceof ElephantSealEntity _datEntI ? _datEntI.getEntityData().get(ElephantSealEntity.DATA_ActionTime) : 0) <= 0) {
					// The action label resets to "free" before the reach check, so the bite state
					// ends with the cooldown even if no new bite lands.
					if (entity instanceof ElephantSealEntity _datEntSetS)
						_datEntSetS.getEntityData().set(ElephantSealEntity.DATA_CurrentAction, "free");
					// Horizontal reach is 1.2 times the seal's width plus half the target's width.
					// For example, a seal width of 2 and a target width of 0.6 give 2.4 + 0.3 =
					// 2.7 blocks.
					if (Math.sqrt(Math.pow((entity instanceof Mob _entity ? _entity.getTarget() : null).getX() - x, 2) + Math.pow((entity instanceof Mob _entity ? _entity.getTarget() : null).getZ() - z, 2)) <= (1.2d * entity.getBbWidth())
							+ (0.5d * (entity instanceof Mob _entity ? _entity.getTarget() : null).getBbWidth())) {
						// Vertical reach measures from the target's mid-height to the seal's feet,
						// allowing 2 plus half the target's height, e.g. 2.9 for a target 1.8
						// tall.
						if (Math.abs((entity instanceof Mob _entity ? _entity.getTarget() : null).getY() + (0.5d * (entity instanceof Mob _entity ? _entity.getTarget() : null).getBbHeight()) - y) <= (2
								+ (0.5d * (entity instanceof Mob _entity ? _entity.getTarget() : null).getBbHeight()))) {
							if (entity instanceof ElephantSealEntity _datEntSetS)
								_datEntSetS.getEntityData().set(ElephantSealEntity.DATA_CurrentAction, "bite");
							// Setting ActionTime to 20 makes the next 20 calls only count down, so
							// bites come at most once every 21 calls.
							if (entity instanceof ElephantSealEntity _datEntSetI)
								_datEntSetI.getEntityData().set(ElephantSealEntity.DATA_ActionTime, 20);
							// Damage is dealt only while the seal is alive. It uses a mob-attack
							// source credited to the seal and takes its amount from ATTACK_DAMAGE,
							// or 0 if that attribute is missing.
							if (entity.isAlive()) {
								(entity instanceof Mob _entity ? _entity.getTarget() : null)
										.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
												(float) ((entity instanceof LivingEntity _livAttr && _livAttr.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) ? _livAttr.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0));
								// After the hit, the seal turns to look at the target's eye level.
								entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _entity ? _entity.getTarget() : null).getX(),
										(entity instanceof Mob _entity ? _entity.getTarget() : null).getY() + (entity instanceof Mob _entity ? _entity.getTarget() : null).getEyeHeight(),
										(entity instanceof Mob _entity ? _entity.getTarget() : null).getZ()));
							}
						}
					}
				} else {
					if (entity instanceof ElephantSealEntity _datEntSetI)
						_datEntSetI.getEntityData().set(ElephantSealEntity.DATA_ActionTime, (entity instanceof ElephantSealEntity _datEntI ? _datEntI.getEntityData().get(ElephantSealEntity.DATA_ActionTime) : 0) - 1);
				}
			}
		} else {
			// Without a target the same cooldown keeps running, so a bite started earlier still
			// counts down after the target is lost.
			if ((entity instanceof ElephantSealEntity _datEntI ? _datEntI.getEntityData().get(ElephantSealEntity.DATA_ActionTime) : 0) <= 0) {
				if (entity instanceof ElephantSealEntity _datEntSetS)
					_datEntSetS.getEntityData().set(ElephantSealEntity.DATA_CurrentAction, "free");
				// Only on the server and only for an adult lord, with about a 0.5% chance per
				// call, does the seal search for a rival or a mate.
				if (world instanceof ServerLevel && Math.random() < ((double) 0.005f) && ElephantSealIsLordProcedure.execute(entity)) {
					{
						Vec3 _center = new Vec3(x, y, z);
						// Collects every entity in a box reaching 16 blocks each way, sorted
						// nearest first, so the closest lord is considered first.
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(32 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (!havecompetitor) {
								if ((entityiterator instanceof ElephantSealEntity) && entityiterator != entity && !((entityiterator instanceof LivingEntity _livingEntity0 && _livingEntity0.isBaby())))
									if ((entityiterator instanceof ElephantSealEntity _datEntI ? _datEntI.getEntityData().get(ElephantSealEntity.DATA_IsLord) : 0) == 1) {
										// Any other adult lord marks a competitor even when the
										// 1-in-3 fight roll fails. The loop then stops at the next
										// entity, so only the nearest rival is ever rolled for.
										havecompetitor = true;
										if (Math.random() < ((double) (float) 1 / 3)) {
											// Both seals target each other so the fight is mutual,
											// and the break ends the search at once.
											if (entity instanceof Mob _entity && entityiterator instanceof LivingEntity _ent)
												_entity.setTarget(_ent);
											if (entityiterator instanceof Mob _entity && entity instanceof LivingEntity _ent)
												_entity.setTarget(_ent);
											break;
										}
									}
							} else {
								break;
							}
						}
					}
					// A mate is sought only when no rival lord was found.
					if (!havecompetitor) {
						{
							Vec3 _center = new Vec3(x, y, z);
							// Searches a box reaching 8 blocks each way for an adult non-lord seal
							// that is already in love while this seal is in love too. Finding one
							// means no new courtship is started.
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(16 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if ((entityiterator instanceof ElephantSealEntity) && !((entityiterator instanceof LivingEntity _livingEntity2 && _livingEntity2.isBaby())))
									if ((entityiterator instanceof ElephantSealEntity _datEntI ? _datEntI.getEntityData().get(ElephantSealEntity.DATA_IsLord) : 0) == 0)
										if (entity instanceof Animal _ent && _ent.isInLove()) {
											if (entityiterator instanceof Animal _ent2 && _ent2.isInLove()) {
												havemate = true;
												break;
											}
										}
							}
						}
						if (!havemate) {
							{
								Vec3 _center = new Vec3(x, y, z);
								// Otherwise each adult non-lord seal in the same box gets a 1-in-3
								// roll, nearest first, and the first success ends the search.
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(16 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if (!inlove) {
										if ((entityiterator instanceof ElephantSealEntity) && !((entityiterator instanceof LivingEntity _livingEntity4 && _livingEntity4.isBaby())))
											if ((entityiterator instanceof ElephantSealEntity _datEntI ? _datEntI.getEntityData().get(ElephantSealEntity.DATA_IsLord) : 0) == 0) {
												if (Math.random() < ((double) (float) 1 / 3)) {
													inlove = true;
													// Fifteen heart particles, spread up to 1 block each
													// way, appear 1.2 above each of the two seals.
													if (world instanceof ServerLevel _level)
														_level.sendParticles(ParticleTypes.HEART, x, (y + 1.2), z, 15, 1, 1, 1, 0);
													if (world instanceof ServerLevel _level)
														_level.sendParticles(ParticleTypes.HEART, entityiterator.getX(), (entityiterator.getY() + 1.2), entityiterator.getZ(), 15, 1, 1, 1, 0);
													if (entity instanceof Animal _entity && entityiterator instanceof Animal _otherEntAnm)
														if (_entity.getInLoveTime() == 0 && _otherEntAnm.getInLoveTime() == 0) {
															_entity.setInLoveTime(600);
															_otherEntAnm.setInLoveTime(600);
														}
												}
											}
									} else {
										break;
									}
								}
							}
						}
					} else {
						// A rival lord nearby cancels this seal's love state.
						if (entity instanceof Animal _entity)
							_entity.setInLoveTime(0);
					}
				}
			} else {
				if (entity instanceof ElephantSealEntity _datEntSetI)
					_datEntSetI.getEntityData().set(ElephantSealEntity.DATA_ActionTime, (entity instanceof ElephantSealEntity _datEntI ? _datEntI.getEntityData().get(ElephantSealEntity.DATA_ActionTime) : 0) - 1);
			}
		}
		// In water, each call nudges the seal along its look direction: 0.03 of it horizontally
		// and 0.15 vertically, plus 0.01 of upward lift.
		if (entity.isInWater()) {
			entity.push((entity.getLookAngle().x * 0.03), (entity.getLookAngle().y * 0.15) + 0.01, (entity.getLookAngle().z * 0.03));
			// While alive in water, the seal heals 1 health on every 20th tick of its age.
			if (entity.tickCount % 20 == 0) {
				if (entity.isAlive()) {
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 1));
				}
			}
			// Each call has a 60% chance to add 1 air.
			if (Math.random() < ((double) (float) 60 / 100))
				entity.setAirSupply((int) (entity.getAirSupply() + 1));
			// Vertical speed is clamped to the range -0.25 to 0.25 after the push, so the lift
			// cannot build into fast rising or sinking.
			if (entity.getDeltaMovement().y() > 0.25d)
				entity.setDeltaMovement(new Vec3(entity.getDeltaMovement().x(), 0.25d, entity.getDeltaMovement().z()));
			if (entity.getDeltaMovement().y() < -0.25d)
				entity.setDeltaMovement(new Vec3(entity.getDeltaMovement().x(), -0.25d, entity.getDeltaMovement().z()));
		}
		// Hunger grows slowly: while below 200, each call has a 20% chance to add 1, so climbing
		// from 0 to 200 takes about 1000 calls on average.
		if (ElephantSealIsntHungryProcedure.execute(entity)) {
			if (Math.random() < ((double) (float) 20 / 100)) {
				if (entity instanceof ElephantSealEntity _datEntSetI)
					_datEntSetI.getEntityData().set(ElephantSealEntity.DATA_IsHungry, (entity instanceof ElephantSealEntity _datEntI ? _datEntI.getEntityData().get(ElephantSealEntity.DATA_IsHungry) : 0) + 1);
			}
		}
		// While the seal is in love, one heart particle per call marks it.
		if (entity instanceof Animal _ent && _ent.isInLove()) {
			if (world instanceof ServerLevel _level)
				_level.sendParticles(ParticleTypes.HEART, x, (y + 1.2), z, 1, 1, 1, 1, 0);
		}
	}
}
