/*
 * Runs once per tick for a slash projectile. It plays sounds timed by the projectile's tick count,
 * draws drifting rings of bubble and drip particles, holds the projectile still, damages living
 * entities nearby and removes the projectile at 40 ticks. An arrow with a pierce level above zero
 * selects the larger variant, with radius 8 and four rings; anything else uses radius 5 and three
 * rings, for both the particles and the hit cylinder. Damage equals the arrow's base damage, and
 * its type depends on whether the owner is a player.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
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
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class MultiSlashTickProcedure {
	/**
	 * Called every tick with the effect centre (x, y, z) and the projectile; its tickCount drives
	 * every timed step below.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		Vec3 DirectionVec = Vec3.ZERO;
		double randomDpitch = 0;
		double randomDyaw = 0;
		// tickCount equals 1 only once, so the opening sound plays a single time.
		if (immediatesourceentity.tickCount == 1) {
			// On the server, playSound with a null player broadcasts to nearby clients; on the
			// client, playLocalSound is heard only locally. Each call draws its pitch from a fresh
			// RandomSource in 0.9 to 1.1.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:multislash")), SoundSource.PLAYERS, (float) 1, (float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1));
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:multislash")), SoundSource.PLAYERS, (float) 1, (float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1), false);
				}
			}
		}
		// Splash on ticks 5, 10, 15 … 40; tick 10 also passes the even check below, so both sounds
		// play.
		if (immediatesourceentity.tickCount % 5 == 0) {
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.splash")), SoundSource.PLAYERS, (float) 1, (float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1));
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.splash")), SoundSource.PLAYERS, (float) 1, (float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1), false);
				}
			}
		}
		// Bubble pop on every even tick.
		if (immediatesourceentity.tickCount % 2 == 0) {
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.bubble_column.bubble_pop")), SoundSource.PLAYERS, (float) 1, (float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1));
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.bubble_column.bubble_pop")), SoundSource.PLAYERS, (float) 1, (float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1), false);
				}
			}
		}
		// Entities that are not arrows count as pierce level 0 and take the smaller branch.
		if ((immediatesourceentity instanceof AbstractArrow _entPierce ? _entPierce.getPierceLevel() : 0) > 0) {
			for (int index0 = 0; index0 < (int) (4); index0++) {
				// Each ring starts level (pitch 0) at a random yaw in -180 to 180 degrees.
				DirectionVec = Vec3.directionFromRotation(0, (float) Mth.nextDouble(RandomSource.create(), -180, 180));
				// Per-ring step sizes in -1 to 1 degrees, fixed for the ring's 150 steps, so each
				// ring curves steadily and turns at most 150 degrees.
				randomDpitch = Mth.nextDouble(RandomSource.create(), -1, 1);
				randomDyaw = Mth.nextDouble(RandomSource.create(), -1, 1);
				for (int index1 = 0; index1 < (int) (150); index1++) {
					// Recovers pitch as -asin(y) and yaw as acos of the horizontal z component,
					// negated when x is non-negative to match the yaw sign, then adds the steps.
					// Example: (0, 0, 1) gives pitch 0 and yaw 0, and the next vector uses pitch
					// randomDpitch and yaw randomDyaw.
					DirectionVec = Vec3.directionFromRotation((float) (-Math.toDegrees(Math.asin(DirectionVec.normalize().y())) + randomDpitch), (float) (Math.toDegrees(Math.acos(new Vec3(DirectionVec.x(), DirectionVec.y(), DirectionVec.z()).multiply(1, 0, 1).normalize().z())) * (DirectionVec.x() >= 0 ? -1 : 1) + randomDyaw));
					// Particles are sent only from a ServerLevel, at the centre plus 8 times the
					// unit direction, so the points lie on a sphere of radius 8.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.BUBBLE_POP, x + 8 * DirectionVec.x(), y + 8 * DirectionVec.y(), z + 8 * DirectionVec.z(), 1, 0, 0, 0, 0);
					// About one point in five also gets a drip particle.
					if (Math.random() < 0.20000000298023224) {
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.DRIPPING_WATER, x + 8 * DirectionVec.x(), y + 8 * DirectionVec.y(), z + 8 * DirectionVec.z(), 1, 0, 0, 0, 0);
					}
				}
			}
		} else {
			// Smaller variant: three rings on a sphere of radius 5.
			for (int index2 = 0; index2 < (int) (3); index2++) {
				DirectionVec = Vec3.directionFromRotation(0, (float) Mth.nextDouble(RandomSource.create(), -180, 180));
				randomDpitch = Mth.nextDouble(RandomSource.create(), -1, 1);
				randomDyaw = Mth.nextDouble(RandomSource.create(), -1, 1);
				for (int index3 = 0; index3 < (int) (150); index3++) {
					DirectionVec = Vec3.directionFromRotation((float) (-Math.toDegrees(Math.asin(DirectionVec.normalize().y())) + randomDpitch), (float) (Math.toDegrees(Math.acos(new Vec3(DirectionVec.x(), DirectionVec.y(), DirectionVec.z()).multiply(1, 0, 1).normalize().z())) * (DirectionVec.x() >= 0 ? -1 : 1) + randomDyaw));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.BUBBLE_POP, x + 5 * DirectionVec.x(), y + 5 * DirectionVec.y(), z + 5 * DirectionVec.z(), 1, 0, 0, 0, 0);
					if (Math.random() < 0.20000000298023224) {
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.DRIPPING_WATER, x + 5 * DirectionVec.x(), y + 5 * DirectionVec.y(), z + 5 * DirectionVec.z(), 1, 0, 0, 0, 0);
					}
				}
			}
		}
		// With no physics and zero velocity, the projectile stays where it is for its whole life.
		immediatesourceentity.noPhysics = true;
		{
			Vec3 _vec = immediatesourceentity.getDeltaMovement().scale(0);
			immediatesourceentity.setDeltaMovement(_vec);
		}
		// Searches a cube that extends 16 blocks from the centre along each axis, sorted nearest
		// first; the sort only changes the order of hits.
		List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(new Vec3(x, y, z), new Vec3(x, y, z)).inflate(16), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(new Vec3(x, y, z)))).toList();
		for (Entity entityiterator : _entfound) {
			if ((immediatesourceentity instanceof AbstractArrow _entPierce ? _entPierce.getPierceLevel() : 0) > 0) {
				// Skips non-living entities, creative-mode players and the projectile's owner. The
				// owner is null for projectiles that are not traceable.
				if (!(entityiterator instanceof LivingEntity) || getEntityGameType(entityiterator) == GameType.CREATIVE || (entityiterator == (immediatesourceentity instanceof TraceableEntity _tRcEnt ? _tRcEnt.getOwner() : null)))
					continue;
				// Cylinder test: the horizontal distance must be at most 8 plus half the entity's
				// width, and its centre height within 8 plus half its height of y. Example: width
				// 0.6 at 8.2 blocks gives a limit of 8.3, so it is hit.
				if (Math.sqrt(Math.pow(entityiterator.getX() - x, 2) + Math.pow(entityiterator.getZ() - z, 2)) <= 8 + 0.5 * entityiterator.getBbWidth() && Math.abs(entityiterator.getY() + 0.5 * entityiterator.getBbHeight() - y) <= 8 + 0.5 * entityiterator.getBbHeight()) {
					// A player owner gives PLAYER_ATTACK; any other owner, or none, gives
					// MOB_ATTACK. Either way the owner is credited as the attacker.
					if ((immediatesourceentity instanceof TraceableEntity _traceable ? _traceable.getOwner() : null) instanceof Player) {
						// Only when hurt reports that the damage landed is velocity cut to 1%,
						// which leaves the target nearly still; base damage is 0 for projectiles
						// that are not arrows.
						if (entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), (immediatesourceentity instanceof TraceableEntity _tRcEnt ? _tRcEnt.getOwner() : null)), (float) (immediatesourceentity instanceof AbstractArrow _arrow ? _arrow.getBaseDamage() : 0))) {
							{
								Vec3 _vec = entityiterator.getDeltaMovement().scale(0.01);
								entityiterator.setDeltaMovement(_vec);
							}
						}
					} else {
						if (entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), (immediatesourceentity instanceof TraceableEntity _tRcEnt ? _tRcEnt.getOwner() : null)), (float) (immediatesourceentity instanceof AbstractArrow _arrow ? _arrow.getBaseDamage() : 0))) {
							{
								Vec3 _vec = entityiterator.getDeltaMovement().scale(0.01);
								entityiterator.setDeltaMovement(_vec);
							}
						}
					}
				}
			} else {
				// The same exclusions as in the larger variant.
				if (!(entityiterator instanceof LivingEntity) || getEntityGameType(entityiterator) == GameType.CREATIVE || (entityiterator == (immediatesourceentity instanceof TraceableEntity _tRcEnt ? _tRcEnt.getOwner() : null)))
					continue;
				// Radius 5 cylinder. Example: a target 1.8 tall is hit if its centre is within 5.9
				// blocks of y vertically.
				if (Math.sqrt(Math.pow(entityiterator.getX() - x, 2) + Math.pow(entityiterator.getZ() - z, 2)) <= 5 + 0.5 * entityiterator.getBbWidth() && Math.abs(entityiterator.getY() + 0.5 * entityiterator.getBbHeight() - y) <= 5 + 0.5 * entityiterator.getBbHeight()) {
					if ((immediatesourceentity instanceof TraceableEntity _traceable ? _traceable.getOwner() : null) instanceof Player) {
						if (entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), (immediatesourceentity instanceof TraceableEntity _tRcEnt ? _tRcEnt.getOwner() : null)), (float) (immediatesourceentity instanceof AbstractArrow _arrow ? _arrow.getBaseDamage() : 0))) {
							{
								Vec3 _vec = entityiterator.getDeltaMovement().scale(0.01);
								entityiterator.setDeltaMovement(_vec);
							}
						}
					} else {
						if (entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), (immediatesourceentity instanceof TraceableEntity _tRcEnt ? _tRcEnt.getOwner() : null)), (float) (immediatesourceentity instanceof AbstractArrow _arrow ? _arrow.getBaseDamage() : 0))) {
							{
								Vec3 _vec = entityiterator.getDeltaMovement().scale(0.01);
								entityiterator.setDeltaMovement(_vec);
							}
						}
					}
				}
			}
		}
		// Removed only on the server once 40 ticks have passed.
		if (immediatesourceentity.tickCount >= 40) {
			if (!immediatesourceentity.level().isClientSide()) {
				immediatesourceentity.discard();
			}
		}
	}

	/**
	 * Server players report their game mode directly; client players are looked up in the
	 * connection's player list, giving null if absent. Non-players give null, so they never count
	 * as CREATIVE.
	 */
	private static GameType getEntityGameType(Entity entity) {
		if (entity instanceof ServerPlayer _serverPlayer) {
			return _serverPlayer.gameMode.getGameModeForPlayer();
		} else if (entity instanceof Player _player && _player.level().isClientSide()) {
			PlayerInfo playerinfo = Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId());
			return playerinfo != null ? playerinfo.getGameMode() : null;
		}
		return null;
	}
}
