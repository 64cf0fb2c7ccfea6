/*
 * Steers a zebra mob's combat and riding behavior through four synced data values on ZebraEntity:
 * an action name, an action countdown, a ride countdown and a ridden flag. Each call first checks
 * whether the mob has a target. With a target and no action running, it starts a kick when the
 * target is in reach; while an action runs, the countdown drops by one and the strike lands when
 * the countdown reaches 17. Without a target the countdown and dash still run, and health regrows.
 * A rider is thrown off after a random time, and each dismount starts a dash.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import java.util.Comparator;
import java.util.List;

import net.dalvotro.abyssoulswildlife.entity.ZebraEntity;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ZebraOnTickProcedure {
	/**
	 * The x, y and z arguments stand for the mob's own position in every reach test and as the
	 * dash search center. Any entity that is not a ZebraEntity reads 0 and "" for the data values
	 * and skips every write to them.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof Mob _mob ? _mob.getTarget() : null) != null) {
			// A countdown of zero or below means no action is running, so the action name is reset
			// to "free" before a new attack is chosen.
			if ((entity instanceof ZebraEntity _datEntI ? _datEntI.getEntityData().get(ZebraEntity.DATA_ActionTime) : 0) <= 0) {
				if (entity instanceof ZebraEntity _datEntSetS)
					_datEntSetS.getEntityData().set(ZebraEntity.DATA_CurrentAction, "free");
				// Reach test: the horizontal distance must be at most 2.5 plus half the target's
				// width. The gap between the target's mid-height and y must be at most 1.4 plus
				// half its height. For a target 0.6 wide and 1.8 tall on the same ground, the
				// horizontal limit is 2.8, and the vertical gap of 0.9 is under 2.3.
				if (Math.sqrt(Math.pow((entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - x, 2) + Math.pow((entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - z, 2)) <= 2.5 + 0.5
						* (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getBbWidth() && Math.abs(
								(entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() + 0.5 * (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getBbHeight() - y) <= 1.4
										+ 0.5 * (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getBbHeight()) {
					// About one time in three this picks "kick2", whose hit comes later. Otherwise
					// it picks "kick", which hits at once and blocks a new choice for 18 ticks.
					if (Math.random() < 0.3333333432674408) {
						if (entity instanceof ZebraEntity _datEntSetS)
							_datEntSetS.getEntityData().set(ZebraEntity.DATA_CurrentAction, "kick2");
						if (entity instanceof ZebraEntity _datEntSetI)
							_datEntSetI.getEntityData().set(ZebraEntity.DATA_ActionTime, 24);
					} else {
						if (entity instanceof ZebraEntity _datEntSetS)
							_datEntSetS.getEntityData().set(ZebraEntity.DATA_CurrentAction, "kick");
						if (entity instanceof ZebraEntity _datEntSetI)
							_datEntSetI.getEntityData().set(ZebraEntity.DATA_ActionTime, 18);
						// Damage equals the mob's ATTACK_DAMAGE attribute, or 0 when the mob has
						// no such attribute. The mob then turns to face the target's eye height.
						if (entity.isAlive()) {
							(entity instanceof Mob _mobT ? _mobT.getTarget() : null).hurt(

									new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),

									(float) ((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
											? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
											: 0));
							entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX(),
									(entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY()
											+ (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getEyeHeight(),
									(entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ()));
						}
					}
				}
			} else {
				// Counts the running action down by one per call.
				if (entity instanceof ZebraEntity _datEntSetI)
					_datEntSetI.getEntityData().set(ZebraEntity.DATA_ActionTime,
							(entity instanceof ZebraEntity _datEntI ? _datEntI.getEntityData().get(ZebraEntity.DATA_ActionTime) : 0) - 1);
				// "kick2" halts pathing on every call so the mob stands still through the wind-up.
				if ((entity instanceof ZebraEntity _datEntS ? _datEntS.getEntityData().get(ZebraEntity.DATA_CurrentAction) : "").equals("kick2")) {
					if (entity instanceof Mob _entity)
						_entity.getNavigation().stop();
					// The countdown starts at 24 and is decremented before this check, so the hit
					// comes on the seventh call after the choice. Reach is tested again because
					// the target may have moved, and a hit also pushes the target 0.6 along the
					// look direction and 0.5 upward.
					if (entity.isAlive() && (entity instanceof ZebraEntity _datEntI ? _datEntI.getEntityData().get(ZebraEntity.DATA_ActionTime) : 0) == 17) {
						if (Math.sqrt(Math.pow(
								(entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - x, 2)
								+ Math.pow((entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - z, 2)) <= 2.5
										+ 0.5 * (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getBbWidth() && Math.abs(
												(entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY()
														+ 0.5 * (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getBbHeight() - y) <= 1.4
																+ 0.5 * (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getBbHeight()) {
							(entity instanceof Mob _mobT ? _mobT.getTarget() : null).hurt(

									new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),

									(float) ((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
											? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
											: 0));
							entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX(),
									(entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY()
											+ (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getEyeHeight(),
									(entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ()));
							(entity instanceof Mob _mobT ? _mobT.getTarget() : null).push(entity.getLookAngle().x * 0.6, 0.5, entity.getLookAngle().z * 0.6);
						}
					}
				}
				// A dash adds 0.35 of the look direction to the mob's motion on each call while it
				// is on the ground.
				if ((entity instanceof ZebraEntity _datEntS ? _datEntS.getEntityData().get(ZebraEntity.DATA_CurrentAction) : "").equals("dash")) {
					if (entity.onGround()) {
						entity.push(entity.getLookAngle().x * 0.35, 0.0, entity.getLookAngle().z * 0.35);
					}
					// Like the delayed kick, the dash strike fires once, when the countdown
					// reaches 17.
					if (entity.isAlive() && (entity instanceof ZebraEntity _datEntI ? _datEntI.getEntityData().get(ZebraEntity.DATA_ActionTime) : 0) == 17) {
						{
							final Vec3 _center = new Vec3(x, y, z);
							// Collects every entity in a box reaching 4 blocks each way from the
							// mob, sorted nearest first.
							List<Entity> _entfound = world
									.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4.0), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								// Only living non-zebra entities can be hit. Their horizontal
								// reach is measured from a point shifted by the look vector's x
								// and z, so the strike lands ahead of the mob. The vertical test
								// is the same as for the kicks.
								if ((entityiterator instanceof LivingEntity) && !(entityiterator instanceof ZebraEntity)
										&& Math.sqrt(Math.pow(entityiterator.getX() - (x + entity.getLookAngle().x), 2)
												+ Math.pow(entityiterator.getZ() - (z + entity.getLookAngle().z), 2)) <= 2.5 + 0.5 * entityiterator.getBbWidth()
												&& Math.abs(entityiterator.getY() + 0.5 * entityiterator.getBbHeight() - y) <= 1.4
														+ 0.5 * entityiterator.getBbHeight()) {
									entityiterator.hurt(
											new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
											(float) ((entity instanceof LivingEntity _livEnt
													&& _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
															? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
															: 0));
									// Gives each struck entity a light shove forward and upward.
									entityiterator.push(entity.getLookAngle().x * 0.12, 0.12,
											entity.getLookAngle().z * 0.12);
								}
							}
						}
					}
				}
			}
		} else {
			// With no target the countdown and dash still advance, but "kick2" only holds the mob
			// in place and never strikes.
			if ((entity instanceof ZebraEntity _datEntI ? _datEntI.getEntityData().get(ZebraEntity.DATA_ActionTime) : 0) <= 0) {
				if (entity instanceof ZebraEntity _datEntSetS)
					_datEntSetS.getEntityData().set(ZebraEntity.DATA_CurrentAction, "free");
			} else {
				if (entity instanceof ZebraEntity _datEntSetI)
					_datEntSetI.getEntityData().set(ZebraEntity.DATA_ActionTime,
							(entity instanceof ZebraEntity _datEntI ? _datEntI.getEntityData().get(ZebraEntity.DATA_ActionTime) : 0) - 1);
				if ((entity instanceof ZebraEntity _datEntS ? _datEntS.getEntityData().get(ZebraEntity.DATA_CurrentAction) : "").equals("kick2")) {
					if (entity instanceof Mob _entity)
						_entity.getNavigation().stop();
				}
				if ((entity instanceof ZebraEntity _datEntS ? _datEntS.getEntityData().get(ZebraEntity.DATA_CurrentAction) : "").equals("dash")) {
					if (entity.onGround()) {
						entity.push(entity.getLookAngle().x * 0.35, 0.0, entity.getLookAngle().z * 0.35);
					}
					if (entity.isAlive() && (entity instanceof ZebraEntity _datEntI ? _datEntI.getEntityData().get(ZebraEntity.DATA_ActionTime) : 0) == 17) {
						{
							final Vec3 _center = new Vec3(x, y, z);
							List<Entity> _entfound = world
									.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4.0), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if ((entityiterator instanceof LivingEntity) && !(entityiterator instanceof ZebraEntity)
										&& Math.sqrt(Math.pow(entityiterator.getX() - (x + entity.getLookAngle().x), 2)
												+ Math.pow(entityiterator.getZ() - (z + entity.getLookAngle().z), 2)) <= 2.5 + 0.5 * entityiterator.getBbWidth()
												&& Math.abs(entityiterator.getY() + 0.5 * entityiterator.getBbHeight() - y) <= 1.4
														+ 0.5 * entityiterator.getBbHeight()) {
									entityiterator.hurt(
											new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
											(float) ((entity instanceof LivingEntity _livEnt
													&& _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
															? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
															: 0));
									entityiterator.push(entity.getLookAngle().x * 0.12, 0.12,
											entity.getLookAngle().z * 0.12);
								}
							}
						}
					}
				}
			}
			// Every 50 ticks a living mob gains 1 health; LivingEntity.setHealth keeps the value
			// at or below maximum health.
			if (entity.tickCount % 50 == 0) {
				if (entity.isAlive()) {
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 1));
				}
			}
		}
		if (entity.isVehicle()) {
			// The ride timer drops by one per call while the mob carries a passenger. The flag is
			// set to 1 so that a later call can tell that a rider has left.
			if (entity instanceof ZebraEntity _datEntSetI)
				_datEntSetI.getEntityData().set(ZebraEntity.DATA_RideRemainTick,
						(entity instanceof ZebraEntity _datEntI ? _datEntI.getEntityData().get(ZebraEntity.DATA_RideRemainTick) : 0) - 1);
			if (entity instanceof ZebraEntity _datEntSetI)
				_datEntSetI.getEntityData().set(ZebraEntity.DATA_beridden, 1);
			// Twenty calls before the throw, 15 angry-villager particles appear above the mob as a
			// warning.
			if ((entity instanceof ZebraEntity _datEntI ? _datEntI.getEntityData().get(ZebraEntity.DATA_RideRemainTick) : 0) == 20) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(ParticleTypes.ANGRY_VILLAGER, x, (y + 1), z, 15, 1, 1, 1, 0);
			}
			// When the timer reaches 0, the riders are ejected and a 24-tick dash begins.
			if ((entity instanceof ZebraEntity _datEntI ? _datEntI.getEntityData().get(ZebraEntity.DATA_RideRemainTick) : 0) == 0) {
				entity.ejectPassengers();
				if (entity instanceof ZebraEntity _datEntSetS)
					_datEntSetS.getEntityData().set(ZebraEntity.DATA_CurrentAction, "dash");
				if (entity instanceof ZebraEntity _datEntSetI)
					_datEntSetI.getEntityData().set(ZebraEntity.DATA_ActionTime, 24);
			}
		} else {
			// While unridden, the timer is drawn again on every call as a random number from 40 to
			// 240 inclusive. The length of the next ride is therefore the value set on the last
			// call before mounting.
			if (entity instanceof ZebraEntity _datEntSetI)
				_datEntSetI.getEntityData().set(ZebraEntity.DATA_RideRemainTick,
						Mth.nextInt(RandomSource.create(), 40, 240));
			// A flag of 1 without a passenger means a rider has just left, whether thrown or
			// dismounted. The flag is cleared and a fresh 24-tick dash starts.
			if ((entity instanceof ZebraEntity _datEntI ? _datEntI.getEntityData().get(ZebraEntity.DATA_beridden) : 0) == 1) {
				if (entity instanceof ZebraEntity _datEntSetI)
					_datEntSetI.getEntityData().set(ZebraEntity.DATA_beridden, 0);
				if (entity instanceof ZebraEntity _datEntSetS)
					_datEntSetS.getEntityData().set(ZebraEntity.DATA_CurrentAction, "dash");
				if (entity instanceof ZebraEntity _datEntSetI)
					_datEntSetI.getEntityData().set(ZebraEntity.DATA_ActionTime, 24);
			}
		}
	}
}
