/*
 * Runs one server tick of a summoned guardian that serves an owner mob and attacks that owner's
 * target. On its first tick it bursts and plays thunder. Up to tick 100 it only tracks the target.
 * After that it loops through an approach phase and a hover-and-fire phase, using the synced
 * launchtime as a phase timer and lefttime as the number of cycles left. When the owner has no
 * target or no cycles are left, it removes itself after tick 400.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import java.util.ArrayList;

import net.dalvotro.abyssoulswildlife.entity.HerculodonLaserEntity;
import net.dalvotro.abyssoulswildlife.entity.SeablueGuardianEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModParticleTypes;
import net.dalvotro.abyssoulswildlife.init.OtherEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class SeablueGuardianTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Entity launch = null;
		double launchspin = 0;
		if ((entity instanceof SeablueGuardianEntity _datEntI ? _datEntI.getEntityData().get(SeablueGuardianEntity.DATA_launchtime) : 0) > 10
				&& launch != null) {
			for (Entity entityiterator : new ArrayList<>(world.players())) {
				if (world instanceof ServerLevel _level && entityiterator instanceof ServerPlayer _player) {
					_level.sendParticles(_player, (SimpleParticleType) (AbyssoulsWildlifeModParticleTypes.ELECTRIC.get()), true, (x), (y - 0.3),
							(z), (int) 10, 0, 0, 0, 0.5);
				}
			}
		}
		if (world instanceof ServerLevel) {
			// tickCount is 1 only on the first tick, so the spawn burst and the thunder happen
			// once.
			if (entity.tickCount == 1) {
				for (Entity entityiterator : new ArrayList<>(world.players())) {
					if (world instanceof ServerLevel _level && entityiterator instanceof ServerPlayer _player) {
						_level.sendParticles(_player, ParticleTypes.EXPLOSION_EMITTER, true, (x), (y), (z), (int) 1, 0, 0, 0, 0);
					}
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.trident.thunder")), SoundSource.HOSTILE, 2, (float) 0.5);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.trident.thunder")),
								SoundSource.HOSTILE, 2, (float) 0.5, false);
					}
				}
			}
			// The owner is looked up again each tick from an entity id kept as a double in
			// persistent data. If no entity has that id, launch is null and every owner-dependent
			// branch below is skipped.
			launch = entity.level().getEntity((int) entity.getPersistentData().getDouble("owner"));
			// during the first 100 ticks, keep looking at the owner's target
			if ((launch instanceof Mob _ent ? _ent.getTarget() : null) != null && entity.tickCount <= 100) {
				if (entity instanceof Mob _entity && launch instanceof Mob _owner) {
					_entity.getLookControl().setLookAt(_owner.getTarget().getX(), _owner.getTarget().getY() + _owner.getTarget().getBbHeight(),
							_owner.getTarget().getZ(), 30, 90);
					_entity.lookAt(_owner.getTarget(), (float) 6, (float) 6);
				}
			}
			// After tick 100, an attack cycle runs only while the owner has a target and lefttime
			// is above zero.
			if (entity.tickCount > 100) {
				if ((launch instanceof Mob _ent ? _ent.getTarget() : null) != null
						&& (entity instanceof SeablueGuardianEntity _datEntI ? _datEntI.getEntityData().get(SeablueGuardianEntity.DATA_lefttime) : 0) > 0) {
					// launchtime 0 means approaching. Any positive value means hovering and counts
					// ticks since arrival.
					if ((entity instanceof SeablueGuardianEntity _datEntI ? _datEntI.getEntityData().get(SeablueGuardianEntity.DATA_launchtime) : 0) < 1) {
						// move above the target until close enough horizontally
						if (entity instanceof Mob _entity && launch instanceof Mob _owner) {
							// Aims 12 blocks above the top of the target, so the push below
							// carries the guardian to a point over it.
							_entity.getLookControl().setLookAt((_owner.getTarget().getX()),
									(_owner.getTarget().getY() + _owner.getTarget().getBbHeight() + 12),
									(_owner.getTarget().getZ()), 5, 90);
							_entity.lookAt(_owner.getTarget(), (float) 10, (float) 10);
						}
						// Zeroing y measures horizontal distance only, so height above the target
						// does not block arrival. Coming within one block switches to hovering.
						if (new Vec3(x, 0, z).distanceTo(
								new Vec3((launch instanceof Mob _ent ? _ent.getTarget() : null).getX(), 0, (launch instanceof Mob _ent ? _ent.getTarget() : null).getZ())) < 1) {
							if (entity instanceof SeablueGuardianEntity _datEntSetI)
								_datEntSetI.getEntityData().set(SeablueGuardianEntity.DATA_launchtime, (int) 1);
						} else {
							// push adds to the current velocity each tick, so speed builds along
							// the look direction until arrival.
							entity.push(entity.getLookAngle().x * 0.1, entity.getLookAngle().y * 0.1, entity.getLookAngle().z * 0.1);
						}
					} else {
						// hover in place, fire the beam at 30 and restart the cycle at 100
						entity.setDeltaMovement(new Vec3(0, 0, 0));
						if (entity instanceof Mob _entity && launch instanceof Mob _owner) {
							// Aims the head at a point nine blocks straight below the guardian's
							// own position while it hovers.
							_entity.getLookControl().setLookAt((x), (y - 9), (z), 5, 90);
							_entity.lookAt(_owner.getTarget(), (float) 0, (float) 0);
						}
						// Counting starts at 1 on arrival. It reaches 30 on the 29th hover tick,
						// which fires once, and 100 on the 99th, which ends the cycle.
						if (entity instanceof SeablueGuardianEntity _datEntSetI)
							_datEntSetI.getEntityData().set(SeablueGuardianEntity.DATA_launchtime,
									(int) ((entity instanceof SeablueGuardianEntity _datEntI ? _datEntI.getEntityData().get(SeablueGuardianEntity.DATA_launchtime) : 0) + 1));
						if ((entity instanceof SeablueGuardianEntity _datEntI ? _datEntI.getEntityData().get(SeablueGuardianEntity.DATA_launchtime) : 0) == 30) {
							if (entity instanceof Mob _shooter) {
								float launchsize = 90;
								// Beam yaw is the head yaw plus launchsize degrees, and beam pitch
								// is the negated x rotation, both converted to radians. launchsize
								// is also passed on to the beam.
								HerculodonLaserEntity DeathBeam = new HerculodonLaserEntity((EntityType<HerculodonLaserEntity>) OtherEntities.HERCULODON_LASER.get(),
										entity.level(), _shooter, entity.getX(), entity.getY(), entity.getZ(),
										(float) ((_shooter.yHeadRot + launchsize) * Math.PI / 180), (float) -(_shooter.getXRot() * Math.PI / 180), 50, launchsize, 16, 0.03f);
								entity.level().addFreshEntity(DeathBeam);
							}
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.trident.thunder")), SoundSource.HOSTILE, 2, (float) 0.5);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.trident.thunder")),
											SoundSource.HOSTILE, 2, (float) 0.5, false);
								}
							}
						}
						// Resetting launchtime to 0 sends the guardian back to approaching, and
						// lefttime drops by one, so a guardian starting with lefttime 3 fires
						// three beams.
						if ((entity instanceof SeablueGuardianEntity _datEntI ? _datEntI.getEntityData().get(SeablueGuardianEntity.DATA_launchtime) : 0) == 100) {
							if (entity instanceof SeablueGuardianEntity _datEntSetI)
								_datEntSetI.getEntityData().set(SeablueGuardianEntity.DATA_launchtime, (int) 0);
							if (entity instanceof SeablueGuardianEntity _datEntSetI)
								_datEntSetI.getEntityData().set(SeablueGuardianEntity.DATA_lefttime,
										(int) ((entity instanceof SeablueGuardianEntity _datEntI ? _datEntI.getEntityData().get(SeablueGuardianEntity.DATA_lefttime) : 0) - 1));
						}
					}
				} else if (entity.tickCount > 400) {
					// This branch is reached when the owner has no target or lefttime is 0. Until
					// tick 400 the guardian idles; after that it bursts and is removed on the
					// server.
					for (Entity entityiterator : new ArrayList<>(world.players())) {
						if (world instanceof ServerLevel _level && entityiterator instanceof ServerPlayer _player) {
							_level.sendParticles(_player, ParticleTypes.EXPLOSION_EMITTER, true, (x), (y), (z), (int) 1, 0, 0, 0, 0);
						}
					}
					if (!entity.level().isClientSide())
						entity.discard();
				}
			}
		}
	}
}
