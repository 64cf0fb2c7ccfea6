/*
 * Drives a jaguar mob's combat once per tick as a small state machine held in two synced values on
 * the entity: an action name and a countdown timer. While the mob has a target and the timer is
 * spent, it picks a bite or claw when the target is in reach, or sometimes starts a leap when the
 * target is farther off. While the timer runs, it counts down and plays out the current action's
 * timed steps. Without a target it only runs the timer down and slowly heals a tamed jaguar. A
 * tamed jaguar set to stay has its pathing halted at the end of every tick.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.JaguarEntity;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class JaguarOnTickProcedure {
	/**
	 * The x, y and z arguments stand for the mob's own position: every range test measures the
	 * target against them and every sound is played there.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Everything down to the matching else runs only while the mob has a target; the many
		// getTarget() calls below dereference it with no further null checks.
		if ((entity instanceof Mob _mobTarget0 ? _mobTarget0.getTarget() : null) != null) {
			// Creepers are dropped as targets, as is any tamable animal that shares this tamed
			// jaguar's owner. Owners are compared by reference, so two null sides also match; a
			// target that is not tamable reads as null on its side and is dropped whenever the
			// jaguar's own owner also reads as null.
			if ((entity instanceof Mob _mobTarget1 ? _mobTarget1.getTarget() : null) instanceof Creeper || (entity instanceof TamableAnimal _tamTgt0 && _tamTgt0.isTame()
					&& ((entity instanceof Mob _mobTarget2 ? _mobTarget2.getTarget() : null) instanceof TamableAnimal _tamTarget0 ? _tamTarget0.getOwner() : null) == (entity instanceof TamableAnimal _tamTgt1 ? _tamTgt1.getOwner() : null))) {
				// Clearing the target here ends this tick's combat logic, and the timer is not
				// counted down on this tick.
				if (entity instanceof Mob _ent)
					_ent.setTarget(null);
			} else {
				// A timer of zero or less means no action is running, so a new one may be chosen;
				// a non-jaguar reads as 0 and always lands here.
				if ((entity instanceof JaguarEntity _datEntI ? _datEntI.getEntityData().get(JaguarEntity.DATA_ActionTime) : 0) <= 0) {
					// Reset to free first, so the mob stays idle when neither an attack nor a leap
					// starts this tick.
					if (entity instanceof JaguarEntity _datEntSetS)
						_datEntSetS.getEntityData().set(JaguarEntity.DATA_CurrentAction, "free");
					// Melee reach is a horizontal distance of at most 2 plus half the target's
					// width, with the target's vertical centre within 1 plus half its height of
					// the mob's feet. For a target 0.6 wide and 1.8 tall, that is 2.3 blocks
					// across and 1.9 blocks above or below its centre at y + 0.9.
					if (Math.sqrt(Math.pow((entity instanceof Mob _mobTarget4 ? _mobTarget4.getTarget() : null).getX() - x, 2) + Math.pow((entity instanceof Mob _mobTarget5 ? _mobTarget5.getTarget() : null).getZ() - z, 2)) <= 2
							+ 0.5 * (entity instanceof Mob _mobTarget6 ? _mobTarget6.getTarget() : null).getBbWidth()
							&& Math.abs((entity instanceof Mob _mobTarget7 ? _mobTarget7.getTarget() : null).getY() + 0.5 * (entity instanceof Mob _mobTarget8 ? _mobTarget8.getTarget() : null).getBbHeight() - y) <= 1
									+ 0.5 * (entity instanceof Mob _mobTarget9 ? _mobTarget9.getTarget() : null).getBbHeight()) {
						// About two in three melee attacks are bites and the rest are claws.
						if (Math.random() < 0.6666666865348816) {
							if (entity instanceof JaguarEntity _datEntSetS)
								_datEntSetS.getEntityData().set(JaguarEntity.DATA_CurrentAction, "bite");
							// The bite blocks a new choice until 12 later ticks have counted the
							// timer down to 0; the tick after that reads 0 and frees the mob.
							if (entity instanceof JaguarEntity _datEntSetI)
								_datEntSetI.getEntityData().set(JaguarEntity.DATA_ActionTime, (int) 12);
							// Babies get a lower pitch (0.6 to 0.8) than adults (0.9 to 1.1). On
							// the server the sound goes to nearby players with no excluded
							// listener, while a client plays it only locally.
							if (entity instanceof LivingEntity _entity && _entity.isBaby()) {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:jaguar_hostile")), SoundSource.HOSTILE, 1.3f,
												(float) Mth.nextDouble(RandomSource.create(), 0.6, 0.8));
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:jaguar_hostile")), SoundSource.HOSTILE, 1.3f,
												(float) Mth.nextDouble(RandomSource.create(), 0.6, 0.8), false);
									}
								}
							} else {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:jaguar_hostile")), SoundSource.HOSTILE, 1.3f,
												(float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1));
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:jaguar_hostile")), SoundSource.HOSTILE, 1.3f,
												(float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1), false);
									}
								}
							}
							// Damage equals the mob's attack damage attribute, or 0 without one,
							// and lands at once on the tick the attack is chosen; the timer only
							// spaces out the next choice.
							if (entity.isAlive()) {
								(entity instanceof Mob _mobTarget15 ? _mobTarget15.getTarget() : null).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
										(float) (((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
												? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
												: 0)));
								// The facing point is the target's feet raised by its eye height,
								// so the mob turns toward the target's eyes.
								entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobTarget16 ? _mobTarget16.getTarget() : null).getX(),
										(entity instanceof Mob _mobTarget18 ? _mobTarget18.getTarget() : null).getY() + (entity instanceof Mob _mobTarget17 ? _mobTarget17.getTarget() : null).getEyeHeight(),
										(entity instanceof Mob _mobTarget19 ? _mobTarget19.getTarget() : null).getZ()));
							}
						} else {
							// Claw takes the same steps as bite but holds the timer for 18 ticks
							// instead of 12.
							if (entity instanceof JaguarEntity _datEntSetS)
								_datEntSetS.getEntityData().set(JaguarEntity.DATA_CurrentAction, "claw");
							if (entity instanceof JaguarEntity _datEntSetI)
								_datEntSetI.getEntityData().set(JaguarEntity.DATA_ActionTime, (int) 18);
							if (entity instanceof LivingEntity _entity && _entity.isBaby()) {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:jaguar_hostile")), SoundSource.HOSTILE, 1.3f,
												(float) Mth.nextDouble(RandomSource.create(), 0.6, 0.8));
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:jaguar_hostile")), SoundSource.HOSTILE, 1.3f,
												(float) Mth.nextDouble(RandomSource.create(), 0.6, 0.8), false);
									}
								}
							} else {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:jaguar_hostile")), SoundSource.HOSTILE, 1.3f,
												(float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1));
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:jaguar_hostile")), SoundSource.HOSTILE, 1.3f,
												(float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1), false);
									}
								}
							}
							if (entity.isAlive()) {
								(entity instanceof Mob _mobTarget26 ? _mobTarget26.getTarget() : null).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
										(float) (((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
												? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
												: 0)));
								entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobTarget27 ? _mobTarget27.getTarget() : null).getX(),
										(entity instanceof Mob _mobTarget29 ? _mobTarget29.getTarget() : null).getY() + (entity instanceof Mob _mobTarget28 ? _mobTarget28.getTarget() : null).getEyeHeight(),
										(entity instanceof Mob _mobTarget30 ? _mobTarget30.getTarget() : null).getZ()));
							}
						}
					} else if (!(entity instanceof TamableAnimal _tamTgtC && _tamTgtC.isTame() && !((entity instanceof TamableAnimal _tamTgtC1 && _tamTgtC1.isTame()
							&& !((entity instanceof JaguarEntity _datEntS ? _datEntS.getEntityData().get(JaguarEntity.DATA_FollowState) : "").equals("stay")))))) {
						// Reached only when the target is out of melee reach and the jaguar is not
						// a tamed one set to stay; the nested negations reduce to exactly that.
						// Each such tick has a 5% chance to try a leap.
						if (Math.random() < 0.05) {
							// The leap window is a horizontal distance from 6 up to 12 plus half
							// the target's width, with the target's centre within 3 plus half its
							// height vertically. Outside it, the chance is spent and nothing
							// starts.
							if (Math.sqrt(Math.pow((entity instanceof Mob _mobTarget31 ? _mobTarget31.getTarget() : null).getX() - x, 2) + Math.pow((entity instanceof Mob _mobTarget32 ? _mobTarget32.getTarget() : null).getZ() - z, 2)) >= 6
									&& Math.sqrt(Math.pow((entity instanceof Mob _mobTarget33 ? _mobTarget33.getTarget() : null).getX() - x, 2) + Math.pow((entity instanceof Mob _mobTarget34 ? _mobTarget34.getTarget() : null).getZ() - z, 2))
											<= 12 + 0.5 * (entity instanceof Mob _mobTarget35 ? _mobTarget35.getTarget() : null).getBbWidth()
									&& Math.abs((entity instanceof Mob _mobTarget36 ? _mobTarget36.getTarget() : null).getY() + 0.5 * (entity instanceof Mob _mobTarget37 ? _mobTarget37.getTarget() : null).getBbHeight() - y) <= 3
											+ 0.5 * (entity instanceof Mob _mobTarget38 ? _mobTarget38.getTarget() : null).getBbHeight()) {
								// The 40-tick timer drives the leap's phases below: aiming down to
								// 20, the launch at exactly 20, then a landing check from 16 down
								// to 10.
								if (entity instanceof JaguarEntity _datEntSetS)
									_datEntSetS.getEntityData().set(JaguarEntity.DATA_CurrentAction, "leap");
								if (entity instanceof JaguarEntity _datEntSetI)
									_datEntSetI.getEntityData().set(JaguarEntity.DATA_ActionTime, (int) 40);
								// A hiss, not the hostile sound, marks the start of the leap,
								// using the same baby and adult pitch ranges.
								if (entity instanceof LivingEntity _entity && _entity.isBaby()) {
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:jaguar_hiss")), SoundSource.HOSTILE, 1.3f,
													(float) Mth.nextDouble(RandomSource.create(), 0.6, 0.8));
										} else {
											_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:jaguar_hiss")), SoundSource.HOSTILE, 1.3f,
													(float) Mth.nextDouble(RandomSource.create(), 0.6, 0.8), false);
										}
									}
								} else {
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:jaguar_hiss")), SoundSource.HOSTILE, 1.3f,
													(float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1));
										} else {
											_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:jaguar_hiss")), SoundSource.HOSTILE, 1.3f,
													(float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1), false);
										}
									}
								}
							}
						}
					}
				} else {
					// The timer counts down first, so every later test in this branch sees the
					// reduced value; a leap set to 40 reads 39 on the next tick.
					if (entity instanceof JaguarEntity _datEntSetI)
						_datEntSetI.getEntityData().set(JaguarEntity.DATA_ActionTime,
								((entity instanceof JaguarEntity _datEntI ? _datEntI.getEntityData().get(JaguarEntity.DATA_ActionTime) : 0) - 1));
					// Pathing is halted each tick while the action is anything other than bite,
					// claw or free, which covers leap and headcrush.
					if (!((entity instanceof JaguarEntity _datEntS ? _datEntS.getEntityData().get(JaguarEntity.DATA_CurrentAction) : "").equals("bite")
							|| (entity instanceof JaguarEntity _datEntS ? _datEntS.getEntityData().get(JaguarEntity.DATA_CurrentAction) : "").equals("claw")
							|| (entity instanceof JaguarEntity _datEntS ? _datEntS.getEntityData().get(JaguarEntity.DATA_CurrentAction) : "").equals("free"))) {
						if (entity instanceof Mob _ent)
							_ent.getNavigation().stop();
					}
					// A dead mob still counts down but performs no action steps.
					if (entity.isAlive()) {
						if ((entity instanceof JaguarEntity _datEntS ? _datEntS.getEntityData().get(JaguarEntity.DATA_CurrentAction) : "").equals("leap")) {
							// From 39 down to 20 the mob keeps turning toward the target's eyes,
							// so the launch at 20 follows the latest aim.
							if (((entity instanceof JaguarEntity _datEntI ? _datEntI.getEntityData().get(JaguarEntity.DATA_ActionTime) : 0) <= 40)
									&& ((entity instanceof JaguarEntity _datEntI ? _datEntI.getEntityData().get(JaguarEntity.DATA_ActionTime) : 0) >= 20)) {
								entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobTarget41 ? _mobTarget41.getTarget() : null).getX(),
										(entity instanceof Mob _mobTarget43 ? _mobTarget43.getTarget() : null).getY() + (entity instanceof Mob _mobTarget42 ? _mobTarget42.getTarget() : null).getEyeHeight(),
										(entity instanceof Mob _mobTarget44 ? _mobTarget44.getTarget() : null).getZ()));
							}
							// At exactly 20 the mob roars and is pushed along its look direction:
							// twice each horizontal look component, plus 0.7 upward. Looking level
							// toward the north-east (x and z about 0.71 each) gives a push of
							// about 1.41, 0.7, 1.41.
							if ((entity instanceof JaguarEntity _datEntI ? _datEntI.getEntityData().get(JaguarEntity.DATA_ActionTime) : 0) == 20) {
								if (entity instanceof LivingEntity _entity && _entity.isBaby()) {
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:jaguar_hostile")), SoundSource.HOSTILE, 1.3f,
													(float) Mth.nextDouble(RandomSource.create(), 0.6, 0.8));
										} else {
											_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:jaguar_hostile")), SoundSource.HOSTILE, 1.3f,
													(float) Mth.nextDouble(RandomSource.create(), 0.6, 0.8), false);
										}
									}
								} else {
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:jaguar_hostile")), SoundSource.HOSTILE, 1.3f,
													(float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1));
										} else {
											_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:jaguar_hostile")), SoundSource.HOSTILE, 1.3f,
													(float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1), false);
										}
									}
								}
								// getLookAngle includes pitch, so a mob looking up or down gets a
								// smaller horizontal push.
								entity.push(entity.getLookAngle().x * 2, 0.7, entity.getLookAngle().z * 2);
							}
							// From 16 down to 10 the landing is checked each tick against the same
							// melee reach used for bite and claw. If none of these checks hits,
							// the leap runs on to 0 and ends as free.
							if (((entity instanceof JaguarEntity _datEntI ? _datEntI.getEntityData().get(JaguarEntity.DATA_ActionTime) : 0) <= 16)
									&& ((entity instanceof JaguarEntity _datEntI ? _datEntI.getEntityData().get(JaguarEntity.DATA_ActionTime) : 0) >= 10)) {
								// A landed leap deals twice the attack damage at once.
								if ((Math.sqrt(Math.pow((entity instanceof Mob _mobTarget46 ? _mobTarget46.getTarget() : null).getX() - x, 2) + Math.pow((entity instanceof Mob _mobTarget47 ? _mobTarget47.getTarget() : null).getZ() - z, 2)) <= 2
										+ 0.5 * (entity instanceof Mob _mobTarget48 ? _mobTarget48.getTarget() : null).getBbWidth())
										&& (Math.abs((entity instanceof Mob _mobTarget49 ? _mobTarget49.getTarget() : null).getY() + 0.5 * (entity instanceof Mob _mobTarget50 ? _mobTarget50.getTarget() : null).getBbHeight()
												- y) <= 1 + 0.5 * (entity instanceof Mob _mobTarget51 ? _mobTarget51.getTarget() : null).getBbHeight())) {
									(entity instanceof Mob _mobTarget53 ? _mobTarget53.getTarget() : null).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
											(float) (((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
													? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
													: 0) * 2));
									// Non-player targets are mounted, so the jaguar rides them
									// during the headcrush; players are never mounted.
									if (!((entity instanceof Mob _mobTarget57 ? _mobTarget57.getTarget() : null) instanceof Player))
										entity.startRiding(entity instanceof Mob _mobTarget58 ? _mobTarget58.getTarget() : null);
									// Switching to headcrush with a fresh 20-tick timer ends the
									// leap. The headcrush block just below reads the action anew,
									// so it also runs on this same tick.
									if (entity instanceof JaguarEntity _datEntSetS)
										_datEntSetS.getEntityData().set(JaguarEntity.DATA_CurrentAction, "headcrush");
									if (entity instanceof JaguarEntity _datEntSetI)
										_datEntSetI.getEntityData().set(JaguarEntity.DATA_ActionTime, (int) 20);
								}
							}
						}
						if ((entity instanceof JaguarEntity _datEntS ? _datEntS.getEntityData().get(JaguarEntity.DATA_CurrentAction) : "").equals("headcrush")) {
							// When not riding, which includes every player target, the mob is
							// teleported each tick onto the top of the target: the target's x and
							// z, and its y plus its box height.
							if (!entity.isPassenger()) {
								{
									Entity _ent = entity;
									_ent.teleportTo((entity instanceof Mob _mobTarget62 ? _mobTarget62.getTarget() : null).getX(),
											(entity instanceof Mob _mobTarget64 ? _mobTarget64.getTarget() : null).getY() + (entity instanceof Mob _mobTarget63 ? _mobTarget63.getTarget() : null).getBbHeight(),
											(entity instanceof Mob _mobTarget65 ? _mobTarget65.getTarget() : null).getZ());
									if (_ent instanceof ServerPlayer _serverPlayer)
										_serverPlayer.connection.teleport((entity instanceof Mob _mobTarget66 ? _mobTarget66.getTarget() : null).getX(),
												(entity instanceof Mob _mobTarget68 ? _mobTarget68.getTarget() : null).getY() + (entity instanceof Mob _mobTarget67 ? _mobTarget67.getTarget() : null).getBbHeight(),
												(entity instanceof Mob _mobTarget69 ? _mobTarget69.getTarget() : null).getZ(), _ent.getYRot(), _ent.getXRot());
								}
							}
							// After the decrement the timer reads 2, 1 and 0 on three consecutive
							// ticks, so this block runs on each of them, dealing 2.5 times the
							// attack damage each time.
							if ((entity instanceof JaguarEntity _datEntI ? _datEntI.getEntityData().get(JaguarEntity.DATA_ActionTime) : 0) <= 2) {
								if (!entity.isPassenger()) {
									(entity instanceof Mob _mobTarget70 ? _mobTarget70.getTarget() : null).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
											(float) (((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
													? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
													: 0) * 2.5));
								} else {
									// A riding mob strikes its vehicle instead and then dismounts,
									// so on the following ticks it is no longer a passenger. It
									// then teleports onto the target and hits it directly.
									entity.getVehicle().hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
											(float) (((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
													? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
													: 0) * 2.5));
									{
										Entity _ent = entity;
										_ent.stopRiding();
									}
								}
								// The bone-break sound uses the neutral category and the adult
								// pitch range whatever the mob's age, and plays on each tick that
								// deals a crushing hit.
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:bonebreak")), SoundSource.NEUTRAL, 1.3f,
												(float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1));
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:bonebreak")), SoundSource.NEUTRAL, 1.3f,
												(float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1), false);
									}
								}
							}
						}
					}
				}
			}
		} else {
			// Without a target the timer still runs down, so an action already started finishes
			// its countdown and then resets to free; none of the action steps run.
			if ((entity instanceof JaguarEntity _datEntI ? _datEntI.getEntityData().get(JaguarEntity.DATA_ActionTime) : 0) <= 0) {
				if (entity instanceof JaguarEntity _datEntSetS)
					_datEntSetS.getEntityData().set(JaguarEntity.DATA_CurrentAction, "free");
			} else {
				if (entity instanceof JaguarEntity _datEntSetI)
					_datEntSetI.getEntityData().set(JaguarEntity.DATA_ActionTime,
							((entity instanceof JaguarEntity _datEntI ? _datEntI.getEntityData().get(JaguarEntity.DATA_ActionTime) : 0) - 1));
				// Same pathing rule as in the targeted branch: only bite, claw and free leave
				// navigation running.
				if (!((entity instanceof JaguarEntity _datEntS ? _datEntS.getEntityData().get(JaguarEntity.DATA_CurrentAction) : "").equals("bite")
						|| (entity instanceof JaguarEntity _datEntS ? _datEntS.getEntityData().get(JaguarEntity.DATA_CurrentAction) : "").equals("claw")
						|| (entity instanceof JaguarEntity _datEntS ? _datEntS.getEntityData().get(JaguarEntity.DATA_CurrentAction) : "").equals("free"))) {
					if (entity instanceof Mob _ent)
						_ent.getNavigation().stop();
				}
			}
			// Every 100 ticks, about five seconds at 20 ticks per second, a living tamed jaguar
			// regains 1 health.
			if (entity.tickCount % 100 == 0) {
				if (entity.isAlive()) {
					if (entity instanceof TamableAnimal _tamEnt && _tamEnt.isTame()) {
						if (entity instanceof LivingEntity _entity)
							_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 1));
					}
				}
			}
		}
		// This check runs with or without a target and after all other steps, so a tamed jaguar
		// set to stay ends every tick with navigation halted, even if the steps above left it
		// moving.
		if (entity instanceof TamableAnimal _tamTgtC && _tamTgtC.isTame()) {
			if ((entity instanceof JaguarEntity _datEntS ? _datEntS.getEntityData().get(JaguarEntity.DATA_FollowState) : "").equals("stay")) {
				if (entity instanceof Mob _ent)
					_ent.getNavigation().stop();
			}
		}
	}
}
