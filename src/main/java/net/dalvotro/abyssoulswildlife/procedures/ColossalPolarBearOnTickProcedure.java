/*
 * Runs one tick of the colossal polar bear's behaviour through two synced data values:
 * DATA_CurrentAction names the move in progress and DATA_ActionTime counts its remaining ticks.
 * With a valid target, a ready bear (timer at zero) that has the target in reach picks an attack
 * or a dash and starts the timer. Later ticks count the timer down and deal damage at one fixed
 * tick of each move. Without a target the timer still runs out, and a tame bear slowly heals and
 * follows or teleports to its owner. Stay mode and water handling then apply every tick, target or
 * not.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.ColossalPolarBearEntity;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class ColossalPolarBearOnTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Every getTarget() dereference below depends on this non-null check.
		if ((entity instanceof Mob _mobTgt0 ? _mobTgt0.getTarget() : null) != null) {
			// A target is kept unless it is a creeper, or the bear is tame and the target's owner
			// equals the bear's owner; a target that is not a TamableAnimal counts as owner null.
			// Example: a tame bear with a non-null owner targeting a zombie compares null with
			// that owner and keeps fighting, but if its getOwner() is null the two nulls match and
			// it drops even the zombie.
			if (!((entity instanceof Mob _mobTgt ? _mobTgt.getTarget() : null) instanceof Creeper)
					&& (!(entity instanceof TamableAnimal _tmldTgt ? _tmldTgt.isTame() : false)
							|| ((entity instanceof Mob _mobTgt_1 ? _mobTgt_1.getTarget() : null) instanceof TamableAnimal _tmldTgt_1
									? _tmldTgt_1.getOwner()
									: null) != (entity instanceof TamableAnimal _tmldTgt33 ? _tmldTgt33.getOwner() : null))) {
				// Zero or less means no move is running, so a new one may be chosen; Math.round
				// leaves the integer timer unchanged.
				if (Math.round((double) (entity instanceof ColossalPolarBearEntity
						? (Integer) ((ColossalPolarBearEntity) entity).getEntityData().get(ColossalPolarBearEntity.DATA_ActionTime) : 0)) <= 0) {
					// The action resets to free on every idle tick, including ticks when the
					// target is out of reach.
					if (entity instanceof ColossalPolarBearEntity) {
						((ColossalPolarBearEntity) entity).getEntityData().set(ColossalPolarBearEntity.DATA_CurrentAction, "free");
					}
					// Reach test: horizontal distance at most 3 plus half the target's width, and
					// the target's vertical centre within 2 plus half its height of the bear's y.
					// Example: a target 0.6 wide and 1.8 tall qualifies up to 3.3 blocks away
					// horizontally, with its centre up to 2.9 blocks above or below.
					if (Math.sqrt(
							Math.pow(
									((entity instanceof Mob _mobTgt_2 ? _mobTgt_2.getTarget() : null).getX()
											- x),
									2)
									+ Math.pow((entity instanceof Mob _mobTgt_3 ? _mobTgt_3.getTarget() : null).getZ() - z, 2)) <= 3
									+ 0.5 * (entity instanceof Mob _mobTgt_4 ? _mobTgt_4.getTarget() : null).getBbWidth()
									&& Math.abs(
											(entity instanceof Mob _mobTgt_5 ? _mobTgt_5.getTarget() : null).getY()
													+ 0.5 * (entity instanceof Mob _mobTgt_6 ? _mobTgt_6.getTarget() : null).getBbHeight() - y) <= 2
											+ 0.5 * (entity instanceof Mob _mobTgt_7 ? _mobTgt_7.getTarget() : null).getBbHeight()) {
						// The float 0.6 widens to a double just above 0.6, so about 60% of ready,
						// in-reach ticks start an attack and the rest a dash.
						if (Math.random() < (float) 0.6) {
							if (entity instanceof ColossalPolarBearEntity) {
								((ColossalPolarBearEntity) entity).getEntityData().set(ColossalPolarBearEntity.DATA_CurrentAction, "attack");
							}
							// With 15 ticks, the countdown reads 10 on the fifth later tick, when
							// the hit lands.
							if (entity instanceof ColossalPolarBearEntity) {
								((ColossalPolarBearEntity) entity).getEntityData().set(ColossalPolarBearEntity.DATA_ActionTime, 15);
							}
						} else {
							// Facing the target's eyes first makes getLookAngle() below aim the
							// dash at it.
							entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobTgt1 ? _mobTgt1.getTarget() : null).getX(),
									(entity instanceof Mob _mobTgt2 ? _mobTgt2.getTarget() : null).getY()
											+ (entity instanceof Mob _mobTgt4 ? _mobTgt4.getTarget() : null).getEyeHeight(),
									(entity instanceof Mob _mobTgt5 ? _mobTgt5.getTarget() : null).getZ()));
							if (entity instanceof ColossalPolarBearEntity) {
								((ColossalPolarBearEntity) entity).getEntityData().set(ColossalPolarBearEntity.DATA_CurrentAction, "dash");
							}
							// With 13 ticks, the hit check at 11 comes two ticks after the lunge.
							if (entity instanceof ColossalPolarBearEntity) {
								((ColossalPolarBearEntity) entity).getEntityData().set(ColossalPolarBearEntity.DATA_ActionTime, 13);
							}
							// The impulse adds the horizontal look components plus a fixed 0.3
							// upward, giving a short leap toward the target.
							entity.push(entity.getLookAngle().x, 0.3, entity.getLookAngle().z);
						}
						// Both branches play the same warning sound; a baby bear uses pitch 0.5
						// instead of 1.
						if (entity instanceof LivingEntity _entity && _entity.isBaby()) {
							if (world instanceof Level _level) {
								// On the server a null player in playSound lets every nearby
								// client hear it; on the client only the local listener plays it.
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.polar_bear.warning")), SoundSource.HOSTILE, 1,
											(float) 0.5);
								} else {
									_level.playLocalSound(x, y, z,
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.polar_bear.warning")), SoundSource.HOSTILE, 1,
											(float) 0.5, false);
								}
							}
						} else {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.polar_bear.warning")), SoundSource.HOSTILE, 1, 1);
								} else {
									_level.playLocalSound(x, y, z,
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.polar_bear.warning")), SoundSource.HOSTILE, 1, 1,
											false);
								}
							}
						}
					}
				} else {
					// The countdown happens before the hit checks, so they see the decremented
					// value; since the timer only falls here, the value 10 or 11 is seen on at
					// most one tick per move.
					if (entity instanceof ColossalPolarBearEntity) {
						((ColossalPolarBearEntity) entity).getEntityData().set(ColossalPolarBearEntity.DATA_ActionTime,
								(entity instanceof ColossalPolarBearEntity ? (Integer) ((ColossalPolarBearEntity) entity).getEntityData().get(ColossalPolarBearEntity.DATA_ActionTime) : 0)
										- 1);
					}
					// A dead bear reads as 0 here, so no damage is dealt after death.
					if (Math.round((double) (entity.isAlive() ? (entity instanceof ColossalPolarBearEntity
							? (Integer) ((ColossalPolarBearEntity) entity).getEntityData().get(ColossalPolarBearEntity.DATA_ActionTime) : 0) : 0)) == 10) {
						// Tick 10 matters only for an attack; a dash passing 10 does nothing here.
						if ((entity instanceof ColossalPolarBearEntity
								? (String) ((ColossalPolarBearEntity) entity).getEntityData().get(ColossalPolarBearEntity.DATA_CurrentAction) : "")
								.equals("attack")) {
							// The reach test is repeated because the target may have moved away
							// since the move began, in which case the swing misses. Damage is
							// ATTACK_DAMAGE, or 0 without that attribute, times a fresh random
							// factor from 1.2 to 1.6; example: 8 attack damage gives 9.6 to 12.8.
							if (Math.sqrt(
									Math.pow(
											((entity instanceof Mob _mobTgt_10 ? _mobTgt_10.getTarget() : null).getX()
													- x),
											2)
											+ Math.pow((entity instanceof Mob _mobTgt_11 ? _mobTgt_11.getTarget() : null).getZ() - z, 2)) <= 3
											+ 0.5 * (entity instanceof Mob _mobTgt_12 ? _mobTgt_12.getTarget() : null).getBbWidth()
											&& Math.abs((entity instanceof Mob _mobTgt_13 ? _mobTgt_13.getTarget() : null).getY()
													+ 0.5 * (entity instanceof Mob _mobTgt_14 ? _mobTgt_14.getTarget() : null).getBbHeight() - y) <= 2
													+ 0.5 * (entity instanceof Mob _mobTgt_15 ? _mobTgt_15.getTarget() : null).getBbHeight()) {
								(entity instanceof Mob _mobTgt1 ? _mobTgt1.getTarget() : null).hurt(new DamageSource(
										world.holderOrThrow(DamageTypes.MOB_ATTACK), entity), (float) ((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)
												? _livEnt.getAttribute(
														Attributes.ATTACK_DAMAGE).getValue()
												: 0)
												* Mth.nextDouble(RandomSource.create(), 1.2, 1.6)));
								// After the hit the bear turns to the target's eyes so it stays
								// facing it.
								entity.lookAt(EntityAnchorArgument.Anchor.EYES,
										new Vec3((entity instanceof Mob _mobTgt1 ? _mobTgt1.getTarget() : null).getX(),
												(entity instanceof Mob _mobTgt2 ? _mobTgt2.getTarget() : null).getY() + (entity instanceof Mob _mobTgt4
														? _mobTgt4.getTarget()
														: null).getEyeHeight(),
												(entity instanceof Mob _mobTgt5 ? _mobTgt5.getTarget() : null).getZ()));
							}
						}
					}
					// The dash hit lands when the timer reads 11, two ticks after it was set to
					// 13.
					if (Math.round((double) (entity.isAlive() ? (entity instanceof ColossalPolarBearEntity
							? (Integer) ((ColossalPolarBearEntity) entity).getEntityData().get(ColossalPolarBearEntity.DATA_ActionTime) : 0) : 0)) == 11) {
						if ((entity instanceof ColossalPolarBearEntity
								? (String) ((ColossalPolarBearEntity) entity).getEntityData().get(ColossalPolarBearEntity.DATA_CurrentAction) : "")
								.equals("dash")) {
							// Same reach test as the attack, but a dash hit deals plain
							// ATTACK_DAMAGE with no random factor.
							if (Math.sqrt(
									Math.pow(
											((entity instanceof Mob _mobTgt_18 ? _mobTgt_18.getTarget() : null).getX()
													- x),
											2)
											+ Math.pow((entity instanceof Mob _mobTgt_19 ? _mobTgt_19.getTarget() : null).getZ() - z, 2)) <= 3
											+ 0.5 * (entity instanceof Mob _mobTgt_20 ? _mobTgt_20.getTarget() : null).getBbWidth()
											&& Math.abs(
													(entity instanceof Mob _mobTgt_21 ? _mobTgt_21.getTarget() : null).getY()
															+ 0.5 * (entity instanceof Mob _mobTgt_22 ? _mobTgt_22.getTarget() : null).getBbHeight() - y) <= 2
													+ 0.5 * (entity instanceof Mob _mobTgt_23 ? _mobTgt_23.getTarget() : null).getBbHeight()) {
								(entity instanceof Mob _mobTgt_1 ? _mobTgt_1.getTarget() : null).hurt(new DamageSource(
										world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
										(float) (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)
												? _livEnt.getAttribute(
														Attributes.ATTACK_DAMAGE).getValue()
												: 0));
							}
						}
					}
				}
			} else {
				// Dropping the target sends the next tick into the no-target branch.
				if (entity instanceof Mob _entity)
					_entity.setTarget(null);
			}
		} else {
			// Without a target the timer still runs down, so an unfinished move ends and the
			// action returns to free once it reaches zero.
			if (Math.round((double) (entity instanceof ColossalPolarBearEntity
					? (Integer) ((ColossalPolarBearEntity) entity).getEntityData().get(ColossalPolarBearEntity.DATA_ActionTime) : 0)) <= 0) {
				if (entity instanceof ColossalPolarBearEntity) {
					((ColossalPolarBearEntity) entity).getEntityData().set(ColossalPolarBearEntity.DATA_CurrentAction, "free");
				}
			} else {
				if (entity instanceof ColossalPolarBearEntity) {
					((ColossalPolarBearEntity) entity).getEntityData().set(ColossalPolarBearEntity.DATA_ActionTime,
							(entity instanceof ColossalPolarBearEntity ? (Integer) ((ColossalPolarBearEntity) entity).getEntityData().get(ColossalPolarBearEntity.DATA_ActionTime) : 0)
									- 1);
				}
			}
			// Every 100 ticks of existence a tame, living bear regains 1 health.
			if (entity.tickCount % 100 == 0 && entity.isAlive() && (entity instanceof TamableAnimal _tmldTgt ? _tmldTgt.isTame() : false)
					&& entity instanceof LivingEntity _entity)
				_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 1));
			// Following needs taming, follow state follow and a non-null owner; that owner check
			// guards every getOwner() dereference below.
			if ((entity instanceof TamableAnimal _tmldTgt ? _tmldTgt.isTame() : false)
					&& (entity instanceof ColossalPolarBearEntity
							? (String) ((ColossalPolarBearEntity) entity).getEntityData().get(ColossalPolarBearEntity.DATA_FollowState) : "")
							.equals("follow")
					&& (entity instanceof TamableAnimal _tmldOwn ? _tmldOwn.getOwner() : null) != null)
				if (new Vec3(x - (entity instanceof TamableAnimal _tmldTgt ? _tmldTgt.getOwner() : null).getX(),
						y - (entity instanceof TamableAnimal _tmldTgt ? _tmldTgt.getOwner() : null).getY(),
						z - (entity instanceof TamableAnimal _tmldTgt ? _tmldTgt.getOwner() : null).getZ()).length() >= 5) {
					// Beyond 5 blocks of straight-line distance the bear paths to the owner with
					// speed modifier 1.3.
					if (entity instanceof Mob _entity)
						_entity.getNavigation().moveTo((entity instanceof TamableAnimal _tmldTgt ? _tmldTgt.getOwner() : null).getX(),
								(entity instanceof TamableAnimal _tmldTgt ? _tmldTgt.getOwner() : null).getY(),
								(entity instanceof TamableAnimal _tmldTgt ? _tmldTgt.getOwner() : null).getZ(), 1.3);
					// Teleporting also needs 24 or more blocks of distance, an owner on ground or
					// in water, and a collision-free bounding box once shifted by the block offset
					// to the owner, so the bear does not land inside blocks or in mid-air.
					if (world.noCollision(entity, entity.getBoundingBox()
							.move((entity instanceof TamableAnimal _tmldTgt ? _tmldTgt.getOwner() : null).blockPosition().subtract(entity.blockPosition())))
							&& ((entity instanceof TamableAnimal _tmldTgt ? _tmldTgt.getOwner() : null).isInWater()
									|| (entity instanceof TamableAnimal _tmldTgt ? _tmldTgt.getOwner() : null).onGround())
							&& new Vec3(x - (entity instanceof TamableAnimal _tmldTgt ? _tmldTgt.getOwner() : null).getX(),
									y - (entity instanceof TamableAnimal _tmldTgt ? _tmldTgt.getOwner() : null).getY(),
									z - (entity instanceof TamableAnimal _tmldTgt ? _tmldTgt.getOwner() : null).getZ()).length() >= 24) {
						{
							Entity _ent = entity;
							// The bear lands on the owner's exact coordinates, close to the spot
							// whose clearance was just checked.
							_ent.teleportTo((entity instanceof TamableAnimal _tmldTgt ? _tmldTgt.getOwner() : null).getX(),
									(entity instanceof TamableAnimal _tmldTgt ? _tmldTgt.getOwner() : null).getY(),
									(entity instanceof TamableAnimal _tmldTgt ? _tmldTgt.getOwner() : null).getZ());
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.connection.teleport((entity instanceof TamableAnimal _tmldTgt ? _tmldTgt.getOwner() : null).getX(),
										(entity instanceof TamableAnimal _tmldTgt ? _tmldTgt.getOwner() : null).getY(),
										(entity instanceof TamableAnimal _tmldTgt ? _tmldTgt.getOwner() : null).getZ(), _ent.getYRot(), _ent.getXRot());
						}
					}
				}
		}
		// This runs whether or not there is a target: a tame bear set to stay halts its path every
		// tick.
		if ((entity instanceof TamableAnimal _tmldTgt ? _tmldTgt.isTame() : false)
				&& (entity instanceof ColossalPolarBearEntity
						? (String) ((ColossalPolarBearEntity) entity).getEntityData().get(ColossalPolarBearEntity.DATA_FollowState) : "")
						.equals("stay")) {
			if (entity instanceof Mob _entity)
				_entity.getNavigation().stop();
		}
		// Water handling runs every tick, regardless of target or taming.
		if (entity.isInWater()) {
			// Unless the follow state is stay (checked here without requiring taming), a small
			// push along the look direction, stronger vertically, lets the bear swim where it
			// faces.
			if (!(entity instanceof ColossalPolarBearEntity ? (String) ((ColossalPolarBearEntity) entity).getEntityData().get(ColossalPolarBearEntity.DATA_FollowState)
					: "").equals("stay"))
				entity.push(entity.getLookAngle().x * 0.02, entity.getLookAngle().y * 0.07, entity.getLookAngle().z * 0.02);
			// About 60% of in-water ticks add one unit of air supply.
			if (Math.random() < (float) 0.6)
				entity.setAirSupply(entity.getAirSupply() + 1);
			// Vertical speed is clamped to the range -0.25 to 0.25, so pushes cannot fling the
			// bear upward or sink it fast.
			if (entity.getDeltaMovement().y() > 0.25)
				entity.setDeltaMovement(new Vec3(entity.getDeltaMovement().x(), 0.25, entity.getDeltaMovement().z()));
			if (entity.getDeltaMovement().y() < -0.25)
				entity.setDeltaMovement(new Vec3(entity.getDeltaMovement().x(), -0.25, entity.getDeltaMovement().z()));
		}
	}
}
