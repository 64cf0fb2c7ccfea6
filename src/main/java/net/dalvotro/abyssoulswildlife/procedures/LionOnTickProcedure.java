/*
 * Runs one tick of combat and upkeep for a lion mob, driven by three synced entity-data values on
 * AfricanLionEntity: CurrentAction names the move in progress, ActionTime counts its remaining
 * ticks, and DodgeCooldown counts down on its own. With a valid target, an idle lion (ActionTime
 * at zero) may roar, bites or claws when in reach, or starts a leap from mid range. The leap then
 * plays out over the following ticks as ActionTime falls. Without a target the countdown still
 * runs, and a tame lion slowly regains health. The stay rule for tame lions and the dodge cooldown
 * are handled after both branches on every call.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import java.util.Comparator;

import net.dalvotro.abyssoulswildlife.AbyssoulsWildlifeMod;
import net.dalvotro.abyssoulswildlife.client.ScreenShakeHandler;
import net.dalvotro.abyssoulswildlife.entity.AfricanLionEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModParticleTypes;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class LionOnTickProcedure {
	/**
	 * Expects x, y, z to be the lion's own position, because sounds, particles and every distance
	 * check measure from them rather than from entity.getX(). For an entity that is not an
	 * AfricanLionEntity, every data read falls back to 0 or an empty string, so such an entity is
	 * treated as idle on every tick.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The target is read fresh from getTarget() at each use below, and every use sits inside
		// this branch, where it was non-null at this check.
		if (!((entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null) == null)) {
			// Keeps the target only if it is not a Creeper and, for a tame lion, its owner differs
			// from the lion's owner. A target that is not a TamableAnimal counts as having a null
			// owner, so it is kept whenever the lion has an owner.
			if (!((entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null) instanceof Creeper)
					&& (!(entity instanceof TamableAnimal _tamIsTamA0 && _tamIsTamA0.isTame()) || (((entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null) instanceof TamableAnimal _tamGetOwnB1 ? _tamGetOwnB1.getOwner() : null) != (entity instanceof TamableAnimal _tamGetOwn ? _tamGetOwn.getOwner() : null)))) {
				// A positive ActionTime means a move is still running, so no new move is chosen
				// this tick.
				if ((entity instanceof AfricanLionEntity ? ((int) entity.getEntityData().get(AfricanLionEntity.DATA_ActionTime)) : 0) > 0) {
					// Decrementing first means the leap windows below test the reduced value: a
					// leap set to 30 reads 29 on its next tick and reaches 20, the jump tick, on
					// the tenth.
					if (entity instanceof AfricanLionEntity _datEntSetS)
						_datEntSetS.getEntityData().set(AfricanLionEntity.DATA_ActionTime, (entity instanceof AfricanLionEntity ? ((int) entity.getEntityData().get(AfricanLionEntity.DATA_ActionTime)) : 0) - 1);
					// Roar and leap hold the lion in place by stopping its path each tick, while
					// bite and claw let it keep moving.
					if (!((entity instanceof AfricanLionEntity ? (String) entity.getEntityData().get(AfricanLionEntity.DATA_CurrentAction) : "")).equals("bite")
							&& !((entity instanceof AfricanLionEntity ? (String) entity.getEntityData().get(AfricanLionEntity.DATA_CurrentAction) : "")).equals("claw")
							&& !((entity instanceof AfricanLionEntity ? (String) entity.getEntityData().get(AfricanLionEntity.DATA_CurrentAction) : "")).equals("free")) {
						if (entity instanceof Mob _mobEntity)
							_mobEntity.getNavigation().stop();
					}
					// Leap: face the target while winding up, jump at tick 20, then deal double damage on contact
					if (entity.isAlive() && ((entity instanceof AfricanLionEntity ? (String) entity.getEntityData().get(AfricanLionEntity.DATA_CurrentAction) : "")).equals("leap")) {
						// Turns toward the target's eye height on each tick from 29 down to 20, so
						// the push at 20 follows the latest facing.
						if ((entity instanceof AfricanLionEntity ? ((int) entity.getEntityData().get(AfricanLionEntity.DATA_ActionTime)) : 0) <= 30
								&& (entity instanceof AfricanLionEntity ? ((int) entity.getEntityData().get(AfricanLionEntity.DATA_ActionTime)) : 0) >= 20) {
							entity.lookAt(EntityAnchorArgument.Anchor.EYES,
									new Vec3((entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getX(), (entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getY() + (entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getEyeHeight(),
											(entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getZ()));
						}
						// Jump tick. A baby roars at pitch 0.6 to 0.8 and an adult at 0.9 to 1.1,
						// both at volume 1.6. The server broadcasts the sound to nearby players,
						// while a client plays it only locally.
						if ((entity instanceof AfricanLionEntity ? ((int) entity.getEntityData().get(AfricanLionEntity.DATA_ActionTime)) : 0) == 20) {
							if (((entity instanceof LivingEntity _livEnt151 && _livEnt151.isBaby()))) {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), (SoundEvent) (BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:lion_roar"))), SoundSource.HOSTILE, 1.6f,
												(float) Mth.nextDouble(RandomSource.create(), 0.6, 0.8));
									} else {
										_level.playLocalSound(x, y, z, (SoundEvent) (BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:lion_roar"))), SoundSource.HOSTILE, 1.6f,
												(float) Mth.nextDouble(RandomSource.create(), 0.6, 0.8), false);
									}
								}
							} else {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), (SoundEvent) (BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:lion_roar"))), SoundSource.HOSTILE, 1.6f,
												(float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1));
									} else {
										_level.playLocalSound(x, y, z, (SoundEvent) (BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:lion_roar"))), SoundSource.HOSTILE, 1.6f,
												(float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1), false);
									}
								}
							}
							// The push doubles the horizontal parts of the look vector and adds a
							// fixed 0.7 upward. Looking level along +X gives a push of (2, 0.7,
							// 0).
							entity.push(entity.getLookAngle().x * 2, 0.7, entity.getLookAngle().z * 2);
						}
						// Contact window, checked on every tick from 18 down to 12. The target's
						// feet must lie within 2.3 blocks plus half its width horizontally, and
						// its mid-height within 1.3 plus half its height of the lion's y. Damage
						// is twice the ATTACK_DAMAGE attribute, or 0 without one, so an attack
						// damage of 6 hits for 12.
						if ((entity instanceof AfricanLionEntity ? ((int) entity.getEntityData().get(AfricanLionEntity.DATA_ActionTime)) : 0) <= 18
								&& (entity instanceof AfricanLionEntity ? ((int) entity.getEntityData().get(AfricanLionEntity.DATA_ActionTime)) : 0) >= 12
								&& Math.sqrt(Math.pow((entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getX() - x, 2) + Math.pow((entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getZ() - z, 2)) <= 2.3
										+ 0.5 * (entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getBbWidth()
								&& Math.abs((entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getY() + 0.5 * (entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getBbHeight() - y) <= 1.3
										+ 0.5 * (entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getBbHeight()) {
							(entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
									(float) ((entity instanceof LivingEntity _livEnt173 && _livEnt173.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt173.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0) * 2));
						}
					}
				} else {
					// Idle: the action is reset to free on each tick and may then be replaced by
					// roar, bite, claw or leap further down in this same tick, with a later choice
					// overwriting an earlier one.
					if (entity instanceof AfricanLionEntity _datEntSetS)
						_datEntSetS.getEntityData().set(AfricanLionEntity.DATA_CurrentAction, "free");
					// About a 1 in 120 chance per idle tick. ActionTime becomes 20, but the melee
					// and leap checks after this block can still overwrite the action in the same
					// tick. A roar therefore runs as a timed move only when neither of them fires.
					if (Math.random() < 0.008333333767950535) {
						if (entity instanceof AfricanLionEntity _datEntSetS)
							_datEntSetS.getEntityData().set(AfricanLionEntity.DATA_CurrentAction, "roar");
						if (entity instanceof AfricanLionEntity _datEntSetI)
							_datEntSetI.getEntityData().set(AfricanLionEntity.DATA_ActionTime, (int) (10 / 0.5));
						// Uses the same baby and adult pitch ranges as the roar at the leap's jump
						// tick.
						if (((entity instanceof LivingEntity _livEnt14 && _livEnt14.isBaby()))) {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), (SoundEvent) (BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:lion_roar"))), SoundSource.HOSTILE, 1.6f,
											(float) Mth.nextDouble(RandomSource.create(), 0.6, 0.8));
								} else {
									_level.playLocalSound(x, y, z, (SoundEvent) (BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:lion_roar"))), SoundSource.HOSTILE, 1.6f,
											(float) Mth.nextDouble(RandomSource.create(), 0.6, 0.8), false);
								}
							}
						} else {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), (SoundEvent) (BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:lion_roar"))), SoundSource.HOSTILE, 1.6f,
											(float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1));
								} else {
									_level.playLocalSound(x, y, z, (SoundEvent) (BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:lion_roar"))), SoundSource.HOSTILE, 1.6f,
											(float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1), false);
								}
							}
						}
						// Three roar particles are sent: one now and two queued after delays of 5
						// and 10. The queued ones keep x, y, z from this call but read the look
						// vector when they run, so they follow the lion's turning. Each is a
						// single particle 1.4 above y and one block along the look direction, with
						// no spread or speed.
						if (world instanceof ServerLevel _level)
							_level.sendParticles((SimpleParticleType) (AbyssoulsWildlifeModParticleTypes.ROAR.get()), x + entity.getLookAngle().x, y + 1.4, z + entity.getLookAngle().z, 1, 0, 0, 0, 0);
						AbyssoulsWildlifeMod.queueServerWork(5, () -> {
							if (world instanceof ServerLevel _level)
								_level.sendParticles((SimpleParticleType) (AbyssoulsWildlifeModParticleTypes.ROAR.get()), x + entity.getLookAngle().x, y + 1.4, z + entity.getLookAngle().z, 1, 0, 0, 0, 0);
						});
						AbyssoulsWildlifeMod.queueServerWork(10, () -> {
							if (world instanceof ServerLevel _level)
								_level.sendParticles((SimpleParticleType) (AbyssoulsWildlifeModParticleTypes.ROAR.get()), x + entity.getLookAngle().x, y + 1.4, z + entity.getLookAngle().z, 1, 0, 0, 0, 0);
						});
						// Not guarded by a side check, so it is called on whichever side runs this
						// tick.
						ScreenShakeHandler.applyShake(2, 12, x, y, z, 24);
						// Gives Strength I (DAMAGE_BOOST, amplifier 0) for 300 ticks on the server
						// only. The lion lies inside its own 16-block box, so the loop below can
						// apply the effect to it a second time.
						if (entity.isAlive()) {
							if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 300, 0));
							entity.lookAt(EntityAnchorArgument.Anchor.EYES,
									new Vec3((entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getX(), (entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getY() + (entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getEyeHeight(),
											(entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getZ()));
							// Scans a box reaching 16 blocks from the position in each direction,
							// nearest first. The order does not change which entities are boosted,
							// since each one is tested on its own.
							Vec3 _center = new Vec3(x, y, z);
							for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(16), e -> true).stream()
									.sorted((Comparator<Entity>) (_entcnd1, _entcnd2) -> Double.compare(_entcnd1.distanceToSqr(_center), _entcnd2.distanceToSqr(_center))).toList()) {
								// A tame lion strengthens its owner and the owner's pets, a wild one strengthens other lions
								if (entity instanceof TamableAnimal _tamIsTamA4 && _tamIsTamA4.isTame()) {
									// The pet match requires a non-null lion owner, so a tame lion
									// with no owner boosts nobody here. The owner itself matches
									// through the first comparison.
									if (((entityiterator == (entity instanceof TamableAnimal _tamGetOwnC5 ? _tamGetOwnC5.getOwner() : null))
											|| ((entityiterator instanceof TamableAnimal _tamGetOwnC6 ? _tamGetOwnC6.getOwner() : null) == (entity instanceof TamableAnimal _tamGetOwnA7 ? _tamGetOwnA7.getOwner() : null)
													&& (entity instanceof TamableAnimal _tamGetOwnA8 ? _tamGetOwnA8.getOwner() : null) != null))
											&& entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 300, 0));
								} else if (entityiterator instanceof AfricanLionEntity && entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
									_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 300, 0));
								}
							}
						}
					}
					// Melee reach requires the target's feet within 2.5 blocks plus half its width
					// horizontally, and its mid-height within 1 plus half its height of the lion's
					// y. A target 0.6 wide and 1.8 tall is in reach up to 2.8 blocks away, while
					// its mid-height lies within 1.9 of y.
					if (Math.sqrt(Math.pow((entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getX() - x, 2) + Math.pow((entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getZ() - z, 2)) <= 2.5
							+ 0.5 * (entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getBbWidth()
									&& Math.abs((entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getY() + 0.5 * (entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getBbHeight() - y) <= 1
											+ 0.5 * (entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getBbHeight()) {
						// Bite and claw differ only in the action name. Both last 13 ticks, play
						// the attack sound and deal the plain ATTACK_DAMAGE value at once.
						if (Math.random() < 0.5) {
							if (entity instanceof AfricanLionEntity _datEntSetS)
								_datEntSetS.getEntityData().set(AfricanLionEntity.DATA_CurrentAction, "bite");
							if (entity instanceof AfricanLionEntity _datEntSetI)
								_datEntSetI.getEntityData().set(AfricanLionEntity.DATA_ActionTime, 13);
							if (((entity instanceof LivingEntity _livEnt70 && _livEnt70.isBaby()))) {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), (SoundEvent) (BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:lion_attack"))), SoundSource.HOSTILE, 1.6f,
												(float) Mth.nextDouble(RandomSource.create(), 0.6, 0.8));
									} else {
										_level.playLocalSound(x, y, z, (SoundEvent) (BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:lion_attack"))), SoundSource.HOSTILE, 1.6f,
												(float) Mth.nextDouble(RandomSource.create(), 0.6, 0.8), false);
									}
								}
							} else {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), (SoundEvent) (BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:lion_attack"))), SoundSource.HOSTILE, 1.6f,
												(float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1));
									} else {
										_level.playLocalSound(x, y, z, (SoundEvent) (BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:lion_attack"))), SoundSource.HOSTILE, 1.6f,
												(float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1), false);
									}
								}
							}
							// Damage lands in the tick the move starts. The remaining 13 ticks
							// only keep new moves from being chosen.
							if (entity.isAlive()) {
								(entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
										(float) ((entity instanceof LivingEntity _livEnt76 && _livEnt76.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt76.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0)));
								entity.lookAt(EntityAnchorArgument.Anchor.EYES,
										new Vec3((entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getX(), (entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getY() + (entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getEyeHeight(),
												(entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getZ()));
							}
						} else {
							if (entity instanceof AfricanLionEntity _datEntSetS)
								_datEntSetS.getEntityData().set(AfricanLionEntity.DATA_CurrentAction, "claw");
							if (entity instanceof AfricanLionEntity _datEntSetI)
								_datEntSetI.getEntityData().set(AfricanLionEntity.DATA_ActionTime, 13);
							if (((entity instanceof LivingEntity _livEnt91 && _livEnt91.isBaby()))) {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), (SoundEvent) (BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:lion_attack"))), SoundSource.HOSTILE, 1.6f,
												(float) Mth.nextDouble(RandomSource.create(), 0.6, 0.8));
									} else {
										_level.playLocalSound(x, y, z, (SoundEvent) (BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:lion_attack"))), SoundSource.HOSTILE, 1.6f,
												(float) Mth.nextDouble(RandomSource.create(), 0.6, 0.8), false);
									}
								}
							} else {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), (SoundEvent) (BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:lion_attack"))), SoundSource.HOSTILE, 1.6f,
												(float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1));
									} else {
										_level.playLocalSound(x, y, z, (SoundEvent) (BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:lion_attack"))), SoundSource.HOSTILE, 1.6f,
												(float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1), false);
									}
								}
							}
							if (entity.isAlive()) {
								(entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
										(float) ((entity instanceof LivingEntity _livEnt97 && _livEnt97.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt97.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0)));
								entity.lookAt(EntityAnchorArgument.Anchor.EYES,
										new Vec3((entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getX(), (entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getY() + (entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getEyeHeight(),
												(entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getZ()));
							}
						}
					} else if ((!(entity instanceof TamableAnimal _tamIsTamA3 && _tamIsTamA3.isTame())
							|| (entity instanceof TamableAnimal _tamIsTamA4 && _tamIsTamA4.isTame()) && !((entity instanceof AfricanLionEntity ? (String) entity.getEntityData().get(AfricanLionEntity.DATA_FollowState) : "")).equals("stay"))
							&& Math.random() < 0.1
							&& Math.sqrt(Math.pow((entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getX() - x, 2) + Math.pow((entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getZ() - z, 2)) >= 6
							&& (Math.sqrt(Math.pow((entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getX() - x, 2) + Math.pow((entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getZ() - z, 2)) <= 12
									+ 0.5 * (entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getBbWidth())
							&& Math.abs((entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getY() + 0.5 * (entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getBbHeight() - y) <= 3
									+ 0.5 * (entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null).getBbHeight()) {
						// Leap is chosen only outside melee reach, with a 1 in 10 chance per tick,
						// for a wild lion or a tame one not set to stay. The target's feet must be
						// 6 to 12 blocks plus half its width away horizontally, and its mid-height
						// within 3 plus half its height of y. Thirty ticks cover the wind-up, jump
						// and contact window handled above.
						if (entity instanceof AfricanLionEntity _datEntSetS)
							_datEntSetS.getEntityData().set(AfricanLionEntity.DATA_CurrentAction, "leap");
						if (entity instanceof AfricanLionEntity _datEntSetI)
							_datEntSetI.getEntityData().set(AfricanLionEntity.DATA_ActionTime, 30);
					}
				}
			} else {
				// Clearing the target sends the next tick into the no-target branch.
				if (entity instanceof Mob _mobEntity)
					_mobEntity.setTarget(null);
			}
		} else {
			// No target: a running move still counts down and keeps its navigation rule. A leap or
			// roar cut short by losing the target runs out its timer without any leap effects.
			if ((entity instanceof AfricanLionEntity ? ((int) entity.getEntityData().get(AfricanLionEntity.DATA_ActionTime)) : 0) > 0) {
				if (entity instanceof AfricanLionEntity _datEntSetS)
					_datEntSetS.getEntityData().set(AfricanLionEntity.DATA_ActionTime, (entity instanceof AfricanLionEntity ? ((int) entity.getEntityData().get(AfricanLionEntity.DATA_ActionTime)) : 0) - 1);
				if (!((entity instanceof AfricanLionEntity ? (String) entity.getEntityData().get(AfricanLionEntity.DATA_CurrentAction) : "")).equals("bite")
						&& !((entity instanceof AfricanLionEntity ? (String) entity.getEntityData().get(AfricanLionEntity.DATA_CurrentAction) : "")).equals("claw")
						&& !((entity instanceof AfricanLionEntity ? (String) entity.getEntityData().get(AfricanLionEntity.DATA_CurrentAction) : "")).equals("free")) {
					if (entity instanceof Mob _mobEntity)
						_mobEntity.getNavigation().stop();
				}
			} else {
				// Once the timer is spent, the action returns to free, matching the idle reset in
				// the target branch.
				if (entity instanceof AfricanLionEntity _datEntSetS)
					_datEntSetS.getEntityData().set(AfricanLionEntity.DATA_CurrentAction, "free");
			}
			// A tame, living lion without a target gains 1 health whenever its tickCount is a
			// multiple of 100.
			if (entity.tickCount % 100 == 0 && entity.isAlive()) {
				if ((entity instanceof TamableAnimal _tamIsTamA4 && _tamIsTamA4.isTame()) && (entity instanceof LivingEntity))
					((LivingEntity) entity).setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 1));
			}
		}
		// Applies with or without a target: a tame lion set to stay has its path stopped every
		// tick, overriding any movement started above.
		if (((entity instanceof TamableAnimal _tamIsTamA5 && _tamIsTamA5.isTame())) && ((entity instanceof AfricanLionEntity ? (String) entity.getEntityData().get(AfricanLionEntity.DATA_FollowState) : "").equals("stay"))) {
			if (entity instanceof Mob _mobEntity)
				_mobEntity.getNavigation().stop();
		}
		// DodgeCooldown is only counted down here, by one per call until it reaches 0; nothing in
		// this method sets it.
		if ((entity instanceof AfricanLionEntity ? ((int) entity.getEntityData().get(AfricanLionEntity.DATA_DodgeCooldown)) : 0) > 0) {
			if (entity instanceof AfricanLionEntity _datEntSetI)
				_datEntSetI.getEntityData().set(AfricanLionEntity.DATA_DodgeCooldown, (entity instanceof AfricanLionEntity ? ((int) entity.getEntityData().get(AfricanLionEntity.DATA_DodgeCooldown)) : 0) - 1);
		}
	}
}
