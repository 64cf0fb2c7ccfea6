/*
 * Runs one tick of a shark's behaviour from the entity's synced data fields, which act as a small
 * state machine shared across ticks. Each tick it first rescales max health and attack damage.
 * With a target it either bites, starts a charge, or plays out an ongoing charge. Without one it
 * wanders, flops on land, tracks hunger, heals tamed sharks and follows the owner. DATA_ActionTime
 * is the shared countdown: while it is above zero the shark is busy, and only at zero or below can
 * a new action start.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.GreatWhiteEntity;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class GreatWhiteOntickProcedure {
	/**
	 * The x, y and z arguments are treated as the shark's own position in every distance check and
	 * are stored as the charge start point, so callers must pass the entity's current coordinates.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Base values are rewritten every tick, so a change in the scale result takes effect at
		// once. For example, a scale of 1.5 gives 60 × 1.5 = 90 max health and 7 × 1.5 = 10.5
		// attack damage.
		if (entity instanceof LivingEntity _living && _living.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
			_living.getAttribute(Attributes.MAX_HEALTH).setBaseValue((60) * (GreatWhiteScaleProcedure.execute(entity)));
		if (entity instanceof LivingEntity _living && _living.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
			_living.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue((7) * (GreatWhiteScaleProcedure.execute(entity)));
		// Out of water the shark suffocates and drops its target
		if (!entity.isInWater()) {
			// Mth.nextInt is inclusive at both ends, so air drops by 4 or 5 each tick while out of
			// water.
			entity.setAirSupply((entity.getAirSupply() - Mth.nextInt(RandomSource.create(), 4, 5)));
			if (entity instanceof Mob _entity)
				_entity.setTarget(null);
		}
		// Everything from here to the matching else handles a shark that currently has a target.
		if (!((((entity instanceof Mob _entity) ? _entity.getTarget() : null)) == null)) {
			// A tamed shark does not attack pets of its own owner
			if ((entity instanceof TamableAnimal _tamIsTam ? _tamIsTam.isTame() : false)
					&& (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null) instanceof TamableAnimal _tamTarget ? _tamTarget.getOwner() : null) == (entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null)) {
				if (entity instanceof Mob _entity)
					_entity.setTarget(null);
			} else {
				// An ActionTime of zero or less means the last bite or charge has finished, so a
				// new action may be chosen.
				if ((entity instanceof GreatWhiteEntity _datEntI ? _datEntI.getEntityData().get(GreatWhiteEntity.DATA_ActionTime) : 0) <= 0) {
					if (entity instanceof GreatWhiteEntity _datEntSetS)
						_datEntSetS.getEntityData().set(GreatWhiteEntity.DATA_CurrentAction, ("free"));
					// The vertical share of the look vector is divided by 10 rather than 60, so
					// the shark climbs or dives toward its target faster than it closes in
					// horizontally.
					entity.push(entity.getLookAngle().x / 60, entity.getLookAngle().y / 10, entity.getLookAngle().z / 60);
					// Bite reach is horizontal distance up to 2.5 × scale plus half the target's
					// width, and a vertical gap between the target's centre and y of at most 2
					// plus half its height. With a scale of 1 and a target 0.6 wide, that is 2.8
					// blocks.
					if (Math.sqrt(Math.pow(((((entity instanceof Mob _entity) ? _entity.getTarget() : null)).getX() - x), 2) + Math.pow(((((entity instanceof Mob _entity) ? _entity.getTarget() : null)).getZ() - z), 2)) <= 2.5 * (GreatWhiteScaleProcedure.execute(entity)) + 0.5 * ((((entity instanceof Mob _entity) ? _entity.getTarget() : null)).getBbWidth())
							&& Math.abs(
									((((entity instanceof Mob _entity) ? _entity.getTarget() : null)).getY() + (((entity instanceof Mob _entity) ? _entity.getTarget() : null)).getBbHeight() * 0.5 - y)) <= 2 + (((entity instanceof Mob _entity) ? _entity.getTarget() : null)).getBbHeight() * 0.5) {
						if (entity instanceof GreatWhiteEntity _datEntSetS)
							_datEntSetS.getEntityData().set(GreatWhiteEntity.DATA_CurrentAction, ("bite"));
						// Fourteen ticks of ActionTime keep the next bite or charge from starting
						// at once.
						if (entity instanceof GreatWhiteEntity _datEntSetI)
							_datEntSetI.getEntityData().set(GreatWhiteEntity.DATA_ActionTime, (int) (14));
						// Damage uses the full ATTACK_DAMAGE value, modifiers included, and falls
						// back to 0 if the attribute is missing.
						if (entity.isAlive()) {
							((((entity instanceof Mob _entity) ? _entity.getTarget() : null))).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
									(float) (((entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) ? _livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0)));
						}
					} else {
						// A charge is rolled with about a 1.2% chance per tick, and only when the
						// target is 8 to 20 blocks away horizontally (plus half its width) and
						// within 5 blocks vertically (plus half its height). Close targets are
						// left to the bite test above.
						if ((Math.random() < 0.012 && Math.sqrt(Math.pow(((((entity instanceof Mob _entity) ? _entity.getTarget() : null)).getX() - x), 2) + Math.pow(((((entity instanceof Mob _entity) ? _entity.getTarget() : null)).getZ() - z), 2)) >= 8
								&& Math.sqrt(Math.pow(((((entity instanceof Mob _entity) ? _entity.getTarget() : null)).getX() - x), 2) + Math.pow(((((entity instanceof Mob _entity) ? _entity.getTarget() : null)).getZ() - z), 2)) <= 20 + 0.5 * ((((entity instanceof Mob _entity) ? _entity.getTarget() : null)).getBbWidth())
								&& Math.abs(((((entity instanceof Mob _entity) ? _entity.getTarget() : null)).getY() + (((entity instanceof Mob _entity) ? _entity.getTarget() : null)).getBbHeight() * 0.5 - y)) <= 5 + (((entity instanceof Mob _entity) ? _entity.getTarget() : null)).getBbHeight() * 0.5)) {
							// An untamed shark may always charge. A tamed one may charge only when
							// its follow state is not "stay".
							if (!(entity instanceof TamableAnimal _tamIsTam ? _tamIsTam.isTame() : false) || (entity instanceof TamableAnimal _tamIsTam ? _tamIsTam.isTame() : false)
									&& !(entity instanceof GreatWhiteEntity _datEntS ? _datEntS.getEntityData().get(GreatWhiteEntity.DATA_FollowState) : "").equals("stay")) {
								// Start a charge: remember own position and the target's position
								if (entity instanceof GreatWhiteEntity _datEntSetS)
									_datEntSetS.getEntityData().set(GreatWhiteEntity.DATA_CurrentAction, ("charge"));
								// The 110-tick charge is read back in the busy branch. Ticks 109
								// to 60 aim at the stored point, 86 to 60 drive forward and can
								// hit, and the rest simply count down.
								if (entity instanceof GreatWhiteEntity _datEntSetI)
									_datEntSetI.getEntityData().set(GreatWhiteEntity.DATA_ActionTime, (int) (110));
								// The start and target positions are stored as ints, so fractional
								// parts are truncated toward zero.
								if (entity instanceof GreatWhiteEntity _datEntSetI)
									_datEntSetI.getEntityData().set(GreatWhiteEntity.DATA_selfx, (int) (x));
								if (entity instanceof GreatWhiteEntity _datEntSetI)
									_datEntSetI.getEntityData().set(GreatWhiteEntity.DATA_selfy, (int) (y));
								if (entity instanceof GreatWhiteEntity _datEntSetI)
									_datEntSetI.getEntityData().set(GreatWhiteEntity.DATA_selfz, (int) (z));
								if (entity instanceof GreatWhiteEntity _datEntSetI)
									_datEntSetI.getEntityData().set(GreatWhiteEntity.DATA_targetx, (int) ((((entity instanceof Mob _entity) ? _entity.getTarget() : null)).getX()));
								if (entity instanceof GreatWhiteEntity _datEntSetI)
									_datEntSetI.getEntityData().set(GreatWhiteEntity.DATA_targety, (int) ((((entity instanceof Mob _entity) ? _entity.getTarget() : null)).getY()));
								if (entity instanceof GreatWhiteEntity _datEntSetI)
									_datEntSetI.getEntityData().set(GreatWhiteEntity.DATA_targetz, (int) ((((entity instanceof Mob _entity) ? _entity.getTarget() : null)).getZ()));
							}
						}
					}
				} else {
					// ActionTime is decremented before the charge checks below, so they see the
					// new value. The first busy tick after setting 110 therefore reads 109.
					if (entity instanceof GreatWhiteEntity _datEntSetI)
						_datEntSetI.getEntityData().set(GreatWhiteEntity.DATA_ActionTime, (int) ((entity instanceof GreatWhiteEntity _datEntI ? _datEntI.getEntityData().get(GreatWhiteEntity.DATA_ActionTime) : 0) - 1));
					// Stopping navigation each busy tick keeps pathfinding from steering against
					// the scripted push.
					if (entity instanceof Mob _entity)
						_entity.getNavigation().stop();
					if (entity.isAlive()) {
						// Only the "charge" action has per-tick behaviour here. A "bite" simply
						// waits out its countdown.
						if ((entity instanceof GreatWhiteEntity _datEntS ? _datEntS.getEntityData().get(GreatWhiteEntity.DATA_CurrentAction) : "").equals("charge")) {
							if ((entity instanceof GreatWhiteEntity _datEntI ? _datEntI.getEntityData().get(GreatWhiteEntity.DATA_ActionTime) : 0) >= 60) {
								// Facing the stored point every tick while ActionTime is at least
								// 60 makes getLookAngle, used in the push below, point at that
								// spot rather than at the moving target.
								entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof GreatWhiteEntity _datEntI ? _datEntI.getEntityData().get(GreatWhiteEntity.DATA_targetx) : 0),
										(entity instanceof GreatWhiteEntity _datEntI ? _datEntI.getEntityData().get(GreatWhiteEntity.DATA_targety) : 0), (entity instanceof GreatWhiteEntity _datEntI ? _datEntI.getEntityData().get(GreatWhiteEntity.DATA_targetz) : 0)));
							}
							if ((entity instanceof GreatWhiteEntity _datEntI ? _datEntI.getEntityData().get(GreatWhiteEntity.DATA_ActionTime) : 0) <= 86 && (entity instanceof GreatWhiteEntity _datEntI ? _datEntI.getEntityData().get(GreatWhiteEntity.DATA_ActionTime) : 0) >= 60) {
								// The stored self position is never updated here, so the point is
								// mirrored through it only on the first tick of the window, if in
								// water. For example, with start 0 and target 10 the point goes to
								// 20.
								if (entity.isInWater()) {
									// Because ActionTime falls by exactly one per tick, the value
									// 86 is seen on a single tick of the charge.
									if ((entity instanceof GreatWhiteEntity _datEntI ? _datEntI.getEntityData().get(GreatWhiteEntity.DATA_ActionTime) : 0) == 86) {
										// Push the charge point beyond the target by mirroring the start position
										if (entity instanceof GreatWhiteEntity _datEntSetI)
											_datEntSetI.getEntityData().set(GreatWhiteEntity.DATA_targetx,
													((((entity instanceof GreatWhiteEntity _datEntI ? _datEntI.getEntityData().get(GreatWhiteEntity.DATA_targetx) : 0))) * 2 - ((entity instanceof GreatWhiteEntity _datEntI ? _datEntI.getEntityData().get(GreatWhiteEntity.DATA_selfx) : 0))));
										if (entity instanceof GreatWhiteEntity _datEntSetI)
											_datEntSetI.getEntityData().set(GreatWhiteEntity.DATA_targety,
													((((entity instanceof GreatWhiteEntity _datEntI ? _datEntI.getEntityData().get(GreatWhiteEntity.DATA_targety) : 0))) * 2 - ((entity instanceof GreatWhiteEntity _datEntI ? _datEntI.getEntityData().get(GreatWhiteEntity.DATA_selfy) : 0))));
										if (entity instanceof GreatWhiteEntity _datEntSetI)
											_datEntSetI.getEntityData().set(GreatWhiteEntity.DATA_targetz,
													((((entity instanceof GreatWhiteEntity _datEntI ? _datEntI.getEntityData().get(GreatWhiteEntity.DATA_targetz) : 0))) * 2 - ((entity instanceof GreatWhiteEntity _datEntI ? _datEntI.getEntityData().get(GreatWhiteEntity.DATA_selfz) : 0))));
									}
									// Each axis of the look vector is divided by the current speed
									// plus 5. At rest the push is 0.2 of the look vector, and at
									// speed 1 it is 1/6, so acceleration tapers as the shark
									// speeds up.
									entity.push(entity.getLookAngle().x / (new Vec3(((entity.getDeltaMovement().x())), ((entity.getDeltaMovement().y())), ((entity.getDeltaMovement().z()))).length() + 5),
											entity.getLookAngle().y / (new Vec3(((entity.getDeltaMovement().x())), ((entity.getDeltaMovement().y())), ((entity.getDeltaMovement().z()))).length() + 5),
											entity.getLookAngle().z / (new Vec3(((entity.getDeltaMovement().x())), ((entity.getDeltaMovement().y())), ((entity.getDeltaMovement().z()))).length() + 5));
								}
								// This uses the same reach test as the bite, but the damage is
								// doubled and of GENERIC type. It is applied on every tick of the
								// 86 to 60 window while in reach, and it also applies when the
								// shark is out of water.
								if (Math.sqrt(Math.pow(((((entity instanceof Mob _entity) ? _entity.getTarget() : null)).getX() - x), 2) + Math.pow(((((entity instanceof Mob _entity) ? _entity.getTarget() : null)).getZ() - z), 2)) <= 2.5 * (GreatWhiteScaleProcedure.execute(entity)) + 0.5 * ((((entity instanceof Mob _entity) ? _entity.getTarget() : null)).getBbWidth())
										&& Math.abs(
												((((entity instanceof Mob _entity) ? _entity.getTarget() : null)).getY()
														+ (((entity instanceof Mob _entity) ? _entity.getTarget() : null)).getBbHeight() * 0.5 - y)) <= 2 + (((entity instanceof Mob _entity) ? _entity.getTarget() : null)).getBbHeight() * 0.5) {
									((((entity instanceof Mob _entity) ? _entity.getTarget() : null))).hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC), entity), (float) ((((entity instanceof LivingEntity _livingEntity2
											&& _livingEntity2.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) ? _livingEntity2.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0)) * 2));
								}
							}
						}
					}
				}
			}
		} else {
			// With no target and no pending action, the shark drifts forward and handles land,
			// hunger and following.
			if ((entity instanceof GreatWhiteEntity _datEntI ? _datEntI.getEntityData().get(GreatWhiteEntity.DATA_ActionTime) : 0) <= 0) {
				if (entity instanceof GreatWhiteEntity _datEntSetS)
					_datEntSetS.getEntityData().set(GreatWhiteEntity.DATA_CurrentAction, ("free"));
				if (entity.isInWater()) {
					entity.push(entity.getLookAngle().x / 60, entity.getLookAngle().y / 60, entity.getLookAngle().z / 60);
					// Below 80% health, or once hunger has fallen to zero or less, the forward
					// push is doubled and bubbles spawn just above the shark.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) <= (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) * 0.8 || (entity instanceof GreatWhiteEntity _datEntI ? _datEntI.getEntityData().get(GreatWhiteEntity.DATA_hunger) : 0) <= 0) {
						entity.push(entity.getLookAngle().x / 60, entity.getLookAngle().y / 60, entity.getLookAngle().z / 60);
						world.addParticle(ParticleTypes.BUBBLE, x + Mth.nextDouble(RandomSource.create(), -0.3, 0.3), y + 1, z + Mth.nextDouble(RandomSource.create(), -0.3, 0.3), 0, 0, 0);
					}
				}
				// When not fully submerged, the shark is pulled down by 0.1 each tick. On the
				// ground, a 5% roll makes it flop with a random jump and marks it busy for 20
				// ticks, so the flop plays out before it acts again.
				if (!entity.isUnderWater()) {
					entity.push(0, -0.1, 0);
					if (Math.random() < 0.05000000074505806 && entity.onGround()) {
						if (entity instanceof GreatWhiteEntity _datEntSetI)
							_datEntSetI.getEntityData().set(GreatWhiteEntity.DATA_ActionTime, (int) (20));
						entity.push(Mth.nextDouble(RandomSource.create(), -1.5, 1.5), Mth.nextDouble(RandomSource.create(), 0.5, 0.8), Mth.nextDouble(RandomSource.create(), -1.5, 1.5));
					}
				}
				// Hunger drops with a 1% chance per tick. Because the check is hunger of at least
				// 0, a value of 0 can still drop to -1, after which it stays there.
				if (Math.random() < 0.01) {
					if ((entity instanceof GreatWhiteEntity _datEntI ? _datEntI.getEntityData().get(GreatWhiteEntity.DATA_hunger) : 0) >= 0) {
						if (entity instanceof GreatWhiteEntity _datEntSetI)
							_datEntSetI.getEntityData().set(GreatWhiteEntity.DATA_hunger, (int) ((entity instanceof GreatWhiteEntity _datEntI ? _datEntI.getEntityData().get(GreatWhiteEntity.DATA_hunger) : 0) - 1));
					}
				}
				if (entity instanceof TamableAnimal _tamIsTam ? _tamIsTam.isTame() : false) {
					// Following starts only at 8 or more blocks from the owner. Below that the
					// shark keeps its own wandering.
					if ((entity instanceof GreatWhiteEntity _datEntS ? _datEntS.getEntityData().get(GreatWhiteEntity.DATA_FollowState) : "").equals("follow") && (entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null) != null) {
						if (new Vec3(x - (entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).getX(), y - (entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).getY(),
								z - (entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).getZ()).length() >= 8) {
							if (entity instanceof Mob _entity)
								_entity.getNavigation().moveTo((entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).getX(), (entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).getY(),
										(entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).getZ(), 1);
							// The shark's box is shifted by the whole-block offset to the owner,
							// so a teleport is considered only if the shark would fit at the
							// owner's block.
							if (world.noCollision(entity, entity.getBoundingBox().move((entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).blockPosition().subtract(entity.blockPosition())))) {
								if (new Vec3(x - (entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).getX(), y - (entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).getY(),
										z - (entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).getZ()).length() >= 24) {
									// A teleport also needs a distance of 24 or more and the owner
									// to be in water, so a shark is never dropped onto land beside
									// its owner.
									if ((entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).isInWater()) {
										{
											Entity _ent = entity;
											_ent.teleportTo((entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).getX(), (entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).getY(),
													(entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).getZ());
											if (_ent instanceof ServerPlayer _serverPlayer)
												_serverPlayer.connection.teleport((entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).getX(),
														(entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).getY(), (entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).getZ(),
														_ent.getYRot(), _ent.getXRot());
										}
									}
								}
							}
						}
					}
				}
			} else {
				// With no target, a running action only counts down and holds still.
				if (entity instanceof GreatWhiteEntity _datEntSetI)
					_datEntSetI.getEntityData().set(GreatWhiteEntity.DATA_ActionTime, (int) ((entity instanceof GreatWhiteEntity _datEntI ? _datEntI.getEntityData().get(GreatWhiteEntity.DATA_ActionTime) : 0) - 1));
				if (entity instanceof Mob _entity)
					_entity.getNavigation().stop();
			}
			// This block, like the scale growth below, runs only on ticks when the shark has no
			// target. A tamed shark heals one point and has its hunger reset to 20 once every 20
			// ticks.
			if ((entity.tickCount % 20) == 0) {
				if ((entity instanceof TamableAnimal _tamIsTam ? _tamIsTam.isTame() : false) && (entity.isAlive())) {
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((float) ((entity instanceof LivingEntity _entGetHP ? _entGetHP.getHealth() : -1) + 1));
					if (entity instanceof GreatWhiteEntity _datEntSetI)
						_datEntSetI.getEntityData().set(GreatWhiteEntity.DATA_hunger, (int) (20));
				}
			}
			// Every 2000 ticks a tamed shark's Scale grows by one, up to 11. Through
			// GreatWhiteScaleProcedure this feeds the health and damage set at the top.
			if ((entity.tickCount % 2000) == 0) {
				if (entity instanceof TamableAnimal _tamIsTam ? _tamIsTam.isTame() : false) {
					if ((entity instanceof GreatWhiteEntity _datEntI ? _datEntI.getEntityData().get(GreatWhiteEntity.DATA_Scale) : 0) < 11) {
						if (entity instanceof GreatWhiteEntity _datEntSetI)
							_datEntSetI.getEntityData().set(GreatWhiteEntity.DATA_Scale, (int) ((entity instanceof GreatWhiteEntity _datEntI ? _datEntI.getEntityData().get(GreatWhiteEntity.DATA_Scale) : 0) + 1));
					}
				}
			}
		}
		// This runs every tick, with or without a target. A tamed shark set to "stay" keeps
		// navigating to the stored target point, the same fields the charge code writes.
		if ((entity instanceof TamableAnimal _tamIsTam ? _tamIsTam.isTame() : false)
				&& (entity instanceof GreatWhiteEntity _datEntS ? _datEntS.getEntityData().get(GreatWhiteEntity.DATA_FollowState) : "").equals("stay")) {
			if (entity instanceof Mob _entity)
				_entity.getNavigation().moveTo(entity instanceof GreatWhiteEntity _datEntI ? _datEntI.getEntityData().get(GreatWhiteEntity.DATA_targetx) : 0, entity instanceof GreatWhiteEntity _datEntI ? _datEntI.getEntityData().get(GreatWhiteEntity.DATA_targety) : 0,
						entity instanceof GreatWhiteEntity _datEntI ? _datEntI.getEntityData().get(GreatWhiteEntity.DATA_targetz) : 0, 1);
		}
	}
}
