/*
 * Runs a rhino mob's combat and idle behaviour as a small state machine kept in three synced data
 * values on RhinoEntity. DATA_ActionTime counts down the ticks of the current move,
 * DATA_CurrentAction names that move ("free", "attack", "attack2", "charge", "shakehead"), and
 * DATA_FollowState ("follow", "stay") decides whether charging and pathing are allowed. When the
 * mob has a target and its timer is at zero, it either strikes a close target or, by chance,
 * starts a 45-tick charge. While the timer runs, the charge passes through a windup window and
 * then a ramming window that hurts and flings nearby creatures. Each call moves the timer down by
 * one, and every range is measured from x, y, z, so the caller must pass the mob's own position.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import java.util.Comparator;

import net.dalvotro.abyssoulswildlife.entity.RhinoEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModItems;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Holds no fields, so one static method serves every rhino; all state lives in the entity's synced
 * data and AI fields.
 */
public class RhinoOnTickProcedure {
	/**
	 * For entities that are not a RhinoEntity, ActionTime reads as 0 and the action and follow
	 * values read as empty strings, so only the generic Mob, TamableAnimal and LivingEntity steps
	 * act on them.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Target branch. Every later getTarget() call in it relies on this single non-null check
		// made at the top of the call.
		if ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null) != null) {
			// The check groups as Creeper || (tame && same owner). An untamed rhino drops only
			// creeper targets, while a tame one also drops any target whose owner equals its own.
			if ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null) instanceof Creeper || (entity instanceof TamableAnimal _tamIsTame && _tamIsTame.isTame())
					&& ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null) instanceof TamableAnimal _tamGetOwn ? _tamGetOwn.getOwner() : null) == (entity instanceof TamableAnimal _tamGetOwn
							? _tamGetOwn.getOwner()
							: null)) {
				// never fight creepers or the owner's other pets
				if (entity instanceof Mob _entity)
					_entity.setTarget(null);
			} else {
				// Idle state: no move is running, so the mob may start a strike or a charge on
				// this tick.
				if ((entity instanceof RhinoEntity ? (Integer) (entity instanceof RhinoEntity _datEntI ? _datEntI.getEntityData().get(RhinoEntity.DATA_ActionTime) : 0) : 0) <= 0) {
					if (entity instanceof RhinoEntity) {
						((RhinoEntity) entity).getEntityData().set(RhinoEntity.DATA_CurrentAction, ("free"));
					}

					// The body sweep runs on every idle tick while a target is held, with or
					// without a rider. The box reaches 5 blocks each way. The real reach is a
					// horizontal radius of 2.7 plus half the victim's width, so a victim 0.6 wide
					// is hit up to 3.0 blocks away.
					Vec3 _center = new Vec3(x, y, z);
					for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
						// Every sweep uses this filter. A tame mob hits its own target, anything
						// targeting its owner (only when that owner is known), angry neutral mobs
						// and any Monster. An untamed mob hits every living thing except other
						// RhinoEntity instances. Nothing is hit once the rhino itself is dead.
						if (Math.sqrt(Math.pow(entityiterator.getX() - x, 2) + Math.pow(entityiterator.getZ() - z, 2)) <= 2.7 + 0.5 * entityiterator.getBbWidth()
								&& Math.abs(entityiterator.getY() + 0.5 * entityiterator.getBbHeight() - y) <= 2 + 0.5 * entityiterator.getBbHeight() && entity != entityiterator && entity.isAlive()
								&& entityiterator instanceof LivingEntity
								&& (entity instanceof TamableAnimal _tamIsTame && _tamIsTame.isTame() && ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null) == entityiterator
										|| (entityiterator instanceof Mob _mobEnt ? _mobEnt.getTarget() : null) == (entity instanceof TamableAnimal _tamGetOwn ? _tamGetOwn.getOwner() : null)
												&& (entity instanceof TamableAnimal _tamOwnSet ? _tamOwnSet.getOwner() : null) != null
										|| ((entityiterator instanceof NeutralMob _ntlmob27 ? _ntlmob27.getRemainingPersistentAngerTime() : 0) > 0 || entityiterator instanceof Monster))
										|| !(entity instanceof TamableAnimal _tamIsTame ? _tamIsTame.isTame() : false) && !(entityiterator instanceof RhinoEntity))) {
							// A sweep hit deals half the ATTACK_DAMAGE attribute, or 0 if the mob
							// lacks it, and is credited to the rhino as a mob attack. For example,
							// 8 attack damage gives 4 per hit.
							entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity), (float) ((entity instanceof LivingEntity _livEnt
									&& _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0) * 0.5));
						}
					}
					// Strike range is 3.5 plus half the target's width horizontally and 2 plus
					// half its height vertically. Outside that range the mob may try to charge
					// instead.
					if (Math.sqrt(Math.pow((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX() - x, 2) + Math.pow((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ() - z, 2)) <= 3.5
							+ 0.5 * (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getBbWidth()
							&& Math.abs((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY() + 0.5 * (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getBbHeight() - y) <= 2
									+ 0.5 * (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getBbHeight()) {
						// The two strike variants are an even split. The branches differ only in
						// the action name they store, so any change to the strike must be made in
						// both.
						if (Math.random() < 0.5) {
							if (entity instanceof RhinoEntity) {
								((RhinoEntity) entity).getEntityData().set(RhinoEntity.DATA_CurrentAction, ("attack"));
							}
							// The 20-tick timer blocks new moves until it runs out. Until then
							// only the countdown and the rider sweep act, because the charge
							// windows also check that the action name is "charge".
							if (entity instanceof RhinoEntity) {
								((RhinoEntity) entity).getEntityData().set(RhinoEntity.DATA_ActionTime, (20));
							}
							// The strike deals the full ATTACK_DAMAGE attribute to the target,
							// twice the sweep amount.
							if (entity.isAlive()) {
								(entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
										(float) ((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0)));
								// Turning comes before the knockback because both the push and the
								// drop position use getLookAngle(), which points at the target
								// only after this call.
								entity.lookAt(EntityAnchorArgument.Anchor.EYES,
										new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX(), (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
												+ (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getEyeHeight(), (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ()));
								(entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).push(entity.getLookAngle().x * 0.5, 0.5, (entity.getLookAngle().z) * 0.5);
								// Each strike has a 4% chance, on the server only, to drop one
								// horn fragment roughly one block ahead of the mob, one block
								// above its feet.
								if (Math.random() < 0.04f && world instanceof ServerLevel _level) {
									ItemEntity entityToSpawn = new ItemEntity(_level, (x + (entity.getLookAngle().x)), (y + 1), (z + (entity.getLookAngle().z)),
											new ItemStack(AbyssoulsWildlifeModItems.RHINO_HORN_FRAGMENT.get()));
									// The fragment can't be picked up for 10 ticks after it
									// spawns.
									entityToSpawn.setPickUpDelay(10);
									_level.addFreshEntity(entityToSpawn);
								}
							}
						} else {
							if (entity instanceof RhinoEntity) {
								((RhinoEntity) entity).getEntityData().set(RhinoEntity.DATA_CurrentAction, ("attack2"));
							}
							if (entity instanceof RhinoEntity) {
								((RhinoEntity) entity).getEntityData().set(RhinoEntity.DATA_ActionTime, (20));
							}
							if (entity.isAlive()) {
								(entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
										(float) ((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0)));
								entity.lookAt(EntityAnchorArgument.Anchor.EYES,
										new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX(), (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
												+ (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getEyeHeight(), (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ()));
								(entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).push(entity.getLookAngle().x * 0.5, 0.5, (entity.getLookAngle().z) * 0.5);
								if (Math.random() < 0.04f && world instanceof ServerLevel _level) {
									ItemEntity entityToSpawn = new ItemEntity(_level, (x + (entity.getLookAngle().x)), (y + 1), (z + (entity.getLookAngle().z)),
											new ItemStack(AbyssoulsWildlifeModItems.RHINO_HORN_FRAGMENT.get()));
									entityToSpawn.setPickUpDelay(10);
									_level.addFreshEntity(entityToSpawn);
								}
							}
						}
					} else if (Math.random() < 0.025f) {
						// This is reached only when the target is out of strike range, and then
						// with a 2.5% chance per tick. A mob set to "follow" never charges; any
						// other follow value allows it.
						if (!(entity instanceof RhinoEntity ? (entity instanceof RhinoEntity _datEntI ? _datEntI.getEntityData().get(RhinoEntity.DATA_FollowState) : "") : "").equals("follow")) {
							// Charge range is up to 12 plus half the target's width horizontally
							// and 3 plus half its height vertically. Targets farther than strike
							// range but within this are charged.
							if (Math.sqrt(Math.pow((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX() - x, 2)
									+ Math.pow((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ() - z, 2)) <= 12
											+ 0.5 * (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getBbWidth()
									&& Math.abs((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
											+ 0.5 * (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getBbHeight() - y) <= 3
													+ 0.5 * (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getBbHeight()) {
								if (entity instanceof RhinoEntity) {
									((RhinoEntity) entity).getEntityData().set(RhinoEntity.DATA_CurrentAction, ("charge"));
								}
								// The charge timeline counts down one per later call. From 44 to
								// 35 is the windup (standing and facing the target), from 35 to 15
								// is ramming, and from 14 to 1 the mob recovers with no charge
								// effect. The value 35 falls in both the windup and the ramming
								// windows.
								if (entity instanceof RhinoEntity) {
									((RhinoEntity) entity).getEntityData().set(RhinoEntity.DATA_ActionTime, (45));
								}
							}
						}
					}
				} else {
					// The timer is lowered first, so the window checks below see this tick's
					// value. It starts at 45 and is 44 by the first window check.
					if (entity instanceof RhinoEntity) {
						((RhinoEntity) entity).getEntityData().set(RhinoEntity.DATA_ActionTime,
								((entity instanceof RhinoEntity ? (Integer) (entity instanceof RhinoEntity _datEntI ? _datEntI.getEntityData().get(RhinoEntity.DATA_ActionTime) : 0) : 0) - 1));
					}
					// While something rides the mob, nearby creatures take the half-damage body
					// hit every tick, whatever move is running.
					if (entity.isVehicle()) {
						Vec3 _center = new Vec3(x, y, z);
						for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
							if (Math.sqrt(Math.pow(entityiterator.getX() - x, 2) + Math.pow(entityiterator.getZ() - z, 2)) <= 2.7 + 0.5 * entityiterator.getBbWidth()
									&& Math.abs(entityiterator.getY() + 0.5 * entityiterator.getBbHeight() - y) <= 2 + 0.5 * entityiterator.getBbHeight() && entity != entityiterator
									&& entity.isAlive() && entityiterator instanceof LivingEntity
									&& (entity instanceof TamableAnimal _tamIsTame && _tamIsTame.isTame() && ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null) == entityiterator
											|| (entityiterator instanceof Mob _mobEnt ? _mobEnt.getTarget() : null) == (entity instanceof TamableAnimal _tamGetOwn ? _tamGetOwn.getOwner() : null)
													&& (entity instanceof TamableAnimal _tamOwnSet ? _tamOwnSet.getOwner() : null) != null
											|| ((entityiterator instanceof NeutralMob _ntlmob130 ? _ntlmob130.getRemainingPersistentAngerTime() : 0) > 0 || entityiterator instanceof Monster))
											|| !(entity instanceof TamableAnimal _tamIsTame ? _tamIsTame.isTame() : false) && !(entityiterator instanceof RhinoEntity))) {
								entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity), (float) ((entity instanceof LivingEntity _livEnt
										&& _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0) * 0.5));
							}
						}
					}
					// Charge windup: pathing is frozen and, with no rider, the mob keeps facing
					// the target, which fixes the direction of the coming ram. With a rider the
					// mob does not turn itself.
					if ((entity instanceof RhinoEntity ? (Integer) (entity instanceof RhinoEntity _datEntI ? _datEntI.getEntityData().get(RhinoEntity.DATA_ActionTime) : 0) : 0) >= 35
							&& (entity instanceof RhinoEntity ? (entity instanceof RhinoEntity _datEntI ? _datEntI.getEntityData().get(RhinoEntity.DATA_CurrentAction) : "") : "").equals("charge")) {
						if (entity instanceof Mob _entity)
							_entity.getNavigation().stop();
						// Facing the target's eye height, not its feet, sets the look vector later
						// used for the ramming push and fling.
						if (!entity.isVehicle()) {
							entity.lookAt(EntityAnchorArgument.Anchor.EYES,
									new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX(), (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
											+ (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getEyeHeight(), (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ()));
						}
					}
					if ((entity instanceof RhinoEntity ? (Integer) (entity instanceof RhinoEntity _datEntI ? _datEntI.getEntityData().get(RhinoEntity.DATA_ActionTime) : 0) : 0) <= 35
							&& (entity instanceof RhinoEntity ? (Integer) (entity instanceof RhinoEntity _datEntI ? _datEntI.getEntityData().get(RhinoEntity.DATA_ActionTime) : 0) : 0) >= 15
							&& (entity instanceof RhinoEntity ? (entity instanceof RhinoEntity _datEntI ? _datEntI.getEntityData().get(RhinoEntity.DATA_CurrentAction) : "") : "").equals("charge")) {
						// The mob is pushed only while on the ground, 0.4 per tick along its look
						// direction with no vertical part, so the ram does not add speed in the
						// air.
						if (entity.onGround())
							entity.push(entity.getLookAngle().x * 0.4, 0, (entity.getLookAngle().z) * 0.4);
						Vec3 _center = new Vec3(x, y, z);
						for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
							if (Math.sqrt(Math.pow(entityiterator.getX() - x, 2) + Math.pow(entityiterator.getZ() - z, 2)) <= 2.7 + 0.5 * entityiterator.getBbWidth()
									&& Math.abs(entityiterator.getY() + 0.5 * entityiterator.getBbHeight() - y) <= 2 + 0.5 * entityiterator.getBbHeight() && entity != entityiterator
									&& entity.isAlive() && entityiterator instanceof LivingEntity
									&& (entity instanceof TamableAnimal _tamIsTame && _tamIsTame.isTame() && ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null) == entityiterator
											|| (entityiterator instanceof Mob _mobEnt ? _mobEnt.getTarget() : null) == (entity instanceof TamableAnimal _tamGetOwn ? _tamGetOwn.getOwner() : null)
													&& (entity instanceof TamableAnimal _tamOwnSet ? _tamOwnSet.getOwner() : null) != null
											|| ((entityiterator instanceof NeutralMob _ntlmob173 ? _ntlmob173.getRemainingPersistentAngerTime() : 0) > 0 || entityiterator instanceof Monster))
											|| !(entity instanceof TamableAnimal _tamIsTame ? _tamIsTame.isTame() : false) && !(entityiterator instanceof RhinoEntity))) {
								// A ramming hit deals 1.25 times ATTACK_DAMAGE (8 gives 10) to
								// each victim that passes the same filter. It is followed by a
								// fling of 0.8 along the look direction and 0.4 upward.
								entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity), (float) ((entity instanceof LivingEntity _livEnt
										&& _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0) * 1.25));
								// Server players are handled separately because a server-side push
								// alone is not shown on the player's own client. The packet sends
								// the player their motion.
								if (entityiterator instanceof ServerPlayer _serverPlayer) {
									ServerLevel _serverLevel = (ServerLevel) entityiterator.level();
									// The impulse impact point is kept at the lowest value. If one
									// is already active it is lowered to the current position when
									// it sits higher; otherwise it is set to the current position.
									if (_serverPlayer.isIgnoringFallDamageFromCurrentImpulse() && _serverPlayer.currentImpulseImpactPos != null) {
										if (_serverPlayer.currentImpulseImpactPos.y > _serverPlayer.position().y) {
											_serverPlayer.currentImpulseImpactPos = _serverPlayer.position();
										}
									} else {
										_serverPlayer.currentImpulseImpactPos = _serverPlayer.position();
									}
									((ServerPlayer) _serverPlayer).connection.send(new ClientboundSetEntityMotionPacket(_serverPlayer));
								}
								entityiterator.push(entity.getLookAngle().x * 0.8, 0.4, (entity.getLookAngle().z) * 0.8);
							}
						}
					}
				}
			}
		} else {
			// No target: the timer keeps running, so a charge started earlier still rams until its
			// window ends.
			if ((entity instanceof RhinoEntity ? (Integer) (entity instanceof RhinoEntity _datEntI ? _datEntI.getEntityData().get(RhinoEntity.DATA_ActionTime) : 0) : 0) <= 0) {
				if (entity instanceof RhinoEntity) {
					((RhinoEntity) entity).getEntityData().set(RhinoEntity.DATA_CurrentAction, ("free"));
				}
				// About one idle tick in 300 starts a 20-tick shakehead. In this method it only
				// holds the timer, blocking nothing else here since no moves start without a
				// target.
				if (Math.random() < 1.0f / 300.0f) {
					if (entity instanceof RhinoEntity) {
						((RhinoEntity) entity).getEntityData().set(RhinoEntity.DATA_CurrentAction, ("shakehead"));
					}
					if (entity instanceof RhinoEntity) {
						((RhinoEntity) entity).getEntityData().set(RhinoEntity.DATA_ActionTime, (20));
					}
				}
			} else {
				// The countdown works as in the target branch. The windup window is not checked
				// here, so without a target the mob neither stops nor turns.
				if (entity instanceof RhinoEntity) {
					((RhinoEntity) entity).getEntityData().set(RhinoEntity.DATA_ActionTime,
							((entity instanceof RhinoEntity ? (Integer) (entity instanceof RhinoEntity _datEntI ? _datEntI.getEntityData().get(RhinoEntity.DATA_ActionTime) : 0) : 0) - 1));
				}
				// Ramming still uses the last look direction, because nothing in this branch turns
				// the mob.
				if ((entity instanceof RhinoEntity ? (Integer) (entity instanceof RhinoEntity _datEntI ? _datEntI.getEntityData().get(RhinoEntity.DATA_ActionTime) : 0) : 0) <= 35
						&& (entity instanceof RhinoEntity ? (Integer) (entity instanceof RhinoEntity _datEntI ? _datEntI.getEntityData().get(RhinoEntity.DATA_ActionTime) : 0) : 0) >= 15
						&& (entity instanceof RhinoEntity ? (entity instanceof RhinoEntity _datEntI ? _datEntI.getEntityData().get(RhinoEntity.DATA_CurrentAction) : "") : "").equals("charge")) {
					if (entity.onGround())
						entity.push(entity.getLookAngle().x * 0.4, 0, (entity.getLookAngle().z) * 0.4);
					Vec3 _center = new Vec3(x, y, z);
					for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
						if (Math.sqrt(Math.pow(entityiterator.getX() - x, 2) + Math.pow(entityiterator.getZ() - z, 2)) <= 2.7 + 0.5 * entityiterator.getBbWidth()
								&& Math.abs(entityiterator.getY() + 0.5 * entityiterator.getBbHeight() - y) <= 2 + 0.5 * entityiterator.getBbHeight() && entity != entityiterator && entity.isAlive()
								&& entityiterator instanceof LivingEntity
								&& (entity instanceof TamableAnimal _tamIsTame && _tamIsTame.isTame() && ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null) == entityiterator
										|| (entityiterator instanceof Mob _mobEnt ? _mobEnt.getTarget() : null) == (entity instanceof TamableAnimal _tamGetOwn ? _tamGetOwn.getOwner() : null)
												&& (entity instanceof TamableAnimal _tamOwnSet ? _tamOwnSet.getOwner() : null) != null
										|| ((entityiterator instanceof NeutralMob _ntlmob213 ? _ntlmob213.getRemainingPersistentAngerTime() : 0) > 0 || entityiterator instanceof Monster))
										|| !(entity instanceof TamableAnimal _tamIsTame ? _tamIsTame.isTame() : false) && !(entityiterator instanceof RhinoEntity))) {
							entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity), (float) ((entity instanceof LivingEntity _livEnt
									&& _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0) * 1.25));
							// The ramming damage matches the target branch, but the upward fling
							// is 0.5 and no motion packet is sent to players.
							entityiterator.push(entity.getLookAngle().x * 0.8, 0.5, (entity.getLookAngle().z) * 0.8);
						}
					}
				}
			}
			// In this branch the rider sweep runs whether or not a move is active.
			if (entity.isVehicle()) {
				Vec3 _center = new Vec3(x, y, z);
				for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
					if (Math.sqrt(Math.pow(entityiterator.getX() - x, 2) + Math.pow(entityiterator.getZ() - z, 2)) <= 2.7 + 0.5 * entityiterator.getBbWidth()
							&& Math.abs(entityiterator.getY() + 0.5 * entityiterator.getBbHeight() - y) <= 2 + 0.5 * entityiterator.getBbHeight() && entity != entityiterator && entity.isAlive()
							&& entityiterator instanceof LivingEntity
							&& (entity instanceof TamableAnimal _tamIsTame && _tamIsTame.isTame() && ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null) == entityiterator
									|| (entityiterator instanceof Mob _mobEnt ? _mobEnt.getTarget() : null) == (entity instanceof TamableAnimal _tamGetOwn ? _tamGetOwn.getOwner() : null)
											&& (entity instanceof TamableAnimal _tamOwnSet ? _tamOwnSet.getOwner() : null) != null
									|| ((entityiterator instanceof NeutralMob _ntlmob240 ? _ntlmob240.getRemainingPersistentAngerTime() : 0) > 0 || entityiterator instanceof Monster))
									|| !(entity instanceof TamableAnimal _tamIsTame ? _tamIsTame.isTame() : false) && !(entityiterator instanceof RhinoEntity))) {
						entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity), (float) ((entity instanceof LivingEntity _livEnt
								&& _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0) * 0.5));
					}
				}
			}
			// Every 50 ticks of the entity's life a tame, living mob regains 1 health. setHealth
			// clamps to max health, so a mob at full health stays at full health.
			if (entity.tickCount % 50 == 0 && entity.isAlive()) {
				if (entity instanceof TamableAnimal _tamIsTame && _tamIsTame.isTame()) {
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 1));
				}
			}
		}
		// This runs after either branch on every call. A tame mob told to stay has its path
		// cleared each tick, cancelling any path its AI set, though pushes from a charge still
		// move it.
		if ((entity instanceof TamableAnimal _tamIsTame ? _tamIsTame.isTame() : false) && (entity instanceof RhinoEntity ? (entity instanceof RhinoEntity _datEntI ? _datEntI.getEntityData().get(RhinoEntity.DATA_FollowState) : "") : "").equals("stay")) {
			if (entity instanceof Mob _entity)
				_entity.getNavigation().stop();
		}
	}
}
