/*
 * Drives the Endscourge boss tick by tick as a state machine kept in the entity's synced data: a
 * CurrentAction string, an ActionTime countdown and several per-attack cooldowns. When ActionTime
 * has run out and the mob has a target, a new action is picked from phase, health, cooldowns and
 * distance to the target. While that action runs, its handler fires sounds, hits and projectiles
 * on exact ActionTime values. Without a target the boss counts idle ticks and then settles into a
 * healing rest loop. Each call ends by capping speed and sending the boss home if it falls to y
 * -64.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.dalvotro.abyssoulswildlife.client.ScreenShakeHandler;
import net.dalvotro.abyssoulswildlife.entity.EndscourgeLaserSkullEntity;
import net.dalvotro.abyssoulswildlife.entity.EndscourgePliosaurusEntity;
import net.dalvotro.abyssoulswildlife.entity.EndscourgeSkullEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModParticleTypes;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Holds no state of its own: everything that must survive between ticks lives in the
 * EndscourgePliosaurusEntity data fields. For any other entity type every read falls back to 0 or
 * "" and every write is skipped.
 */
public class EndscourgeOnTickProcedure {
	/**
	 * Runs once per call for one boss. x, y, z serve as the boss position for every range test,
	 * particle, sound, explosion and spawn point, while motion and look direction come from entity
	 * itself. Because teleports inside this call do not update x, y, z, the effects after a
	 * teleport still use the old spot. Actions picked in a tick only start running on the next
	 * call, because the picking and running branches exclude each other.
	 */
	public static void
			execute(
					LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity leaves nothing to steer, so the call ends before any world access.
		if (entity == null)
			return;
		// Holds the charge direction. It is only set and read inside the charge branch of one
		// call, so it carries nothing from one tick to the next.
		double randomAngle = 0;
		// Holds the fraction of the way along a teleport trail at which the current particle is
		// placed. It gets a fresh value for each particle.
		double randomNext = 0;
		// All AI, hits, spawns and cooldown ticking happen only when world is a ServerLevel. On
		// the client only the speed cap and the fall-out-of-world return at the end run.
		if (world instanceof ServerLevel) {
			// Phase 1 is the enraged state entered through finalkill. In it the boss sheds one
			// END_FLAME particle per tick, shown to every player.
			if ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_Phase) : 0) == 1) {
				{
					List<Entity> _entfound = new ArrayList<>(world.players());
					for (Entity entityiterator : _entfound) {
						if ((world instanceof ServerLevel _level && entityiterator instanceof ServerPlayer _player)) {
							// The true flag forces the particle to be sent even to players far
							// away. Count 1 with a 2.5 spread on each axis scatters it randomly
							// around the boss's centre.
							_level.sendParticles(_player, (SimpleParticleType) (AbyssoulsWildlifeModParticleTypes.END_FLAME.get()), true, x, y, z, 1, 2.5, 2.5, 2.5, 0.0);
						}
					}
				}
			}
			// Each anonymous getEntity() object re-reads the mob's current target and returns null
			// if there is none. Inside this branch their results are used without null checks,
			// relying on the target being present at this test.
			if (new Object() {
				public Entity getEntity() {
					if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
						return _mobEntity.getTarget();
					}
					return null;
				}
			}.getEntity() != null) {
				// An ActionTime of zero or less means no action is running, so this branch picks
				// the next one. It resets to "free" first, so when no attack qualifies the boss
				// stays free and tries again next tick.
				if ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) <= 0) {
					if (entity instanceof EndscourgePliosaurusEntity _datEntSetS)
						_datEntSetS.getEntityData().set(EndscourgePliosaurusEntity.DATA_CurrentAction, "free");
					// Nudges the boss along its look direction while it is between actions. The
					// vertical factor is five times the horizontal one, so it drifts mostly up or
					// down toward where it faces.
					entity.push((entity.getLookAngle().x) * 0.01, (entity.getLookAngle().y) * 0.05, (entity.getLookAngle().z) * 0.01);
					// Finalkill wins over every other attack when its cooldown is spent and either
					// the boss is already in phase 1 or it is in phase 0 at 150 health or less.
					// Example: in phase 0 at 151 health it falls through to range checks, and at
					// 150 it triggers. A non-living entity reads health -1 and would pass the
					// health test.
					if ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_finalkillCooldown) : 0) <= 0
							&& ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_Phase) : 0) == 1 ? true
									: ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_Phase) : 0) == 0
											&& (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) <= 150))) {
						if (entity instanceof EndscourgePliosaurusEntity _datEntSetS)
							_datEntSetS.getEntityData().set(EndscourgePliosaurusEntity.DATA_CurrentAction, "finalkill");
						// Finalkill lasts 120 ticks. The handler below keys its roar, knockback,
						// leap and blast to countdown values between 110 and 40.
						if (entity instanceof EndscourgePliosaurusEntity _datEntSetI)
							_datEntSetI.getEntityData().set(EndscourgePliosaurusEntity.DATA_ActionTime, (int) 120);
						// Switching to phase 1 here is one-way within this method: nothing in it
						// sets the phase back to 0. From now on only the cooldown gates finalkill,
						// and the flame aura above stays on.
						if (entity instanceof EndscourgePliosaurusEntity _datEntSetI)
							_datEntSetI.getEntityData().set(EndscourgePliosaurusEntity.DATA_Phase, (int) 1);
						// At 1200 ticks, about a minute at 20 ticks per second, the next finalkill
						// can come. It may come much sooner after a later phase check, because
						// phase 1 alone satisfies the second condition.
						if (entity instanceof EndscourgePliosaurusEntity _datEntSetI)
							_datEntSetI.getEntityData().set(EndscourgePliosaurusEntity.DATA_finalkillCooldown, (int) 1200);
					} else if (Math.sqrt(Math.pow((new Object() {
						public Entity getEntity() {
							if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
								return _mobEntity.getTarget();
							}
							return null;
						}
					}.getEntity().getX()) - x, 2) + Math.pow((new Object() {
						public Entity getEntity() {
							if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
								return _mobEntity.getTarget();
							}
							return null;
						}
					}.getEntity().getZ()) - z, 2)) <= 6 + 0.5 * (new Object() {
						public Entity getEntity() {
							if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
								return _mobEntity.getTarget();
							}
							return null;
						}
					}.getEntity().getBbWidth()) && Math.abs((new Object() {
						public Entity getEntity() {
							if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
								return _mobEntity.getTarget();
							}
							return null;
						}
					}.getEntity().getY()) + 0.5 * (new Object() {
						public Entity getEntity() {
							if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
								return _mobEntity.getTarget();
							}
							return null;
						}
					}.getEntity().getBbHeight()) - y) <= 5 + 0.5 * (new Object() {
						public Entity getEntity() {
							if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
								return _mobEntity.getTarget();
							}
							return null;
						}
					}.getEntity().getBbHeight())) {
						// About 70% of melee picks are a 30-tick bite and the rest a 40-tick
						// swing. Math.random() is redrawn every time a melee action is picked.
						if (Math.random() < 0.7) {
							if (entity instanceof EndscourgePliosaurusEntity _datEntSetS)
								_datEntSetS.getEntityData().set(EndscourgePliosaurusEntity.DATA_CurrentAction, "bite");
							if (entity instanceof EndscourgePliosaurusEntity _datEntSetI)
								_datEntSetI.getEntityData().set(EndscourgePliosaurusEntity.DATA_ActionTime, (int) 30);
						} else {
							if (entity instanceof EndscourgePliosaurusEntity _datEntSetS)
								_datEntSetS.getEntityData().set(EndscourgePliosaurusEntity.DATA_CurrentAction, "swing");
							if (entity instanceof EndscourgePliosaurusEntity _datEntSetI)
								_datEntSetI.getEntityData().set(EndscourgePliosaurusEntity.DATA_ActionTime, (int) 40);
							{
								Entity _ent = (entity);
								Entity _target = (new Object() {
									public Entity getEntity() {
										if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
											return _mobEntity.getTarget();
										}
										return null;
									}
								}.getEntity());
								// For the swing the boss turns its eyes to the top of the target's
								// bounding box. The later lock-on ticks in the swing handler aim
								// at the target's feet instead.
								if (_target != null)
									_ent.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(_target.getX(), _target.getY() + _target.getBbHeight(), _target.getZ()));
							}
						}
					} else if (Math.sqrt(Math.pow((new Object() {
						public Entity getEntity() {
							if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
								return _mobEntity.getTarget();
							}
							return null;
						}
					}.getEntity().getX()) - x, 2) + Math.pow((new Object() {
						public Entity getEntity() {
							if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
								return _mobEntity.getTarget();
							}
							return null;
						}
					}.getEntity().getZ()) - z, 2)) <= 6 * 6 + 0.5 * (new Object() {
						public Entity getEntity() {
							if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
								return _mobEntity.getTarget();
							}
							return null;
						}
					}.getEntity().getBbWidth()) && Math.abs((new Object() {
						public Entity getEntity() {
							if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
								return _mobEntity.getTarget();
							}
							return null;
						}
					}.getEntity().getY()) + 0.5 * (new Object() {
						public Entity getEntity() {
							if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
								return _mobEntity.getTarget();
							}
							return null;
						}
					}.getEntity().getBbHeight()) - y) <= 16 + 0.5 * (new Object() {
						public Entity getEntity() {
							if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
								return _mobEntity.getTarget();
							}
							return null;
						}
					}.getEntity().getBbHeight())) {
						// Spitchain has first pick in mid range. Its 600-tick cooldown means that
						// for 30 seconds after each use the dive, spit and charge options below
						// get their turn.
						if ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_spitchainCooldown) : 0) <= 0) {
							if (entity instanceof EndscourgePliosaurusEntity _datEntSetS)
								_datEntSetS.getEntityData().set(EndscourgePliosaurusEntity.DATA_CurrentAction, "spitchain");
							if (entity instanceof EndscourgePliosaurusEntity _datEntSetI)
								_datEntSetI.getEntityData().set(EndscourgePliosaurusEntity.DATA_ActionTime, (int) 55);
							if (entity instanceof EndscourgePliosaurusEntity _datEntSetI)
								_datEntSetI.getEntityData().set(EndscourgePliosaurusEntity.DATA_spitchainCooldown, (int) 600);
							{
								Entity _ent = (entity);
								Entity _target = (new Object() {
									public Entity getEntity() {
										if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
											return _mobEntity.getTarget();
										}
										return null;
									}
								}.getEntity());
								if (_target != null)
									_ent.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(_target.getX(), _target.getY() + _target.getBbHeight(), _target.getZ()));
							}
						} else {
							// dive: blink 16 blocks above the target if there is room there
							if (world.noCollision(entity, entity.getBoundingBox().move((new Object() {
								public Entity getEntity() {
									if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
										return _mobEntity.getTarget();
									}
									return null;
								}
							}.getEntity().blockPosition()).subtract(entity.blockPosition().subtract(new BlockPos(0, 16, 0)))))
									&& (entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_diveCooldown) : 0) <= 0) {
								// The particle count is ceil(5 * distance) from the boss to the
								// dive point. A 20-block jump therefore leaves 100 END_ROD
								// particles, each placed at a random fraction of the way along
								// that segment.
								for (int index0 = 0; index0 < (int) (Math.ceil(5 * new Vec3((x - new Object() {
									public Entity getEntity() {
										if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
											return _mobEntity.getTarget();
										}
										return null;
									}
								}.getEntity().getX()), (y - (new Object() {
									public Entity getEntity() {
										if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
											return _mobEntity.getTarget();
										}
										return null;
									}
								}.getEntity().getY() + 16)), (z - new Object() {
									public Entity getEntity() {
										if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
											return _mobEntity.getTarget();
										}
										return null;
									}
								}.getEntity().getZ())).length())); index0++) {
									// A new RandomSource is created for every draw, so the
									// positions do not share one seeded sequence.
									randomNext = Mth.nextDouble(RandomSource.create(), 0, 1);
									if (world instanceof ServerLevel _level)
										_level.sendParticles(ParticleTypes.END_ROD, new Object() {
											public Entity getEntity() {
												if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
													return _mobEntity.getTarget();
												}
												return null;
											}
										}.getEntity().getX() + (x - new Object() {
											public Entity getEntity() {
												if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
													return _mobEntity.getTarget();
												}
												return null;
											}
										}.getEntity().getX()) * randomNext, new Object() {
											public Entity getEntity() {
												if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
													return _mobEntity.getTarget();
												}
												return null;
											}
										}.getEntity().getY() + 16 + (y - (new Object() {
											public Entity getEntity() {
												if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
													return _mobEntity.getTarget();
												}
												return null;
											}
										}.getEntity().getY() + 16)) * randomNext, new Object() {
											public Entity getEntity() {
												if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
													return _mobEntity.getTarget();
												}
												return null;
											}
										}.getEntity().getZ() + (z - new Object() {
											public Entity getEntity() {
												if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
													return _mobEntity.getTarget();
												}
												return null;
											}
										}.getEntity().getZ()) * randomNext, 1, 0, 0, 0, 0);
								}
								{
									// Both the teleport sound here and the howl after the teleport
									// play at x, y, z, which is the spot the boss is leaving. On
									// the server, playSound with a null player sends them to
									// everyone nearby. The client branch only plays locally.
									Level _level = world instanceof Level _lvl0 ? _lvl0 : null;
									if ((Object) _level instanceof Level _lvl) {
										if (_lvl.isClientSide()) {
											_lvl.playLocalSound(x, y, z,
													(SoundEvent) (BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.enderman.teleport"))),
													SoundSource.HOSTILE, (float) 3, (float) 1, false);
										} else {
											_lvl.playSound(null, BlockPos.containing(x, y, z), (net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
													.get(ResourceLocation.parse("entity.enderman.teleport")), SoundSource.HOSTILE, (float) 3, (float) 1);
										}
									}
								}
								{
									Entity _ent = (entity);
									// teleportTo uses the target's exact coordinates plus 16 in
									// height, not the block-aligned position used by the collision
									// test.
									_ent.teleportTo(new Object() {
										public Entity getEntity() {
											if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
												return _mobEntity.getTarget();
											}
											return null;
										}
									}.getEntity().getX(), new Object() {
										public Entity getEntity() {
											if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
												return _mobEntity.getTarget();
											}
											return null;
										}
									}.getEntity().getY() + 16, new Object() {
										public Entity getEntity() {
											if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
												return _mobEntity.getTarget();
											}
											return null;
										}
									}.getEntity().getZ());
									// This branch only takes effect when the ticking entity is
									// itself a ServerPlayer, which needs a connection-level
									// teleport as well.
									if (_ent instanceof ServerPlayer _serverPlayer) {
										_serverPlayer.connection.teleport(new Object() {
											public Entity getEntity() {
												if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
													return _mobEntity.getTarget();
												}
												return null;
											}
										}.getEntity().getX(), new Object() {
											public Entity getEntity() {
												if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
													return _mobEntity.getTarget();
												}
												return null;
											}
										}.getEntity().getY() + 16, new Object() {
											public Entity getEntity() {
												if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
													return _mobEntity.getTarget();
												}
												return null;
											}
										}.getEntity().getZ(), _ent.getYRot(), _ent.getXRot());
									}
								}
								{
									Level _level = world instanceof Level _lvl0 ? _lvl0 : null;
									if ((Object) _level instanceof Level _lvl) {
										if (_lvl.isClientSide()) {
											_lvl.playLocalSound(x, y, z,
													(SoundEvent) (BuiltInRegistries.SOUND_EVENT
															.get(ResourceLocation.parse("abyssouls_wildlife:endscourgepliosaurus_howl"))),
													SoundSource.HOSTILE, (float) 3, (float) 1, false);
										} else {
											_lvl.playSound(null, BlockPos.containing(x, y, z), (net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
													.get(ResourceLocation.parse("abyssouls_wildlife:endscourgepliosaurus_howl")), SoundSource.HOSTILE, (float) 3,
													(float) 1);
										}
									}
								}
								// Dive gets 50 ticks and a 300-tick cooldown. Its handler starts
								// on the next call, hovering first and then sinking onto the
								// target.
								if (entity instanceof EndscourgePliosaurusEntity _datEntSetS)
									_datEntSetS.getEntityData().set(EndscourgePliosaurusEntity.DATA_CurrentAction, "dive");
								if (entity instanceof EndscourgePliosaurusEntity _datEntSetI)
									_datEntSetI.getEntityData().set(EndscourgePliosaurusEntity.DATA_ActionTime, (int) 50);
								if (entity instanceof EndscourgePliosaurusEntity _datEntSetI)
									_datEntSetI.getEntityData().set(EndscourgePliosaurusEntity.DATA_diveCooldown, (int) 300);
							} else if ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_spitCooldown) : 0) <= 0) {
								if (entity instanceof EndscourgePliosaurusEntity _datEntSetS)
									_datEntSetS.getEntityData().set(EndscourgePliosaurusEntity.DATA_CurrentAction, "spit");
								if (entity instanceof EndscourgePliosaurusEntity _datEntSetI)
									_datEntSetI.getEntityData().set(EndscourgePliosaurusEntity.DATA_ActionTime, (int) 30);
								if (entity instanceof EndscourgePliosaurusEntity _datEntSetI)
									_datEntSetI.getEntityData().set(EndscourgePliosaurusEntity.DATA_spitCooldown, (int) 360);
							} else {
								// charge: blink to a random spot 16 blocks around the target if there is room there
								randomAngle = Mth.nextDouble(RandomSource.create(), 0, 360);
								// The offset for the collision test is (int)(16 * sin) and
								// (int)(16 * cos) of randomAngle, truncated toward zero, while the
								// teleport uses the exact values. Example: if sin is 0.5 and cos
								// is about 0.866, the box is tested 8 blocks along x and 13 along
								// z from the target's block, and the boss lands at 8 and about
								// 13.86. Failing both this test and the cooldown leaves no action
								// this tick.
								if (world.noCollision(entity, entity.getBoundingBox().move(new Object() {
									public Entity getEntity() {
										if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
											return _mobEntity.getTarget();
										}
										return null;
									}
								}.getEntity().blockPosition()
										.subtract(
												entity.blockPosition().subtract(new BlockPos((int) (16 * Math.sin(randomAngle)), 0, (int) (16 * Math.cos(randomAngle)))))))
										&& (entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_chargeCooldown) : 0) <= 0) {
									// The trail uses the same 5-particles-per-block rule as the
									// dive, drawn from the boss to the point 16 blocks out from
									// the target at the target's height.
									for (int index1 = 0; index1 < (int) (Math.ceil(5 * new Vec3((x - (new Object() {
										public Entity getEntity() {
											if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
												return _mobEntity.getTarget();
											}
											return null;
										}
									}.getEntity().getX() + Math.sin(randomAngle) * 16)), (y - (new Object() {
										public Entity getEntity() {
											if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
												return _mobEntity.getTarget();
											}
											return null;
										}
									}.getEntity().getY())), (z - (new Object() {
										public Entity getEntity() {
											if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
												return _mobEntity.getTarget();
											}
											return null;
										}
									}.getEntity().getZ() + Math.cos(randomAngle) * 16))).length())); index1++) {
										randomNext = Mth.nextDouble(RandomSource.create(), 0, 1);
										if (world instanceof ServerLevel _level)
											_level.sendParticles(ParticleTypes.END_ROD, x + (new Object() {
												public Entity getEntity() {
													if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
														return _mobEntity.getTarget();
													}
													return null;
												}
											}.getEntity().getX() + Math.sin(randomAngle) * 16 - x) * randomNext, y + (new Object() {
												public Entity getEntity() {
													if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
														return _mobEntity.getTarget();
													}
													return null;
												}
											}.getEntity().getY() - y) * randomNext, z + (new Object() {
												public Entity getEntity() {
													if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
														return _mobEntity.getTarget();
													}
													return null;
												}
											}.getEntity().getZ() + Math.cos(randomAngle) * 16 - z) * randomNext, 1, 0, 0, 0, 0);
									}
									{
										Level _level = world instanceof Level _lvl0 ? _lvl0 : null;
										if ((Object) _level instanceof Level _lvl) {
											if (_lvl.isClientSide()) {
												_lvl.playLocalSound(x, y, z,
														(SoundEvent) (BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.enderman.teleport"))),
														SoundSource.HOSTILE, (float) 3, (float) 1, false);
											} else {
												_lvl.playSound(null, BlockPos.containing(x, y, z), (net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
														.get(ResourceLocation.parse("entity.enderman.teleport")), SoundSource.HOSTILE, (float) 3, (float) 1);
											}
										}
									}
									{
										Entity _ent = (entity);
										_ent.teleportTo(new Object() {
											public Entity getEntity() {
												if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
													return _mobEntity.getTarget();
												}
												return null;
											}
										}.getEntity().getX() + Math.sin(randomAngle) * 16, new Object() {
											public Entity getEntity() {
												if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
													return _mobEntity.getTarget();
												}
												return null;
											}
										}.getEntity().getY(), new Object() {
											public Entity getEntity() {
												if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
													return _mobEntity.getTarget();
												}
												return null;
											}
										}.getEntity().getZ() + Math.cos(randomAngle) * 16);
										if (_ent instanceof ServerPlayer _serverPlayer) {
											_serverPlayer.connection.teleport(new Object() {
												public Entity getEntity() {
													if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
														return _mobEntity.getTarget();
													}
													return null;
												}
											}.getEntity().getX() + Math.sin(randomAngle) * 16, new Object() {
												public Entity getEntity() {
													if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
														return _mobEntity.getTarget();
													}
													return null;
												}
											}.getEntity().getY(), new Object() {
												public Entity getEntity() {
													if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
														return _mobEntity.getTarget();
													}
													return null;
												}
											}.getEntity().getZ() + Math.cos(randomAngle) * 16, _ent.getYRot(), _ent.getXRot());
										}
									}
									{
										Level _level = world instanceof Level _lvl0 ? _lvl0 : null;
										if ((Object) _level instanceof Level _lvl) {
											if (_lvl.isClientSide()) {
												_lvl.playLocalSound(x, y, z,
														(SoundEvent) (BuiltInRegistries.SOUND_EVENT
																.get(ResourceLocation.parse("abyssouls_wildlife:endscourgepliosaurus_howl"))),
														SoundSource.HOSTILE, (float) 3, (float) 1, false);
											} else {
												_lvl.playSound(null, BlockPos.containing(x, y, z), (net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
														.get(ResourceLocation.parse("abyssouls_wildlife:endscourgepliosaurus_howl")), SoundSource.HOSTILE, (float) 3,
														(float) 1);
											}
										}
									}
									// Charge runs for 50 ticks with a 360-tick cooldown. Its
									// handler freezes the boss while it aims, then accelerates it
									// toward where it faces.
									if (entity instanceof EndscourgePliosaurusEntity _datEntSetS)
										_datEntSetS.getEntityData().set(EndscourgePliosaurusEntity.DATA_CurrentAction, "charge");
									if (entity instanceof EndscourgePliosaurusEntity _datEntSetI)
										_datEntSetI.getEntityData().set(EndscourgePliosaurusEntity.DATA_ActionTime, (int) 50);
									if (entity instanceof EndscourgePliosaurusEntity _datEntSetI)
										_datEntSetI.getEntityData().set(EndscourgePliosaurusEntity.DATA_chargeCooldown, (int) 360);
								}
							}
						}
					}
				} else {
					// The countdown drops before any handler runs, so handlers see the value after
					// the decrement. Example: a bite started at 30 first runs with 29, and the
					// lock-on test of 28 or more covers exactly two ticks.
					if (entity instanceof EndscourgePliosaurusEntity _datEntSetI)
						_datEntSetI.getEntityData().set(EndscourgePliosaurusEntity.DATA_ActionTime,
								(int) ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) - 1));
					// A dead boss still counts down, but no action effects fire.
					if (entity.isAlive()) {
						// While howling the boss is slowed to a fifth of its speed each tick and
						// its pathfinding is stopped, so it stays in place for the roar.
						if ((entity instanceof EndscourgePliosaurusEntity _datEntS
								? _datEntS.getEntityData().get(EndscourgePliosaurusEntity.DATA_CurrentAction)
								: "").equals("howl")) {
							{
								Entity _ent = entity;
								_ent.setDeltaMovement((entity.getDeltaMovement()).scale(0.2));
							}
							if (entity instanceof Mob _entity)
								_entity.getNavigation().stop();
							// Howl is started at 50 from rest, and its first handler pass sees 49.
							// The shake and howl sound therefore fire on the tenth tick after the
							// switch. The shake reaches 50 blocks with strength 4 for 40 ticks.
							if ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) == 40) {
								ScreenShakeHandler.applyShake(4.0F, 40, x, y, z, 50.0);
								{
									Level _level = world instanceof Level _lvl0 ? _lvl0 : null;
									if ((Object) _level instanceof Level _lvl) {
										if (_lvl.isClientSide()) {
											_lvl.playLocalSound(x, y, z,
													(SoundEvent) (BuiltInRegistries.SOUND_EVENT
															.get(ResourceLocation.parse("abyssouls_wildlife:endscourgepliosaurus_howl"))),
													SoundSource.HOSTILE, (float) 3, (float) 1, false);
										} else {
											_lvl.playSound(null, BlockPos.containing(x, y, z), (net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
													.get(ResourceLocation.parse("abyssouls_wildlife:endscourgepliosaurus_howl")), SoundSource.HOSTILE, (float) 3,
													(float) 1);
										}
									}
								}
							}
						}
						// A target found while resting or entering rest turns the boss to a
						// 50-tick howl. The howl test above has already run in this pass, so the
						// howl effects start on the next tick.
						if ((entity instanceof EndscourgePliosaurusEntity _datEntS
								? _datEntS.getEntityData().get(EndscourgePliosaurusEntity.DATA_CurrentAction)
								: "").equals("enterrest")
								|| (entity instanceof EndscourgePliosaurusEntity _datEntS
										? _datEntS.getEntityData().get(EndscourgePliosaurusEntity.DATA_CurrentAction)
										: "").equals("rest")) {
							if (entity instanceof Mob _entity)
								_entity.getNavigation().stop();
							if (entity instanceof EndscourgePliosaurusEntity _datEntSetS)
								_datEntSetS.getEntityData().set(EndscourgePliosaurusEntity.DATA_CurrentAction, "howl");
							if (entity instanceof EndscourgePliosaurusEntity _datEntSetI)
								_datEntSetI.getEntityData().set(EndscourgePliosaurusEntity.DATA_ActionTime, (int) 50);
						}
						// Spitchain holds the boss mostly still for its 55 ticks and fires volleys
						// at 35, 23 and 11. That makes three volleys of three bullets, nine in
						// all, spaced 12 ticks apart.
						if ((entity instanceof EndscourgePliosaurusEntity _datEntS
								? _datEntS.getEntityData().get(EndscourgePliosaurusEntity.DATA_CurrentAction)
								: "").equals("spitchain")) {
							{
								Entity _ent = entity;
								_ent.setDeltaMovement((entity.getDeltaMovement()).scale(0.2));
							}
							if (entity instanceof Mob _entity)
								_entity.getNavigation().stop();
							if (entity instanceof Mob _entity) {
								if (((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) == 35
										|| (entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) == 23
										|| (entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) == 11)) {
									{
										Level _level = world instanceof Level _lvl0 ? _lvl0 : null;
										if ((Object) _level instanceof Level _lvl) {
											if (_lvl.isClientSide()) {
												// The shot sound comes from 2 blocks ahead of the
												// boss at mouth height (y + 0.5), using the
												// horizontal part of the look vector.
												_lvl.playLocalSound(x + (entity.getLookAngle().x) * 2, y + 0.5, z + (entity.getLookAngle().z) * 2,
														(SoundEvent) (BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.shulker.shoot"))), SoundSource.HOSTILE,
														(float) 3, (float) 1, false);
											} else {
												_lvl.playSound(null, BlockPos.containing(x + (entity.getLookAngle().x) * 2, y + 0.5, z + (entity.getLookAngle().z) * 2),
														(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.shulker.shoot")),
														SoundSource.HOSTILE, (float) 3, (float) 1);
											}
										}
									}
									for (int index2 = 0; index2 < (int) (3); index2++) {
										// Each ShulkerBullet is owned by the boss and homes on its
										// current target. It starts moving along an axis drawn at
										// random from a fresh RandomSource.
										world.addFreshEntity(new ShulkerBullet(entity.level(), _entity, _entity.getTarget(),
												Direction.getRandom(RandomSource.create()).getAxis()));
									}
								}
							}
						}
						// Bite timeline from 30: at 29 and 28 the boss freezes to a fifth of its
						// speed and faces the target. At 15 it lunges, and at 13 it checks for a
						// hit. Pathfinding is stopped on every tick of the bite.
						if ((entity instanceof EndscourgePliosaurusEntity _datEntS
								? _datEntS.getEntityData().get(EndscourgePliosaurusEntity.DATA_CurrentAction)
								: "").equals("bite")) {
							if ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) >= 28) {
								{
									Entity _ent = entity;
									_ent.setDeltaMovement((entity.getDeltaMovement()).scale(0.2));
								}
								{
									Entity _ent = (entity);
									Entity _target = (new Object() {
										public Entity getEntity() {
											if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
												return _mobEntity.getTarget();
											}
											return null;
										}
									}.getEntity());
									if (_target != null)
										_ent.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(_target.getX(), _target.getY(), _target.getZ()));
								}
							}
							if (entity instanceof Mob _entity)
								_entity.getNavigation().stop();
							if ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) == 15) {
								// The lunge adds the whole horizontal look vector, up to about one
								// block per tick, to the current motion. The speed cap at the end
								// of the call keeps the total at one block per tick or less.
								entity.push((entity.getLookAngle().x), 0, (entity.getLookAngle().z));
							}
							if ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) == 13) {
								// The bite only hits if the target is inside a cylinder centred 2
								// blocks ahead of the boss: horizontal reach 4 plus half its
								// width, and its centre within 6 plus half its height of y. Damage
								// is the boss's ATTACK_DAMAGE attribute value, or 0 without one,
								// dealt as mob-attack damage.
								if (Math.sqrt(Math.pow((new Object() {
									public Entity getEntity() {
										if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
											return _mobEntity.getTarget();
										}
										return null;
									}
								}.getEntity().getX()) - (x + (entity.getLookAngle().x) * 2), 2) + Math.pow((new Object() {
									public Entity getEntity() {
										if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
											return _mobEntity.getTarget();
										}
										return null;
									}
								}.getEntity().getZ()) - (z + (entity.getLookAngle().z) * 2), 2)) <= 2 * 2 + 0.5 * (new Object() {
									public Entity getEntity() {
										if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
											return _mobEntity.getTarget();
										}
										return null;
									}
								}.getEntity().getBbWidth()) && Math.abs((new Object() {
									public Entity getEntity() {
										if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
											return _mobEntity.getTarget();
										}
										return null;
									}
								}.getEntity().getY()) + 0.5 * (new Object() {
									public Entity getEntity() {
										if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
											return _mobEntity.getTarget();
										}
										return null;
									}
								}.getEntity().getBbHeight()) - y) <= 3 * 2 + 0.5 * (new Object() {
									public Entity getEntity() {
										if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
											return _mobEntity.getTarget();
										}
										return null;
									}
								}.getEntity().getBbHeight())) {
									(new Object() {
										public Entity getEntity() {
											if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
												return _mobEntity.getTarget();
											}
											return null;
										}
									}.getEntity()).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity), (float) (entity instanceof LivingEntity _livEnt198
											&& _livEnt198.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt198.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0));
								}
							}
						}
						// Swing timeline from 40: it locks on at 39 and 38 and can hit at 25 and
						// at 14. Each hit uses the bite's cylinder and does 0.7 times attack
						// damage, so with attack damage 10 two landed hits deal 7 each.
						if ((entity instanceof EndscourgePliosaurusEntity _datEntS
								? _datEntS.getEntityData().get(EndscourgePliosaurusEntity.DATA_CurrentAction)
								: "").equals("swing")) {
							if ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) >= 38) {
								{
									Entity _ent = entity;
									_ent.setDeltaMovement((entity.getDeltaMovement()).scale(0.2));
								}
								{
									Entity _ent = (entity);
									Entity _target = (new Object() {
										public Entity getEntity() {
											if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
												return _mobEntity.getTarget();
											}
											return null;
										}
									}.getEntity());
									if (_target != null)
										_ent.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(_target.getX(), _target.getY(), _target.getZ()));
								}
							}
							if (entity instanceof Mob _entity)
								_entity.getNavigation().stop();
							if (((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) == 25
									|| (entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) == 14)
									&& Math.sqrt(Math.pow((new Object() {
								public Entity getEntity() {
									if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
										return _mobEntity.getTarget();
									}
									return null;
								}
							}.getEntity().getX()) - (x + (entity.getLookAngle().x) * 2), 2) + Math.pow((new Object() {
								public Entity getEntity() {
									if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
										return _mobEntity.getTarget();
									}
									return null;
								}
							}.getEntity().getZ()) - (z + (entity.getLookAngle().z) * 2), 2)) <= 2 * 2 + 0.5 * (new Object() {
								public Entity getEntity() {
									if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
										return _mobEntity.getTarget();
									}
									return null;
								}
							}.getEntity().getBbWidth()) && Math.abs((new Object() {
								public Entity getEntity() {
									if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
										return _mobEntity.getTarget();
									}
									return null;
								}
							}.getEntity().getY()) + 0.5 * (new Object() {
								public Entity getEntity() {
									if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
										return _mobEntity.getTarget();
									}
									return null;
								}
							}.getEntity().getBbHeight()) - y) <= 3 * 2 + 0.5 * (new Object() {
								public Entity getEntity() {
									if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
										return _mobEntity.getTarget();
									}
									return null;
								}
							}.getEntity().getBbHeight())) {
								(new Object() {
									public Entity getEntity() {
										if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
											return _mobEntity.getTarget();
										}
										return null;
									}
								}.getEntity()).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
										(float) ((entity instanceof LivingEntity _livEnt203 && _livEnt203.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)
												? _livEnt203.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
												: 0) * 0.7));
							}
						}
						// Dive timeline from 50: motion is zeroed at 49 and 48, so the boss hangs
						// at its teleport point. From 40 down to 15 it sinks and may hit. Touching
						// ground on tick 15 sets off the landing blast.
						if ((entity instanceof EndscourgePliosaurusEntity _datEntS
								? _datEntS.getEntityData().get(EndscourgePliosaurusEntity.DATA_CurrentAction)
								: "").equals("dive")) {
							if ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) >= 48) {
								{
									Entity _ent = entity;
									Vec3 _setval = new Vec3(0, 0, 0);
									_ent.setDeltaMovement(_setval);
								}
							}
							if (((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) <= 40
									&& (entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) >= 15)) {
								// Two END_ROD bursts of 7 sit opposite each other on a radius-2
								// horizontal circle around the boss. Their angle is 0.6 radians
								// times the countdown, so they step round the circle by 0.6
								// radians per tick as the boss falls.
								if (world instanceof ServerLevel _level)
									_level.sendParticles(ParticleTypes.END_ROD, x + 2 * Math.cos(0.6 * ((entity instanceof EndscourgePliosaurusEntity _datEntI
											? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime)
											: 0))), y, z + -2 * Math.sin(0.6 * ((entity instanceof EndscourgePliosaurusEntity _datEntI
													? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime)
													: 0))), 7, Mth.nextDouble(RandomSource.create(), -0.3, 0.3),
											Mth.nextDouble(RandomSource.create(), -0.3, 0.3), Mth.nextDouble(RandomSource.create(), -0.3, 0.3), 0);
								if (world instanceof ServerLevel _level)
									_level.sendParticles(ParticleTypes.END_ROD, x + -2 * Math.cos(0.6 * ((entity instanceof EndscourgePliosaurusEntity _datEntI
											? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime)
											: 0))), y, z + 2 * Math.sin(0.6 * ((entity instanceof EndscourgePliosaurusEntity _datEntI
													? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime)
													: 0))), 7, Mth.nextDouble(RandomSource.create(), -0.3, 0.3),
											Mth.nextDouble(RandomSource.create(), -0.3, 0.3), Mth.nextDouble(RandomSource.create(), -0.3, 0.3), 0);
							}
							if (entity instanceof Mob _entity)
								_entity.getNavigation().stop();
							// Each tick in the window adds 0.2 of downward motion. A target within
							// 4 plus half its width horizontally and 3 plus half its height
							// vertically takes 1.33 times attack damage and is pushed down too.
							// The check runs every tick of the window.
							if (((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) >= 15
									&& (entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) <= 40)) {
								entity.push(0, -0.2, 0);
								if (Math.sqrt(Math.pow((new Object() {
									public Entity getEntity() {
										if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
											return _mobEntity.getTarget();
										}
										return null;
									}
								}.getEntity().getX()) - x, 2) + Math.pow((new Object() {
									public Entity getEntity() {
										if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
											return _mobEntity.getTarget();
										}
										return null;
									}
								}.getEntity().getZ()) - z, 2)) <= 2 * 2 + 0.5 * (new Object() {
									public Entity getEntity() {
										if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
											return _mobEntity.getTarget();
										}
										return null;
									}
								}.getEntity().getBbWidth()) && Math.abs((new Object() {
									public Entity getEntity() {
										if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
											return _mobEntity.getTarget();
										}
										return null;
									}
								}.getEntity().getY()) + 0.5 * (new Object() {
									public Entity getEntity() {
										if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
											return _mobEntity.getTarget();
										}
										return null;
									}
								}.getEntity().getBbHeight()) - y) <= 1.5 * 2 + 0.5 * (new Object() {
									public Entity getEntity() {
										if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
											return _mobEntity.getTarget();
										}
										return null;
									}
								}.getEntity().getBbHeight())) {
									(new Object() {
										public Entity getEntity() {
											if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
												return _mobEntity.getTarget();
											}
											return null;
										}
									}.getEntity()).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
											(float) ((entity instanceof LivingEntity _livEnt214 && _livEnt214.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)
													? _livEnt214.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
													: 0) * 1.33));
									(new Object() {
										public Entity getEntity() {
											if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
												return _mobEntity.getTarget();
											}
											return null;
										}
									}.getEntity()).push(0, -0.2, 0);
								}
								// landing impact
								if (entity.verticalCollision) {
									// The blast needs both a vertical collision and the countdown
									// being exactly 15. A boss that lands earlier or is still
									// airborne at 15 gets no blast from this dive.
									if (entity instanceof Mob _entity) {
										if ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) == 15) {
											{
												Level _level = world instanceof Level _lvl0 ? _lvl0 : null;
												if (_level != null && !_level.isClientSide()) {
													// A power-3 explosion owned by the boss that sets no
													// fire. ExplosionInteraction.NONE keeps it from
													// breaking blocks.
													_level.explode(entity, new DamageSource(world.holderOrThrow(DamageTypes.EXPLOSION)), null, x, y, z, 3,
															false, Level.ExplosionInteraction.NONE);
												}
											}
											if (world instanceof ServerLevel _level)
												_level.sendParticles((SimpleParticleType) (AbyssoulsWildlifeModParticleTypes.ROAR.get()), x, y, z, 1, 0, 0, 0, 0);
											ScreenShakeHandler.applyShake(2.0F, 20, x, y, z, 30.0);
											// Five homing shulker bullets leave the landing point,
											// each on a random starting axis like the spitchain
											// volleys.
											for (int index3 = 0; index3 < (int) (5); index3++) {
												world.addFreshEntity(new ShulkerBullet(entity.level(), _entity, _entity.getTarget(),
														Direction.getRandom(RandomSource.create()).getAxis()));
											}
										}
									}
								}
							}
						}
						// Spit timeline from 30: the boss is frozen and facing the target at 29
						// and 28, and it fires at 10. Pathfinding is stopped throughout.
						if ((entity instanceof EndscourgePliosaurusEntity _datEntS
								? _datEntS.getEntityData().get(EndscourgePliosaurusEntity.DATA_CurrentAction)
								: "").equals("spit")) {
							if (entity instanceof Mob _entity)
								_entity.getNavigation().stop();
							if ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) >= 28) {
								{
									Entity _ent = entity;
									Vec3 _setval = new Vec3(0, 0, 0);
									_ent.setDeltaMovement(_setval);
								}
								{
									Entity _ent = (entity);
									Entity _target = (new Object() {
										public Entity getEntity() {
											if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
												return _mobEntity.getTarget();
											}
											return null;
										}
									}.getEntity());
									if (_target != null)
										_ent.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(_target.getX(), _target.getY(), _target.getZ()));
								}
							}
							if ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) == 10) {
								// Firing knocks the boss back by 0.6 of its horizontal look
								// direction before the skull spawns.
								entity.push((entity.getLookAngle().x) * -0.6, 0, (entity.getLookAngle().z) * -0.6);
								{
									Level _level = world instanceof Level _lvl0 ? _lvl0 : null;
									if ((Object) _level instanceof Level _lvl) {
										if (_lvl.isClientSide()) {
											_lvl.playLocalSound(x, y, z,
													(SoundEvent) (BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.wither.shoot"))), SoundSource.HOSTILE,
													(float) 3, (float) 0.5, false);
										} else {
											_lvl.playSound(null, BlockPos.containing(x, y, z),
													(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.wither.shoot")),
													SoundSource.HOSTILE, (float) 3, (float) 0.5);
										}
									}
								}
								if (world instanceof ServerLevel projectileLevel) {
									// The skull is set up through initArrowProjectile, so it is an
									// AbstractArrow: owned by the boss, base damage 5, silent, not
									// on fire, no crit, never picked up.
									Projectile _entityToSpawn = initArrowProjectile(new EndscourgeSkullEntity(
											(EntityType<? extends EndscourgeSkullEntity>) AbyssoulsWildlifeModEntities.ENDSCOURGE_SKULL.get(), projectileLevel),
											entity, (float) 5, true, false, false, AbstractArrow.Pickup.DISALLOWED);
									_entityToSpawn.setPos(x + entity.getLookAngle().x, y + 0.5, z + entity.getLookAngle().z);
									// The x and z of the direction are the boss's horizontal look,
									// and y is the sine of the elevation to the target, (targetY -
									// y) divided by the 3D distance. Example: a target 3 blocks
									// lower and 4 away horizontally gives y = -3 / 5 = -0.6. The
									// shot speed is 0.5 with no spread.
									_entityToSpawn.shoot(entity.getLookAngle().x,
											((new Object() {
												public Entity getEntity() {
													if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
														return _mobEntity.getTarget();
													}
													return null;
												}
											}.getEntity()).getY() - y)
													/ (new Vec3((new Object() {
														public Entity getEntity() {
															if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
																return _mobEntity.getTarget();
															}
															return null;
														}
													}.getEntity()).getX() - x, (new Object() {
														public Entity getEntity() {
															if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
																return _mobEntity.getTarget();
															}
															return null;
														}
													}.getEntity()).getY() - y, (new Object() {
														public Entity getEntity() {
															if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
																return _mobEntity.getTarget();
															}
															return null;
														}
													}.getEntity()).getZ() - z)).length(),
											entity.getLookAngle().z, (float) 0.5, (float) 0);
									projectileLevel.addFreshEntity(_entityToSpawn);
								}
							}
						}
						// Charge timeline from 50: frozen and aiming at 49 and 48. From 26 down to
						// 6 it accelerates, sheds particles and can hit, and it coasts for the
						// last few ticks.
						if ((entity instanceof EndscourgePliosaurusEntity _datEntS
								? _datEntS.getEntityData().get(EndscourgePliosaurusEntity.DATA_CurrentAction)
								: "").equals("charge")) {
							if (entity instanceof Mob _entity)
								_entity.getNavigation().stop();
							if ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) >= 48) {
								{
									Entity _ent = entity;
									Vec3 _setval = new Vec3(0, 0, 0);
									_ent.setDeltaMovement(_setval);
								}
								{
									Entity _ent = (entity);
									Entity _target = (new Object() {
										public Entity getEntity() {
											if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
												return _mobEntity.getTarget();
											}
											return null;
										}
									}.getEntity());
									if (_target != null)
										_ent.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(_target.getX(), _target.getY(), _target.getZ()));
								}
							}
							// Example of the push: at rest the step is a third of the look vector,
							// and at speed 1 it is a quarter. The speed cap at the end of the call
							// then holds the charge at one block per tick or less.
							if (((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) <= 26
									&& (entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) >= 6)) {
								// accelerate forward, less the faster it already moves
								entity.push(
										entity.getLookAngle().x / (new Vec3(entity.getDeltaMovement().x(), entity.getDeltaMovement().y(), entity.getDeltaMovement().z()).length() + 3),
										0,
										entity.getLookAngle().z / (new Vec3(entity.getDeltaMovement().x(), entity.getDeltaMovement().y(), entity.getDeltaMovement().z()).length() + 3));
								// The horizontal vector (look.z, -look.x) is at right angles to
								// the look direction. Together with the vertical sine term it
								// places two opposite bursts on a radius-2 circle in the plane
								// across the charge path, stepping 0.6 radians each tick.
								if (world instanceof ServerLevel _level)
									_level.sendParticles(ParticleTypes.END_ROD,
											x + entity.getLookAngle().z * 2 * Math.cos(0.6 * ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0))),
											y + 2 * Math.sin(0.6 * ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0))),
											z + entity.getLookAngle().x * -2 * Math.cos(0.6 * ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0))), 7,
											Mth.nextDouble(RandomSource.create(), -0.3, 0.3), Mth.nextDouble(RandomSource.create(), -0.3, 0.3),
											Mth.nextDouble(RandomSource.create(), -0.3, 0.3), 0);
								if (world instanceof ServerLevel _level)
									_level.sendParticles(ParticleTypes.END_ROD,
											x + entity.getLookAngle().z * -2 * Math.cos(0.6 * ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0))),
											y + -2 * Math.sin(0.6 * ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0))),
											z + entity.getLookAngle().x * 2 * Math.cos(0.6 * ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0))), 7,
											Mth.nextDouble(RandomSource.create(), -0.3, 0.3), Mth.nextDouble(RandomSource.create(), -0.3, 0.3),
											Mth.nextDouble(RandomSource.create(), -0.3, 0.3), 0);
								// The charge hit cylinder is centred 2 blocks ahead, with
								// horizontal reach 4 plus half the target width and vertical reach
								// 5 plus half its height. It is tested on every tick from 26 to 6
								// and deals 1.33 times attack damage per landed hit.
								if (Math.sqrt(Math.pow((new Object() {
									public Entity getEntity() {
										if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
											return _mobEntity.getTarget();
										}
										return null;
									}
								}.getEntity().getX()) - (x + entity.getLookAngle().x * 2), 2) + Math.pow((new Object() {
									public Entity getEntity() {
										if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
											return _mobEntity.getTarget();
										}
										return null;
									}
								}.getEntity().getZ()) - (z + entity.getLookAngle().z * 2), 2)) <= 4 + 0.5 * (new Object() {
									public Entity getEntity() {
										if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
											return _mobEntity.getTarget();
										}
										return null;
									}
								}.getEntity().getBbWidth()) && Math.abs((new Object() {
									public Entity getEntity() {
										if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
											return _mobEntity.getTarget();
										}
										return null;
									}
								}.getEntity().getY()) + 0.5 * (new Object() {
									public Entity getEntity() {
										if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
											return _mobEntity.getTarget();
										}
										return null;
									}
								}.getEntity().getBbHeight()) - y) <= 2.5 * 2 + 0.5 * (new Object() {
									public Entity getEntity() {
										if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
											return _mobEntity.getTarget();
										}
										return null;
									}
								}.getEntity().getBbHeight())) {
									(new Object() {
										public Entity getEntity() {
											if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
												return _mobEntity.getTarget();
											}
											return null;
										}
									}.getEntity()).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
											(float) ((entity instanceof LivingEntity _livEnt233 && _livEnt233.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)
													? _livEnt233.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
													: 0) * 1.33));
								}
							}
						}
						// Finalkill timeline from 120: frozen and aiming down to 100. Howl and
						// roar come at 110, more roars at 100, 90 and 80, and a shockwave pushes
						// from 110 to 75. The boss leaps at 70, slows between 64 and 40, and
						// releases the main blast and laser skulls at 50.
						if ((entity instanceof EndscourgePliosaurusEntity _datEntS
								? _datEntS.getEntityData().get(EndscourgePliosaurusEntity.DATA_CurrentAction)
								: "").equals("finalkill")) {
							if (entity instanceof Mob _entity)
								_entity.getNavigation().stop();
							if ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) >= 100) {
								{
									Entity _ent = entity;
									Vec3 _setval = new Vec3(0, 0, 0);
									_ent.setDeltaMovement(_setval);
								}
								{
									Entity _ent = (entity);
									Entity _target = (new Object() {
										public Entity getEntity() {
											if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
												return _mobEntity.getTarget();
											}
											return null;
										}
									}.getEntity());
									if (_target != null)
										_ent.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(_target.getX(), _target.getY(), _target.getZ()));
								}
							}
							if ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) == 110) {
								// The shake matches the howl's (strength 4, 40 ticks, 50 blocks),
								// and the howl plays at half pitch for this attack.
								ScreenShakeHandler.applyShake(4.0F, 40, x, y, z, 50.0);
								{
									Level _level = world instanceof Level _lvl0 ? _lvl0 : null;
									if ((Object) _level instanceof Level _lvl) {
										if (_lvl.isClientSide()) {
											_lvl.playLocalSound(x, y, z,
													(SoundEvent) (BuiltInRegistries.SOUND_EVENT
															.get(ResourceLocation.parse("abyssouls_wildlife:endscourgepliosaurus_howl"))),
													SoundSource.HOSTILE, (float) 3, (float) 0.5, false);
										} else {
											_lvl.playSound(null, BlockPos.containing(x, y, z), (net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
													.get(ResourceLocation.parse("abyssouls_wildlife:endscourgepliosaurus_howl")), SoundSource.HOSTILE, (float) 3,
													(float) 0.5);
										}
									}
								}
								if (world instanceof ServerLevel _level)
									_level.sendParticles((SimpleParticleType) (AbyssoulsWildlifeModParticleTypes.ROAR.get()), x, y, z, 1, 0, 0, 0, 0);
							}
							if ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) == 100
									|| ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) == 90
											|| (entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) == 80)) {
								// The ROAR particle is sent once each at 100, 90 and 80, with no
								// spread, at the boss position.
								if (world instanceof ServerLevel _level)
									_level.sendParticles((SimpleParticleType) (AbyssoulsWildlifeModParticleTypes.ROAR.get()), x, y, z, 1, 0, 0, 0, 0);
							}
							// roar pushes nearby entities away along the look direction
							if (((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) <= 110
									&& (entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) >= 75)) {
								{
									// The search box reaches 15 blocks each way and its hits are
									// sorted nearest first. The cylinder test below then keeps
									// only entities within 8 blocks horizontally and 8 vertically,
									// each widened by half the entity's size, and skips the boss
									// itself.
									Vec3 _center = new Vec3(x, y, z);
									List<Entity> _entfound = world
											.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(15), e -> true).stream()
											.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
									for (Entity entityiterator : _entfound) {
										if (!(entityiterator == entity) && Math.sqrt(Math.pow((entityiterator.getX()) - x, 2) + Math.pow((entityiterator.getZ()) - z, 2)) <= 8
												+ 0.5 * entityiterator.getBbWidth() && Math.abs((entityiterator.getY()) + 0.5 * entityiterator.getBbHeight() - y) <= 8
														+ 0.5 * entityiterator.getBbHeight()) {
											net.minecraft.server.level.ServerPlayer _player = entityiterator instanceof net.minecraft.server.level.ServerPlayer
													? (net.minecraft.server.level.ServerPlayer) entityiterator
													: null;
											if (_player != null) {
												net.minecraft.server.level.ServerLevel _serverLevel = (net.minecraft.server.level.ServerLevel) entityiterator.level();
												// For players the fall-impulse impact point is reset
												// so later fall damage is measured from here. If one
												// is already recorded while the player ignores fall
												// damage from an impulse, it is only lowered, never
												// raised. A motion packet is then sent to that
												// player's client.
												if (_player.isIgnoringFallDamageFromCurrentImpulse()
														&& _player.currentImpulseImpactPos != null) {
													if (_player.currentImpulseImpactPos.y > _player.position().y) {
														_player.currentImpulseImpactPos = _player.position();
													}
												} else {
													_player.currentImpulseImpactPos = _player.position();
												}
												_player.connection.send(new ClientboundSetEntityMotionPacket(_player));
											}
											// Every entity in range, player or not, is pushed 0.3
											// along the boss's horizontal look each tick of the
											// window. That is 36 pushes from 110 to 75.
											entityiterator.push(entity.getLookAngle().x * 0.3, 0, entity.getLookAngle().z * 0.3);
										}
									}
								}
							}
							if ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) == 70) {
								// A single upward push of 1 launches the boss. The slowdown from
								// 64 lets the leap peak before the blast at 50.
								entity.push(0, 1, 0);
							}
							if (((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) <= 64
									&& (entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) >= 40)) {
								{
									Entity _ent = entity;
									// Cutting motion to a fifth each tick from 64 to 40 holds the
									// boss near the top of its leap while the blast and skulls go
									// off.
									_ent.setDeltaMovement((entity.getDeltaMovement()).scale(0.2));
								}
								if ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) == 50) {
									ScreenShakeHandler.applyShake(4.0F, 40, x, y, z, 50.0);
									{
										Level _level = world instanceof Level _lvl0 ? _lvl0 : null;
										if ((Object) _level instanceof Level _lvl) {
											if (_lvl.isClientSide()) {
												_lvl.playLocalSound(x, y, z,
														(SoundEvent) (BuiltInRegistries.SOUND_EVENT
																.get(ResourceLocation.parse("abyssouls_wildlife:endscourgepliosaurus_howl"))),
														SoundSource.HOSTILE, (float) 3, (float) 0.5, false);
											} else {
												_lvl.playSound(null, BlockPos.containing(x, y, z), (net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
														.get(ResourceLocation.parse("abyssouls_wildlife:endscourgepliosaurus_howl")), SoundSource.HOSTILE, (float) 3,
														(float) 0.5);
											}
										}
									}
									{
										Level _level = world instanceof Level _lvl0 ? _lvl0 : null;
										if (_level != null && !_level.isClientSide()) {
											// A power-5 explosion at the boss, bigger than the
											// dive landing's 3. Like that one it sets no fire and
											// breaks no blocks.
											_level.explode(entity, new DamageSource(world.holderOrThrow(DamageTypes.EXPLOSION)), null, x, y, z, 5, false,
													Level.ExplosionInteraction.NONE);
										}
									}
									{
										List<Entity> _entfound = new ArrayList<>(world.players());
										for (Entity entityiterator : _entfound) {
											if ((world instanceof ServerLevel _level && entityiterator instanceof ServerPlayer _player)) {
												// 90 EXPLOSION particles spread 5 blocks on each
												// axis are force-sent to every player, one packet
												// per player.
												_level.sendParticles(_player, ParticleTypes.EXPLOSION, true, x, y + 1, z, 90, 5, 5, 5, 0.2);
											}
										}
									}
									// Six laser skulls are placed at random points within 10
									// blocks on x and z and 5 above y. They are given zero
									// velocity and base damage 0.
									for (int index4 = 0; index4 < (int) (6); index4++) {
										if (world instanceof ServerLevel projectileLevel) {
											Projectile _entityToSpawn = initArrowProjectile(new EndscourgeLaserSkullEntity(
													(EntityType<? extends EndscourgeLaserSkullEntity>) AbyssoulsWildlifeModEntities.ENDSCOURGE_LASER_SKULL.get(),
													projectileLevel), entity, (float) 0, true, false, false, AbstractArrow.Pickup.DISALLOWED);
											// Each coordinate gets its own freshly created
											// RandomSource, so the six positions are drawn
											// independently.
											_entityToSpawn.setPos(x + Mth.nextDouble(RandomSource.create(), -10, 10), y + 5, z + Mth.nextDouble(RandomSource.create(), -10, 10));
											_entityToSpawn.shoot(0, 0, 0, (float) 0, (float) 0);
											projectileLevel.addFreshEntity(_entityToSpawn);
										}
									}
									// one extra skull that locks on to the target
									if (world instanceof ServerLevel _level) {
										// Unlike the six above, this skull is built through
										// EntityType.create at a random block position, which can
										// return null, hence the check. It is tagged "lockon" in
										// its persistent data and given the boss as owner.
										Entity _ent = ((EntityType<?>) (AbyssoulsWildlifeModEntities.ENDSCOURGE_LASER_SKULL.get())).create(_level, null,
												BlockPos.containing(x + Mth.nextDouble(RandomSource.create(), -10, 10), y + 5, z + Mth.nextDouble(RandomSource.create(), -10, 10)),
												MobSpawnType.MOB_SUMMONED, false, false);
										if (_ent != null) {
											// This random yaw is what remains if the boss has no
											// target. Otherwise lookAt below sets both yaw and
											// pitch.
											_ent.setYRot(world.getRandom().nextFloat() * 360F);
											if (_ent instanceof Projectile _projectile)
												_projectile.setOwner(entity);
											_ent.getPersistentData().putBoolean("lockon", (true));
											{
												Entity _ent2 = (_ent);
												Entity _target2 = (new Object() {
													public Entity getEntity() {
														if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
															return _mobEntity.getTarget();
														}
														return null;
													}
												}.getEntity());
												if (_target2 != null) {
													// The aim height is the target's y reflected about y
													// + 5, the skull's spawn height. Example: with y 64
													// and the target at 60, the skull looks toward
													// height 78, nine blocks above the spawn height
													// rather than nine below it.
													_ent2.lookAt(EntityAnchorArgument.Anchor.EYES,
															new Vec3(_target2.getX(), (y + 5) * 2 - (new Object() {
																public Entity getEntity() {
																	if (entity instanceof Mob _mobEntity && _mobEntity.getTarget() != null) {
																		return _mobEntity.getTarget();
																	}
																	return null;
																}
															}.getEntity().getY()), _target2.getZ()));
												}
											}
											_level.addFreshEntity(_ent);
										}
									}
								}
							}
						}
					}
				}
				// The idle counter is cleared on every tick that has a target, so rest needs more
				// than 200 uninterrupted target-free ticks.
				if (entity instanceof EndscourgePliosaurusEntity _datEntSetI)
					_datEntSetI.getEntityData().set(EndscourgePliosaurusEntity.DATA_tickSinceCombat, (int) 0);
				// An action is marked free on the tick its countdown reaches 1. The next tick
				// takes it to 0 with no handler matching, and the tick after that picks a new
				// action.
				if (((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) == 1)) {
					if (entity instanceof EndscourgePliosaurusEntity _datEntSetS)
						_datEntSetS.getEntityData().set(EndscourgePliosaurusEntity.DATA_CurrentAction, "free");
				}
			} else {
				// No target: once the countdown has run out the boss counts idle ticks. At 201 the
				// next pass starts a 12-tick enterrest, unless it is already resting or entering
				// rest.
				if ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) <= 0) {
					if (entity instanceof EndscourgePliosaurusEntity _datEntSetS)
						_datEntSetS.getEntityData().set(EndscourgePliosaurusEntity.DATA_CurrentAction, "free");
					if ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_tickSinceCombat) : 0) <= 200) {
						if (entity instanceof EndscourgePliosaurusEntity _datEntSetI)
							_datEntSetI.getEntityData().set(EndscourgePliosaurusEntity.DATA_tickSinceCombat,
									(int) ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_tickSinceCombat) : 0) + 1));
					} else {
						if (!(entity instanceof EndscourgePliosaurusEntity _datEntS
								? _datEntS.getEntityData().get(EndscourgePliosaurusEntity.DATA_CurrentAction)
								: "").equals("rest") && !(entity instanceof EndscourgePliosaurusEntity _datEntS
										? _datEntS.getEntityData().get(EndscourgePliosaurusEntity.DATA_CurrentAction)
										: "").equals("enterrest")) {
							if (entity instanceof EndscourgePliosaurusEntity _datEntSetS)
								_datEntSetS.getEntityData().set(EndscourgePliosaurusEntity.DATA_CurrentAction, "enterrest");
							if (entity instanceof EndscourgePliosaurusEntity _datEntSetI)
								_datEntSetI.getEntityData().set(EndscourgePliosaurusEntity.DATA_ActionTime, (int) 12);
						}
					}
				} else {
					// The rest states keep counting down here. Other actions interrupted by losing
					// the target also run out their countdown here, but their effects do not fire.
					if (entity instanceof EndscourgePliosaurusEntity _datEntSetI)
						_datEntSetI.getEntityData().set(EndscourgePliosaurusEntity.DATA_ActionTime,
								(int) ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) - 1));
					// Rest never ends on its own: each tick the countdown drops and is set back to
					// 10, and the boss heals 1. At 20 ticks per second that is 20 health per
					// second until a target appears and turns it into a howl.
					if ((entity instanceof EndscourgePliosaurusEntity _datEntS ? _datEntS.getEntityData().get(EndscourgePliosaurusEntity.DATA_CurrentAction) : "")
							.equals("rest")) {
						if (entity instanceof Mob _entity)
							_entity.getNavigation().stop();
						if (entity instanceof EndscourgePliosaurusEntity _datEntSetS)
							_datEntSetS.getEntityData().set(EndscourgePliosaurusEntity.DATA_CurrentAction, "rest");
						if (entity instanceof EndscourgePliosaurusEntity _datEntSetI)
							_datEntSetI.getEntityData().set(EndscourgePliosaurusEntity.DATA_ActionTime, (int) 10);
						if (entity.isAlive()) {
							if (entity instanceof LivingEntity _entity)
								_entity.heal(1.0F);
						}
					}
					// Enterrest started at 12 reaches 2 after ten decrements and then turns into
					// rest with 10. The rest handler above has already run for this tick, so
					// healing begins on the next one.
					if ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_ActionTime) : 0) == 2) {
						if ((entity instanceof EndscourgePliosaurusEntity _datEntS
								? _datEntS.getEntityData().get(EndscourgePliosaurusEntity.DATA_CurrentAction)
								: "").equals("enterrest")) {
							if (entity instanceof EndscourgePliosaurusEntity _datEntSetS)
								_datEntSetS.getEntityData().set(EndscourgePliosaurusEntity.DATA_CurrentAction, "rest");
							if (entity instanceof EndscourgePliosaurusEntity _datEntSetI)
								_datEntSetI.getEntityData().set(EndscourgePliosaurusEntity.DATA_ActionTime, (int) 10);
						}
					}
				}
				// With no target a small downward push of 0.02 is added every tick, including
				// while resting.
				entity.push(0, -0.02, 0);
			}
			// Each cooldown drops by one per server tick while positive and stops at 0, whether or
			// not there is a target. A cooldown set during this call is already decremented once
			// before the call ends, so 600 reads 599 afterwards.
			if ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_chargeCooldown) : 0) >= 1) {
				if (entity instanceof EndscourgePliosaurusEntity _datEntSetI)
					_datEntSetI.getEntityData().set(EndscourgePliosaurusEntity.DATA_chargeCooldown,
							(int) ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_chargeCooldown) : 0) - 1));
			}
			if ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_spitchainCooldown) : 0) >= 1) {
				if (entity instanceof EndscourgePliosaurusEntity _datEntSetI)
					_datEntSetI.getEntityData().set(EndscourgePliosaurusEntity.DATA_spitchainCooldown,
							(int) ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_spitchainCooldown) : 0) - 1));
			}
			if ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_spitCooldown) : 0) >= 1) {
				if (entity instanceof EndscourgePliosaurusEntity _datEntSetI)
					_datEntSetI.getEntityData().set(EndscourgePliosaurusEntity.DATA_spitCooldown,
							(int) ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_spitCooldown) : 0) - 1));
			}
			if ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_diveCooldown) : 0) >= 1) {
				if (entity instanceof EndscourgePliosaurusEntity _datEntSetI)
					_datEntSetI.getEntityData().set(EndscourgePliosaurusEntity.DATA_diveCooldown,
							(int) ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_diveCooldown) : 0) - 1));
			}
			if ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_finalkillCooldown) : 0) >= 1) {
				if (entity instanceof EndscourgePliosaurusEntity _datEntSetI)
					_datEntSetI.getEntityData().set(EndscourgePliosaurusEntity.DATA_finalkillCooldown,
							(int) ((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_finalkillCooldown) : 0) - 1));
			}
		}
		// cap speed at 1 block per tick
		if (new Vec3(entity.getDeltaMovement().x(), entity.getDeltaMovement().y(), entity.getDeltaMovement().z()).length() > 1) {
			{
				// Scaling by 1 / length turns the motion into a unit vector. Example: motion
				// (3,0,4) has length 5 and becomes (0.6,0,0.8). This runs on the client too, since
				// it is outside the ServerLevel check.
				Entity _ent = entity;
				_ent.setDeltaMovement((entity.getDeltaMovement()).scale(1.0 / (new Vec3(entity.getDeltaMovement().x(), entity.getDeltaMovement().y(), entity.getDeltaMovement().z())).length()));
			}
		}
		// return home after falling out of the world
		if (y <= -64) {
			{
				// The home coordinates come from the boss's data fields. For any other entity they
				// read 0, so it would be sent to the origin.
				Entity _ent = (entity);
				_ent.teleportTo((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_homex) : 0),
						(entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_homey) : 0),
						(entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_homez) : 0));
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.connection.teleport((entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_homex) : 0),
							(entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_homey) : 0),
							(entity instanceof EndscourgePliosaurusEntity _datEntI ? _datEntI.getEntityData().get(EndscourgePliosaurusEntity.DATA_homez) : 0), _ent.getYRot(),
							_ent.getXRot());
			}
		}
	}

	/**
	 * Applies the projectile settings shared by both skull spawns and returns the same object, so
	 * it can wrap the constructor call. The flags only ever switch things on; false leaves the
	 * projectile's own setting alone.
	 */
	private static AbstractArrow initArrowProjectile(AbstractArrow entityToSpawn, Entity shooter, float damage, boolean silent, boolean fire, boolean particles,
			AbstractArrow.Pickup pickup) {
		entityToSpawn.setOwner(shooter);
		entityToSpawn.setBaseDamage(damage);
		if (silent)
			entityToSpawn.setSilent(true);
		// Fire sets the projectile burning for 100 seconds. Every caller here passes false for
		// both fire and particles.
		if (fire)
			entityToSpawn.igniteForSeconds(100.0F);
		if (particles)
			entityToSpawn.setCritArrow(true);
		// Both callers pass DISALLOWED, so the skulls can never be picked up as items.
		entityToSpawn.pickup = pickup;
		return entityToSpawn;
	}
}
