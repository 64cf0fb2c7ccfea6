/*
 * Runs each tick for a summoned thorn, in two phases keyed on its synced ground-tick counter.
 * While the counter is zero, the thorn falls invisibly at 0.6 blocks per tick until the block at
 * its position has a floor height, which starts the counter. Once counting, it is held still and
 * throws block dust from count 2 to 25. It plays its sound at 20, and at 25 it reappears, shakes
 * screens and strikes nearby non-creative living entities other than its owner. It is removed at
 * count 65, or after 100 ticks if it never landed.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import java.util.Comparator;

import net.dalvotro.abyssoulswildlife.client.ScreenShakeHandler;
import net.dalvotro.abyssoulswildlife.entity.SummonedThornEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ThornTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// With noPhysics set, terrain does not stop the fall, so landing is detected through the
		// floor-height check in the falling branch instead.
		entity.noPhysics = true;
		if ((entity instanceof SummonedThornEntity _datEntI ? _datEntI.getEntityData().get(SummonedThornEntity.DATA_OnGroundTick) : 0) > 0) {
			entity.setDeltaMovement(new Vec3(0, 0, 0));
			// The counter grows by one each call once it is nonzero. The increment comes before
			// the checks below, so the first grounded call already sees 2.
			if (entity instanceof SummonedThornEntity _datEntSetI)
				_datEntSetI.getEntityData().set(SummonedThornEntity.DATA_OnGroundTick,
						(entity instanceof SummonedThornEntity _datEntI ? _datEntI.getEntityData().get(SummonedThornEntity.DATA_OnGroundTick) : 0) + 1);
			// The inclusive 2..25 window emits dust on 24 consecutive ticks, each with 25
			// particles of the block found at the thorn's position, 0.75 above it.
			if ((entity instanceof SummonedThornEntity _datEntI ? _datEntI.getEntityData().get(SummonedThornEntity.DATA_OnGroundTick) : 0) >= 2
					&& (entity instanceof SummonedThornEntity _datEntI ? _datEntI.getEntityData().get(SummonedThornEntity.DATA_OnGroundTick) : 0) <= 25) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, world.getBlockState(BlockPos.containing(x, y, z))), x, (y + 0.75), z, 25, 1, 0.25, 1,
							0.3);
				// At count 20 the server plays the sound to nearby players (a null player excludes
				// no one), while a client plays it only locally.
				if ((entity instanceof SummonedThornEntity _datEntI ? _datEntI.getEntityData().get(SummonedThornEntity.DATA_OnGroundTick) : 0) == 20) {
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:summon_thorn")), SoundSource.NEUTRAL, 3, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:summon_thorn")),
									SoundSource.NEUTRAL, 3, 1, false);
						}
					}
				}
			}
			if ((entity instanceof SummonedThornEntity _datEntI ? _datEntI.getEntityData().get(SummonedThornEntity.DATA_OnGroundTick) : 0) == 25) {
				entity.setInvisible(false);
				ScreenShakeHandler.applyShake(3, 24, x, y, z, 50);
				{
					final double _cx = x;
					final double _cy = y;
					final double _cz = z;
					// Candidates are all entities in a box reaching 24 blocks from the point,
					// sorted nearest first. The sort changes only the order of hits, not who is
					// hit.
					for (Entity entityiterator : world
							.getEntitiesOfClass(Entity.class,
									new AABB(new Vec3(_cx, _cy, _cz), new Vec3(_cx, _cy, _cz)).inflate(24), e -> true)
							.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_cx, _cy, _cz))).toList()) {
						// The owner is matched by entity id and spared. A non-thorn entity reads
						// owner id 0.
						if (((entity instanceof SummonedThornEntity _datEntI ? _datEntI.getEntityData().get(SummonedThornEntity.DATA_OwnerID) : 0) != (entityiterator.getId()))) {
							// getEntityGameType returns null for non-players, so the comparison
							// with CREATIVE is false and they are hit. Only players known to be in
							// creative are skipped.
							if (entityiterator instanceof LivingEntity && getEntityGameType(entityiterator) == GameType.CREATIVE == false) {
								// Hits need a horizontal distance within 2.5 plus half the
								// target's width. The target's vertical span must also overlap y
								// to y+8, tested as its centre lying within 4 plus its half-height
								// of y+4. Example: a 0.6-wide, 1.8-tall target standing at y has
								// its centre 3.1 from y+4, which is within 4.9, and it is hit up
								// to 2.8 blocks away horizontally.
								if (Math.sqrt(Math.pow(((entityiterator.getX()) - x), 2) + Math.pow(((entityiterator.getZ()) - z), 2)) <= ((2.5d) + ((entityiterator.getBbWidth()) * 0.5d))
										&& Math.abs((entityiterator.getY()) + ((entityiterator.getBbHeight()) * 0.5d) - (4.0 + y)) <= ((4.0d) + ((entityiterator.getBbHeight()) * 0.5d))) {
									if (world instanceof ServerLevel _level) {
										// The owner is looked up by id. A player owner makes the
										// damage a player attack and any other owner a mob attack.
										// Without a live owner the thorn itself is the source. The
										// amount is the thorn's ATTACK_DAMAGE attribute, or 0 when
										// it has none.
										Entity sourceentity = _level.getEntity((entity instanceof SummonedThornEntity _datEntI ? _datEntI.getEntityData().get(SummonedThornEntity.DATA_OwnerID) : 0));
										if (sourceentity != null) {
											if (sourceentity instanceof Player)
												entityiterator.hurt(
														new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), sourceentity),
														(float) ((entity instanceof LivingEntity _livEnt0 && _livEnt0.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
																? _livEnt0.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
																: 0));
											else
												entityiterator.hurt(
														new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), sourceentity),
														(float) ((entity instanceof LivingEntity _livEnt2 && _livEnt2.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
																? _livEnt2.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
																: 0));
										} else {
											entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
													(float) ((entity instanceof LivingEntity _livEnt4 && _livEnt4.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
															? _livEnt4.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
															: 0));
										}
									}
									// The upward push sits outside the server check, so it runs on
									// whichever side executes this procedure.
									entityiterator.push(0, 1, 0);
								}
							}
						}
					}
				}
			}
		} else {
			// The falling phase keeps the thorn hidden and moving straight down. It becomes
			// visible again only at count 25.
			entity.setInvisible(true);
			entity.setDeltaMovement(new Vec3(0, -0.6, 0));
			// A floor height above zero moves the counter from 0 to 1, so the next call takes the
			// grounded branch.
			if (world.getBlockFloorHeight(BlockPos.containing(x, y, z)) > 0) {
				if (entity instanceof SummonedThornEntity _datEntSetI)
					_datEntSetI.getEntityData().set(SummonedThornEntity.DATA_OnGroundTick,
							(entity instanceof SummonedThornEntity _datEntI ? _datEntI.getEntityData().get(SummonedThornEntity.DATA_OnGroundTick) : 0) + 1);
			}
		}
		// The 100-tick limit applies only to a thorn still falling. A landed one lives until count
		// 65, which is 40 ticks after the strike. Discarding happens on the server only.
		if (((entity.tickCount >= 100 && (entity instanceof SummonedThornEntity _datEntI ? _datEntI.getEntityData().get(SummonedThornEntity.DATA_OnGroundTick) : 0) < 1)
				|| (entity instanceof SummonedThornEntity _datEntI ? _datEntI.getEntityData().get(SummonedThornEntity.DATA_OnGroundTick) : 0) >= 65)) {
			if (!entity.level().isClientSide())
				entity.discard();
		}
	}

	/**
	 * Resolves a game mode from the server player's game mode, or on a client from the
	 * connection's player list. It returns null for non-players or when no list entry exists.
	 */
	private static GameType getEntityGameType(Entity entity) {
		if (entity instanceof ServerPlayer _serverPlayer)
			return _serverPlayer.gameMode.getGameModeForPlayer();
		else if (entity instanceof Player _player && _player.level().isClientSide()) {
			PlayerInfo _playerinfo = Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId());
			if (_playerinfo != null)
				return _playerinfo.getGameMode();
		}
		return null;
	}
}
