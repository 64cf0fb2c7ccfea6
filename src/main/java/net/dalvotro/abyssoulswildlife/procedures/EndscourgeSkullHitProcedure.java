/*
 * Resolves a skull's impact at (x, y, z) in waves. First it deals an immediate explosion-typed
 * blast within about 5 blocks, plays a sound, shows particles and shakes the screen. Through
 * queueServerWork it then shows an end-flame ring of radius 8 at random delays of 1–40 ticks, and
 * at tick 40 it explodes that ring and hits the band 5–12 blocks out. Only when the skull's owner
 * is an EndscourgePliosaurusEntity, a third wave follows: a flame ring of radius 16 during ticks
 * 41–80, then a blast at tick 80 over the band 12–20. The skull is discarded on the server at the
 * end of the call, while the queued tasks run later from the captured world and coordinates.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.dalvotro.abyssoulswildlife.AbyssoulsWildlifeMod;
import net.dalvotro.abyssoulswildlife.client.ScreenShakeHandler;
import net.dalvotro.abyssoulswildlife.entity.EndscourgePliosaurusEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModParticleTypes;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class EndscourgeSkullHitProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		{
			// The 16-block box only gathers candidates, and the test below narrows them to about 5
			// blocks. Sorting by distance only sets the order in which entities are hit.
			Vec3 _center = new Vec3(x, y, z);
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(16.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// This is a vertical cylinder around the impact. Horizontal distance to the
				// entity's feet must be at most 5 plus half its width, and its mid-height must lie
				// within 5 plus half its height of y. For a 0.6-wide, 1.8-tall entity the limits
				// are 5.3 and 5.9. The owner is spared. With no owner the comparison is against
				// null, so every living entity in range is hit.
				if ((entityiterator instanceof LivingEntity) && ((entityiterator != (immediatesourceentity instanceof TraceableEntity _ent ? _ent.getOwner() : null))
						&& (new Vec3((entityiterator.getX()) - (x), 0.0, (entityiterator.getZ()) - (z)).length() <= 5 + 0.5 * entityiterator.getBbWidth())
						&& (Math.abs(((entityiterator.getY()) + entityiterator.getBbHeight() * 0.5) - (y)) <= 5 + entityiterator.getBbHeight() * 0.5))) {
					// Each entity takes 20 explosion damage, with the skull as the direct source
					// and its owner as the causing entity.
					entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.EXPLOSION), immediatesourceentity, immediatesourceentity instanceof TraceableEntity _ent ? _ent.getOwner() : null), 20);
					entityiterator.push(0, 1.3, 0);
				}
			}
		}
		// The server plays the sound for everyone nearby, because the excluded player is null. On
		// the client the sound only plays locally.
		if (world instanceof Level _level) {
			if (!_level.isClientSide()) {
				_level.playSound(null, BlockPos.containing(x, y, z),
						BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.explode")), SoundSource.BLOCKS, 2, 1);
			} else {
				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.explode")), SoundSource.BLOCKS, 2, 1, false);
			}
		}
		// Particles go to each player separately with the long-distance flag set, so they show
		// even when the player is far away.
		for (Entity entityiterator : new ArrayList<>(world.players())) {
			if (world instanceof ServerLevel _level && entityiterator instanceof ServerPlayer _serverPlayer)
				_level.sendParticles(_serverPlayer, ParticleTypes.EXPLOSION, true, x, y + 1, z, (int) 5, 1.5, 1.5, 1.5, 0.2);
		}
		ScreenShakeHandler.applyShake(4, 14, x, y, z, 50);
		// Forty tasks are queued, each with a delay drawn inclusively from 1–40 and using a fresh
		// RandomSource. Each task redraws the whole ring, so the ring keeps reappearing across
		// that span.
		for (int index0 = 0; index0 < 40; index0++) {
			AbyssoulsWildlifeMod
					.queueServerWork((int) (Mth.nextInt(RandomSource.create(), 1, 40)), () -> {
						// The grid is 3 by 47 by 47. For index1 = ±1 the vertical term is already
						// 1, so only the centre column passes, at a distance of 1, and the ring
						// test rejects it. In practice only the layer at y contributes.
						for (int index1 = -1; index1 <= 1; index1++) {
							for (int index2 = -23; index2 <= 23; index2++) {
								for (int index3 = -23; index3 <= 23; index3++) {
									// This keeps points inside an ellipsoid with a horizontal
									// semi-axis of 23 and a vertical one of 1. It bounds the
									// search before the ring test below.
									double distanceSq = ((index2 * index2) / (23D * 23D)) + ((index1 * index1) / (1D * 1D)) + ((index3 * index3) / (23D * 23D));
									if (distanceSq <= 1.0) {
										{
											Vec3 _center = new Vec3(x, y, z);
											Vec3 _posTo = new Vec3((x + index2), (y + index1), (z + index3));
											// only points on a thin ring about 8 blocks from the impact
											if ((Math.abs(_center.distanceTo(_posTo) - 8) <= 0.7)) {
												for (Entity entityiterator : new ArrayList<>(world.players())) {
													if (world instanceof ServerLevel _level && entityiterator instanceof ServerPlayer _serverPlayer)
														_level.sendParticles(_serverPlayer, AbyssoulsWildlifeModParticleTypes.END_FLAME.get(), true, (x + index2), (y + index1 + 1), (z + index3), (int) 5, 1.0, 1.0, 1.0, 0.2);
												}
											}
										}
									}
								}
							}
						}
					});
		}
		// Fires at tick 40, after every random ring draw from the first wave has run.
		AbyssoulsWildlifeMod.queueServerWork(40, () -> {
			ScreenShakeHandler.applyShake(4, 14, x, y, z, 50);
			for (int index4 = -1; index4 <= 1; index4++) {
				for (int index5 = -23; index5 <= 23; index5++) {
					for (int index6 = -23; index6 <= 23; index6++) {
						double distanceSq = ((index5 * index5) / (23D * 23D)) + ((index4 * index4) / (1D * 1D)) + ((index6 * index6) / (23D * 23D));
						if (distanceSq <= 1.0) {
							{
								Vec3 _center = new Vec3(x, y, z);
								Vec3 _posTo = new Vec3((x + index5), (y + index4), (z + index6));
								// Every point on the ring gets explosion particles and its own
								// explosion sound, so one blast plays many sounds.
								if ((Math.abs(_center.distanceTo(_posTo) - 8) <= 0.7)) {
									for (Entity entityiterator : new ArrayList<>(world.players())) {
										if (world instanceof ServerLevel _level && entityiterator instanceof ServerPlayer _serverPlayer)
											_level.sendParticles(_serverPlayer, ParticleTypes.EXPLOSION, true, (x + index5), (y + index4 + 1), (z + index6), (int) 5, 1.5, 1.5, 1.5, 0.2);
									}
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x + index5, y + index4, z + index6),
													BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.explode")), SoundSource.BLOCKS, 2, 1);
										} else {
											_level.playLocalSound(x + index5, y + index4, z + index6, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.explode")), SoundSource.BLOCKS, 2, 1,
													false);
										}
									}
								}
							}
						}
					}
				}
			}
			{
				Vec3 _center = new Vec3(x, y, z);
				// The 24-block box covers the 12-block band tested below.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(24.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
						.toList();
				for (Entity entityiterator : _entfound) {
					// The lower bound leaves out entities inside about 5 blocks, which the first
					// blast already covered. A 0.6-wide mob 8 blocks out passes, since 8 ≥ 5.3 and
					// 8 ≤ 12.3. The test is the same kind of cylinder as the first blast, widened
					// into a ring.
					if ((entityiterator instanceof LivingEntity) && ((entityiterator != (immediatesourceentity instanceof TraceableEntity _ent ? _ent.getOwner() : null))
							&& (new Vec3((entityiterator.getX()) - (x), 0.0, (entityiterator.getZ()) - (z)).length() >= 5 + 0.5 * entityiterator.getBbWidth())
							&& (new Vec3((entityiterator.getX()) - (x), 0.0, (entityiterator.getZ()) - (z)).length() <= 12 + 0.5 * entityiterator.getBbWidth())
							&& (Math.abs(((entityiterator.getY()) + entityiterator.getBbHeight() * 0.5) - (y)) <= 5 + entityiterator.getBbHeight() * 0.5))) {
						entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.EXPLOSION), immediatesourceentity, immediatesourceentity instanceof TraceableEntity _ent ? _ent.getOwner() : null), 20);
						// The lift here is 1, smaller than the 1.3 of the first blast.
						entityiterator.push(0, 1, 0);
					}
				}
			}
		});
		// Only skulls owned by a pliosaurus get the larger third wave.
		if ((immediatesourceentity instanceof TraceableEntity _ent ? _ent.getOwner() : null) instanceof EndscourgePliosaurusEntity) {
			for (int index7 = 0; index7 < 40; index7++) {
				AbyssoulsWildlifeMod
						.queueServerWork((int) (Mth.nextInt(RandomSource.create(), 41, 80)), () -> {
							for (int index8 = -1; index8 <= 1; index8++) {
								// Here the grid is 3 by 95 by 95 with a horizontal semi-axis of
								// 47. Again only the middle layer can reach the ring.
								for (int index9 = -47; index9 <= 47; index9++) {
									for (int index10 = -47; index10 <= 47; index10++) {
										double distanceSq = ((index9 * index9) / (47D * 47D)) + ((index8 * index8) / (1D * 1D)) + ((index10 * index10) / (47D * 47D));
										if (distanceSq <= 1.0) {
											{
												Vec3 _center = new Vec3(x, y, z);
												Vec3 _posTo = new Vec3((x + index9), (y + index8), (z + index10));
												// only points on a thin ring about 16 blocks from the impact
												if ((Math.abs(_center.distanceTo(_posTo) - 16) <= 0.7)) {
													for (Entity entityiterator : new ArrayList<>(world.players())) {
														if (world instanceof ServerLevel _level && entityiterator instanceof ServerPlayer _serverPlayer)
															_level.sendParticles(_serverPlayer, AbyssoulsWildlifeModParticleTypes.END_FLAME.get(), true, (x + index9), (y + index8 + 1), (z + index10), (int) 5, 1.0, 1.0, 1.0, 0.2);
													}
												}
											}
										}
									}
								}
							}
						});
			}
			// Fires at tick 80, after every draw of the radius-16 flame ring.
			AbyssoulsWildlifeMod.queueServerWork(80, () -> {
				ScreenShakeHandler.applyShake(4, 14, x, y, z, 50);
				for (int index11 = -1; index11 <= 1; index11++) {
					for (int index12 = -47; index12 <= 47; index12++) {
						for (int index13 = -47; index13 <= 47; index13++) {
							double distanceSq = ((index12 * index12) / (47D * 47D)) + ((index11 * index11) / (1D * 1D)) + ((index13 * index13) / (47D * 47D));
							if (distanceSq <= 1.0) {
								{
									Vec3 _center = new Vec3(x, y, z);
									Vec3 _posTo = new Vec3((x + index12), (y + index11), (z + index13));
									// This keeps ring points between 15.3 and 16.7 blocks from the
									// impact.
									if ((Math.abs(_center.distanceTo(_posTo) - 16) <= 0.7)) {
										for (Entity entityiterator : new ArrayList<>(world.players())) {
											if (world instanceof ServerLevel _level && entityiterator instanceof ServerPlayer _serverPlayer)
												_level.sendParticles(_serverPlayer, ParticleTypes.EXPLOSION, true, (x + index12), (y + index11 + 1), (z + index13), (int) 5, 1.5, 1.5, 1.5, 0.2);
										}
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x + index12, y + index11, z + index13),
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.explode")), SoundSource.BLOCKS, 2, 1);
											} else {
												_level.playLocalSound(x + index12, y + index11, z + index13, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.explode")), SoundSource.BLOCKS, 2, 1,
														false);
											}
										}
									}
								}
							}
						}
					}
				}
				{
					Vec3 _center = new Vec3(x, y, z);
					// The 32-block box covers the band of 12–20 blocks plus the entity's half
					// width tested below.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(32.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
							.toList();
					for (Entity entityiterator : _entfound) {
						// The inner bound of 12 starts where the tick-40 band ended, so each wave
						// hits a ring further out.
						if ((entityiterator instanceof LivingEntity) && ((entityiterator != (immediatesourceentity instanceof TraceableEntity _ent ? _ent.getOwner() : null))
								&& (new Vec3((entityiterator.getX()) - (x), 0.0, (entityiterator.getZ()) - (z)).length() >= 12 + 0.5 * entityiterator.getBbWidth())
								&& (new Vec3((entityiterator.getX()) - (x), 0.0, (entityiterator.getZ()) - (z)).length() <= 20 + 0.5 * entityiterator.getBbWidth())
								&& (Math.abs(((entityiterator.getY()) + entityiterator.getBbHeight() * 0.5) - (y)) <= 5 + entityiterator.getBbHeight() * 0.5))) {
							entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.EXPLOSION), immediatesourceentity, immediatesourceentity instanceof TraceableEntity _ent ? _ent.getOwner() : null), 20);
							entityiterator.push(0, 1, 0);
						}
					}
				}
			});
		}
		// The skull is removed at once on the server. The queued tasks still run because they hold
		// the world, the coordinates and the entity reference.
		if (!immediatesourceentity.level().isClientSide())
			immediatesourceentity.discard();
	}
}
