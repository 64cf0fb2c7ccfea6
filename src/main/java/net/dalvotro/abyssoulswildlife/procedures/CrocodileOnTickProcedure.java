/*
 * Runs once per tick for a saltwater crocodile and drives its fighting, taming and swimming
 * through two synced data fields. DATA_CurrentAction names the move in progress and
 * DATA_ActionTime counts down the ticks left in it. With a target, an expired timer lets the
 * crocodile choose a tail swipe or a bite when the target is in reach. While the timer runs, it is
 * counted down and fires the bite's delayed hit and the death roll's repeated holds. Without a
 * target the timer still runs down, and tamed crocodiles heal and follow their owner. Water thrust
 * and vertical speed limits apply every tick, and a tamed crocodile set to stay has its navigation
 * halted.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.SaltwaterCrocodileEntity;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class CrocodileOnTickProcedure {
	/**
	 * x, y and z are used as the crocodile's own position, and every reach and follow distance
	 * below is measured from them.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Vec3 vector = Vec3.ZERO;
		boolean havecompetitor = false;
		boolean havemate = false;
		boolean inlove = false;
		// A target exists, so this branch either starts a new move or advances the one in
		// progress.
		if ((entity instanceof Mob _entGetTarget6 ? _entGetTarget6.getTarget() : null) != null) {
			// A timer at zero or below means no move is running, so the action is reset to free
			// before a new one may be chosen. Out of reach, the crocodile stays free and the timer
			// stays where it is.
			if ((entity instanceof SaltwaterCrocodileEntity _datEntI ? _datEntI.getEntityData().get(SaltwaterCrocodileEntity.DATA_ActionTime) : 0) <= 0) {
				if (entity instanceof SaltwaterCrocodileEntity _datEntSetS)
					_datEntSetS.getEntityData().set(SaltwaterCrocodileEntity.DATA_CurrentAction, "free");
				// Target within melee reach: pick a tail swipe or a bite
				if (Math.sqrt(Math.pow(((entity instanceof Mob _livEnt ? _livEnt.getTarget() : null).getX() - x), 2) + Math.pow(((entity instanceof Mob _livEnt ? _livEnt.getTarget() : null).getZ() - z), 2)) <= (1.6 * entity.getBbWidth()) + (0.5 * (entity instanceof Mob _livEnt ? _livEnt.getTarget() : null).getBbWidth()) && Math
						.abs((entity instanceof Mob _livEnt ? _livEnt.getTarget() : null).getY() + (0.5 * (entity instanceof Mob _livEnt ? _livEnt.getTarget() : null).getBbHeight()) - y) <= 1.5 + (0.5 * (entity instanceof Mob _livEnt ? _livEnt.getTarget() : null).getBbHeight())) {
					// Reach example: for a crocodile 2 wide and a target 0.6 wide and 1.8 tall,
					// the target's centre must lie within 1.6×2+0.3 = 3.5 blocks horizontally. Its
					// mid-height must also be within 1.5+0.9 = 2.4 blocks of the crocodile's y.
					// Math.random() below the float-rounded 1/3 picks the tail swipe, and anything
					// else picks the bite.
					if (Math.random() < 0.3333333432674408) {
						if (entity instanceof SaltwaterCrocodileEntity _datEntSetS)
							_datEntSetS.getEntityData().set(SaltwaterCrocodileEntity.DATA_CurrentAction, "tailswipe");
						// The swipe occupies 20 ticks, during which no new move can be chosen.
						if (entity instanceof SaltwaterCrocodileEntity _datEntSetI)
							_datEntSetI.getEntityData().set(SaltwaterCrocodileEntity.DATA_ActionTime, 20);
						// Unlike the bite, the swipe damages at once, using the ATTACK_DAMAGE
						// attribute, or 0 when the crocodile lacks it. It then faces the target's
						// eyes and knocks the target 0.7 along the crocodile's new horizontal look
						// direction, with 0.3 upward.
						if (entity.isAlive()) {
							(entity instanceof Mob _entGetTarget ? _entGetTarget.getTarget() : null).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
									(float) (entity instanceof LivingEntity _livEnt ? (_livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0) : 0));
							entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _entGetTarget ? _entGetTarget.getTarget() : null).getX(), (entity instanceof Mob _entGetTarget ? _entGetTarget.getTarget() : null).getY()
									+ (entity instanceof Mob _entGetTarget ? _entGetTarget.getTarget() : null).getEyeHeight(), (entity instanceof Mob _entGetTarget ? _entGetTarget.getTarget() : null).getZ()));
							(entity instanceof Mob _entGetTarget ? _entGetTarget.getTarget() : null).push(entity.getLookAngle().x * 0.7, 0.3, entity.getLookAngle().z * 0.7);
						}
					} else {
						// The bite only winds up here: it faces the target's mid-height, sets a
						// 20-tick timer and plays the attack sound. Its damage lands later, when
						// the timer reads 15.
						entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _entGetTarget ? _entGetTarget.getTarget() : null).getX(),
								(entity instanceof Mob _entGetTarget ? _entGetTarget.getTarget() : null).getY() + (0.5 * (entity instanceof Mob _entGetTarget ? _entGetTarget.getTarget() : null).getBbHeight()), (entity instanceof Mob _entGetTarget ? _entGetTarget.getTarget() : null).getZ()));
						if (entity instanceof SaltwaterCrocodileEntity _datEntSetS)
							_datEntSetS.getEntityData().set(SaltwaterCrocodileEntity.DATA_CurrentAction, "bite");
						if (entity instanceof SaltwaterCrocodileEntity _datEntSetI)
							_datEntSetI.getEntityData().set(SaltwaterCrocodileEntity.DATA_ActionTime, 20);
						// Babies play the same sound at pitch 0.5–0.8 instead of 0.9–1.1, with
						// volume 2 in both cases.
						if (entity instanceof LivingEntity _entBabyChk ? _entBabyChk.isBaby() : false) {
							if (world instanceof Level _level) {
								// On the server, playSound with a null player sends the sound to
								// nearby clients; on the client, playLocalSound only plays it
								// locally.
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
											(SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:crocodile_attack")), SoundSource.NEUTRAL, 2, (float) Mth.nextDouble(RandomSource.create(), 0.5, 0.8));
								} else {
									_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
											(SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:crocodile_attack")), SoundSource.NEUTRAL, 2, (float) Mth.nextDouble(RandomSource.create(), 0.5, 0.8), false);
								}
							}
						} else {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
											(SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:crocodile_attack")), SoundSource.NEUTRAL, 2, (float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1));
								} else {
									_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
											(SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:crocodile_attack")), SoundSource.NEUTRAL, 2, (float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1), false);
								}
							}
						}
					}
				}
			} else {
				// The decrement happens before the checks below, so a bite started at 20 reads 19
				// on the next tick and hits on the fifth tick after it began, when the value is
				// 15.
				if (entity instanceof SaltwaterCrocodileEntity _datEntSetI)
					_datEntSetI.getEntityData().set(SaltwaterCrocodileEntity.DATA_ActionTime, (entity instanceof SaltwaterCrocodileEntity _datEntI ? _datEntI.getEntityData().get(SaltwaterCrocodileEntity.DATA_ActionTime) : 0) - 1);
				if ((entity instanceof SaltwaterCrocodileEntity _datEntS ? _datEntS.getEntityData().get(SaltwaterCrocodileEntity.DATA_CurrentAction) : "").equals("bite")) {
					if ((entity instanceof SaltwaterCrocodileEntity _datEntI ? _datEntI.getEntityData().get(SaltwaterCrocodileEntity.DATA_ActionTime) : 0) == 15) {
						// The hit needs the target still inside the wind-up reach, otherwise the
						// bite misses and the timer just runs out. Damage is ATTACK_DAMAGE times a
						// random 1.3–1.6, so an attack damage of 10 deals between 13 and 16.
						if ((Math.sqrt(Math.pow(((entity instanceof Mob _livEnt ? _livEnt.getTarget() : null).getX() - x), 2) + Math.pow(((entity instanceof Mob _livEnt ? _livEnt.getTarget() : null).getZ() - z), 2)) <= (1.6 * entity.getBbWidth())
								+ (0.5 * (entity instanceof Mob _livEnt ? _livEnt.getTarget() : null).getBbWidth())
								&& Math.abs((entity instanceof Mob _livEnt ? _livEnt.getTarget() : null).getY() + (0.5 * (entity instanceof Mob _livEnt ? _livEnt.getTarget() : null).getBbHeight()) - y) <= 1.5
										+ (0.5 * (entity instanceof Mob _livEnt ? _livEnt.getTarget() : null).getBbHeight())
								&& entity.isAlive())) {
							(entity instanceof Mob _entGetTarget ? _entGetTarget.getTarget() : null).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
									(float) ((entity instanceof LivingEntity _livEnt ? (_livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0) : 0)
											* Mth.nextDouble(RandomSource.create(), 1.3, 1.6)));
							// Small enough prey caught in water starts a death roll
							if (entity.isInWater() && (entity instanceof Mob _livEnt ? _livEnt.getTarget() : null).getBbWidth() <= entity.getBbWidth()
									&& (entity instanceof Mob _livEnt ? _livEnt.getTarget() : null).getBbHeight() <= entity.getBbWidth()) {
								{
									// The target is moved to the point one crocodile width ahead
									// along the look direction, at the crocodile's own y. A
									// ServerPlayer also gets a connection teleport so its client
									// position follows, keeping its rotation.
									Entity _ent = entity instanceof Mob _entGetTarget ? _entGetTarget.getTarget() : null;
									_ent.teleportTo(x + (entity.getLookAngle().x * entity.getBbWidth()), y, z + (entity.getLookAngle().z * entity.getBbWidth()));
									if (_ent instanceof ServerPlayer _serverPlayer)
										_serverPlayer.connection.teleport(x + (entity.getLookAngle().x * entity.getBbWidth()), y, z + (entity.getLookAngle().z * entity.getBbWidth()), _ent.getYRot(), _ent.getXRot());
								}
								// Switching to deathroll with a 50-tick timer here means the
								// deathroll check below already runs in this same tick, at 50.
								if (entity instanceof SaltwaterCrocodileEntity _datEntSetS)
									_datEntSetS.getEntityData().set(SaltwaterCrocodileEntity.DATA_CurrentAction, "deathroll");
								if (entity instanceof SaltwaterCrocodileEntity _datEntSetI)
									_datEntSetI.getEntityData().set(SaltwaterCrocodileEntity.DATA_ActionTime, 50);
							}
						}
					}
				}
				if ((entity instanceof SaltwaterCrocodileEntity _datEntS ? _datEntS.getEntityData().get(SaltwaterCrocodileEntity.DATA_CurrentAction) : "").equals("deathroll")) {
					// The roll acts while the timer is 15 or more. Counting the switch tick at 50
					// and then 49 down to 15, that is up to 36 held ticks, and the last 15 ticks
					// only wind down to free.
					if ((entity instanceof SaltwaterCrocodileEntity _datEntI ? _datEntI.getEntityData().get(SaltwaterCrocodileEntity.DATA_ActionTime) : 0) >= 15) {
						// Reach here is tighter than for the bite, at 1.4 widths horizontally and
						// 1.0 vertically plus half the target height. A target that leaves it
						// stops being held and damaged, though the roll timer keeps running.
						if ((Math.sqrt(Math.pow(((entity instanceof Mob _livEnt ? _livEnt.getTarget() : null).getX() - x), 2) + Math.pow(((entity instanceof Mob _livEnt ? _livEnt.getTarget() : null).getZ() - z), 2)) <= (1.4 * entity.getBbWidth())
								+ (0.5 * (entity instanceof Mob _livEnt ? _livEnt.getTarget() : null).getBbWidth())
								&& Math.abs((entity instanceof Mob _livEnt ? _livEnt.getTarget() : null).getY() + (0.5 * (entity instanceof Mob _livEnt ? _livEnt.getTarget() : null).getBbHeight()) - y) <= 1.0
										+ (0.5 * (entity instanceof Mob _livEnt ? _livEnt.getTarget() : null).getBbHeight())
								&& entity.isAlive())) {
							// Hold the target in front of the jaws while rolling
							{
								// After being repositioned, the target takes the plain
								// ATTACK_DAMAGE value on every held tick, without the bite's
								// multiplier.
								Entity _ent = entity instanceof Mob _entGetTarget ? _entGetTarget.getTarget() : null;
								_ent.teleportTo(x + (entity.getLookAngle().x * entity.getBbWidth()), y, z + (entity.getLookAngle().z * entity.getBbWidth()));
								if (_ent instanceof ServerPlayer _serverPlayer)
									_serverPlayer.connection.teleport(x + (entity.getLookAngle().x * entity.getBbWidth()), y, z + (entity.getLookAngle().z * entity.getBbWidth()), _ent.getYRot(), _ent.getXRot());
							}
							(entity instanceof Mob _entGetTarget ? _entGetTarget.getTarget() : null).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
									(float) (entity instanceof LivingEntity _livEnt ? (_livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0) : 0));
						}
					}
				}
			}
		} else {
			// With no target, an unfinished move keeps counting down, so the action returns to
			// free instead of staying frozen mid-move.
			if ((entity instanceof SaltwaterCrocodileEntity _datEntI ? _datEntI.getEntityData().get(SaltwaterCrocodileEntity.DATA_ActionTime) : 0) <= 0) {
				if (entity instanceof SaltwaterCrocodileEntity _datEntSetS)
					_datEntSetS.getEntityData().set(SaltwaterCrocodileEntity.DATA_CurrentAction, "free");
			} else {
				if (entity instanceof SaltwaterCrocodileEntity _datEntSetI)
					_datEntSetI.getEntityData().set(SaltwaterCrocodileEntity.DATA_ActionTime, (entity instanceof SaltwaterCrocodileEntity _datEntI ? _datEntI.getEntityData().get(SaltwaterCrocodileEntity.DATA_ActionTime) : 0) - 1);
			}
			// Tamed crocodiles regenerate one health point per second
			if (entity.tickCount % 20 == 0 && entity instanceof TamableAnimal _tamEnt ? _tamEnt.isTame() : false) {
				// The condition parses as (tickCount % 20 == 0 && instanceof TamableAnimal) ?
				// isTame() : false, so it holds only for tamed animals on every twentieth tick.
				// setHealth clamps the raised value to the maximum health.
				if (entity.isAlive()) {
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 1);
				}
			}
			// Following needs a tamed crocodile in the follow state with a present owner. Distance
			// is the full 3D length from the crocodile to the owner.
			if ((entity instanceof TamableAnimal _tamEnt ? _tamEnt.isTame() : false) && (entity instanceof SaltwaterCrocodileEntity _datEntS ? _datEntS.getEntityData().get(SaltwaterCrocodileEntity.DATA_FollowState) : "").equals("follow")
					&& (entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null) != null) {
				// From 5 blocks away the crocodile paths toward the owner at speed 1.3 each tick.
				// From 24 blocks away it also teleports, but only when its bounding box, shifted
				// by the whole-block offset between the two positions, is collision-free and the
				// owner is on ground or in water.
				if (new Vec3(x - (entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).getX(), y - (entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).getY(),
						z - (entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).getZ()).length() >= 5) {
					if (entity instanceof Mob _mob)
						_mob.getNavigation().moveTo((entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).getX(), (entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).getY(),
								(entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).getZ(), 1.3);
					// Teleport to the owner when far away and the spot is free
					if (world.noCollision(entity, entity.getBoundingBox()
							.move((entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).blockPosition().subtract(entity.blockPosition())))
							&& ((entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).isInWater() || (entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).onGround())
							&& new Vec3(x - (entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).getX(), y - (entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).getY(),
									z - (entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).getZ()).length() >= 24) {
						{
							// The crocodile is placed at the owner's exact coordinates, while the
							// collision test used the box shifted by the whole-block offset.
							Entity _ent = entity;
							_ent.teleportTo((entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).getX(), (entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).getY(),
									(entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).getZ());
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.connection.teleport((entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).getX(), (entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).getY(),
										(entity instanceof TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).getZ(), _ent.getYRot(), _ent.getXRot());
						}
					}
				}
			}
		}
		// The water handling runs every tick, with or without a target.
		if (entity.isInWater()) {
			if (!(entity instanceof SaltwaterCrocodileEntity _datEntS ? _datEntS.getEntityData().get(SaltwaterCrocodileEntity.DATA_FollowState) : "").equals("stay")) {
				// Each tick adds 0.04 of the horizontal look vector and 0.15 of its vertical part,
				// plus 0.003 of lift, so a level-looking crocodile drifts slightly upward. A
				// crocodile set to stay gets no thrust.
				entity.push(entity.getLookAngle().x * 0.04, (entity.getLookAngle().y * 0.15) + 0.003, entity.getLookAngle().z * 0.04);
			}
			// With a chance near 0.6 each tick, one unit is added to the air supply.
			if (Math.random() < 0.6000000238418579) {
				entity.setAirSupply((int) entity.getAirSupply() + 1);
			}
			// Vertical speed in water is clamped to between −0.25 and 0.25 while horizontal speed
			// is kept, so an upward 0.4 becomes 0.25.
			if (entity.getDeltaMovement().y() > 0.25) {
				entity.setDeltaMovement(new Vec3(entity.getDeltaMovement().x(), 0.25, entity.getDeltaMovement().z()));
			}
			if (entity.getDeltaMovement().y() < -0.25) {
				entity.setDeltaMovement(new Vec3(entity.getDeltaMovement().x(), -0.25, entity.getDeltaMovement().z()));
			}
		}
		// A tamed crocodile in the stay state has its current path cleared every tick, so it walks
		// neither toward the owner nor along any other path it was given.
		if ((entity instanceof TamableAnimal _tamEnt ? _tamEnt.isTame() : false) && (entity instanceof SaltwaterCrocodileEntity _datEntS ? _datEntS.getEntityData().get(SaltwaterCrocodileEntity.DATA_FollowState) : "").equals("stay")) {
			if (entity instanceof Mob _mob)
				_mob.getNavigation().stop();
		}
	}
}
