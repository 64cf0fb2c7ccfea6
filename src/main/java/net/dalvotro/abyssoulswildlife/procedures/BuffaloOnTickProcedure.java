/*
 * Runs each tick for a buffalo mob and drives a small state machine kept in synced entity data: a
 * string action ("free", "charge" or "attack") and an integer countdown. With no target, the
 * countdown still runs out, and a charge in progress keeps pushing the mob forward. With a target,
 * once the countdown hits zero the mob bites if the target is close, or sometimes starts a charge
 * from about 6 to 12 blocks away. The charge's wind-up, dash and hit phases are then picked by the
 * countdown value. Regeneration and a water-time counter run after that branch on every path.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.AfricanBuffaloEntity;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class BuffaloOnTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// No target: the countdown keeps falling, so an action started in combat still finishes
		// after the target is lost.
		if (!((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null) != null)) {
			// The countdown drops by one each tick while above zero; once it reads zero, the else
			// branch returns the action to "free".
			if (!((entity instanceof AfricanBuffaloEntity _datEntI ? _datEntI.getEntityData().get(AfricanBuffaloEntity.DATA_ActionTime) : 0) <= 0)) {
				if (entity instanceof AfricanBuffaloEntity _datEntSetI)
					_datEntSetI.getEntityData().set(AfricanBuffaloEntity.DATA_ActionTime, (entity instanceof AfricanBuffaloEntity _datEntI1 ? _datEntI1.getEntityData().get(AfricanBuffaloEntity.DATA_ActionTime) : 0) - 1);
				// A dead entity maps to the empty string here, so it never continues a charge.
				if ((entity.isAlive() ? (entity instanceof AfricanBuffaloEntity _datEntS ? _datEntS.getEntityData().get(AfricanBuffaloEntity.DATA_CurrentAction) : "") : "").equals("charge")) {
					// Pathfinding is stopped every tick of a charge so it cannot steer against the
					// manual pushes below.
					if (entity instanceof Mob _entity)
						_entity.getNavigation().stop();
					// Dash window with no target: at 0.3 per tick along the look direction, only
					// while on the ground, so the mob gains no speed in the air.
					if ((entity instanceof AfricanBuffaloEntity _datEntI1 ? _datEntI1.getEntityData().get(AfricanBuffaloEntity.DATA_ActionTime) : 0) <= 65 && (entity instanceof AfricanBuffaloEntity _datEntI2 ? _datEntI2.getEntityData().get(AfricanBuffaloEntity.DATA_ActionTime) : 0) >= 28) {
						if (entity.onGround())
							entity.push(entity.getLookAngle().x * 0.3, 0.0, (entity.getLookAngle().z * 0.3));
					}
				}
			} else {
				if (entity instanceof AfricanBuffaloEntity _datEntSetS)
					_datEntSetS.getEntityData().set(AfricanBuffaloEntity.DATA_CurrentAction, "free");
			}
			// Idle healing: +1 health on every 100th tick of the entity's life, only outside
			// combat.
			if (entity.tickCount % 100 == 0 && entity.isAlive())
				if (entity instanceof LivingEntity _entity)
					_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 1));
		} else {
			// Combat branch: getTarget is non-null here, which is what makes the repeated
			// unguarded getTarget() calls below valid.
			if (!((entity instanceof AfricanBuffaloEntity _datEntI ? _datEntI.getEntityData().get(AfricanBuffaloEntity.DATA_ActionTime) : 0) <= 0)) {
				if (entity instanceof AfricanBuffaloEntity _datEntSetI)
					_datEntSetI.getEntityData().set(AfricanBuffaloEntity.DATA_ActionTime, (entity instanceof AfricanBuffaloEntity _datEntI1 ? _datEntI1.getEntityData().get(AfricanBuffaloEntity.DATA_ActionTime) : 0) - 1);
				if ((entity.isAlive() ? (entity instanceof AfricanBuffaloEntity _datEntS ? _datEntS.getEntityData().get(AfricanBuffaloEntity.DATA_CurrentAction) : "") : "").equals("charge")) {
					if (entity instanceof Mob _entity)
						_entity.getNavigation().stop();
					// wind-up: keep facing the target before the charge starts
					if ((entity instanceof AfricanBuffaloEntity _datEntI1 ? _datEntI1.getEntityData().get(AfricanBuffaloEntity.DATA_ActionTime) : 0) <= 90 && (entity instanceof AfricanBuffaloEntity _datEntI2 ? _datEntI2.getEntityData().get(AfricanBuffaloEntity.DATA_ActionTime) : 0) >= 65) {
						// The mob aims at the target's feet Y plus eye height, so getLookAngle
						// during the dash points at it.
						entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobEnt1 ? _mobEnt1.getTarget() : null).getX(), (entity instanceof Mob _mobEnt2 ? _mobEnt2.getTarget() : null).getY() + (entity instanceof Mob _mobEnt3 ? _mobEnt3.getTarget() : null).getEyeHeight(), (entity instanceof Mob _mobEnt4 ? _mobEnt4.getTarget() : null).getZ()));
					}
					// After the wind-up, the same 65 to 28 dash runs as in the idle branch, plus a
					// hit test on every dash tick.
					if ((entity instanceof AfricanBuffaloEntity _datEntI3 ? _datEntI3.getEntityData().get(AfricanBuffaloEntity.DATA_ActionTime) : 0) <= 65 && (entity instanceof AfricanBuffaloEntity _datEntI4 ? _datEntI4.getEntityData().get(AfricanBuffaloEntity.DATA_ActionTime) : 0) >= 28) {
						if (entity.onGround())
							entity.push(entity.getLookAngle().x * 0.3, 0.0, (entity.getLookAngle().z * 0.3));
						// Hit test: the horizontal distance from (x, z) must be within 2.3 plus
						// half the target's width, and the target's vertical centre within 1.3
						// plus half its height of y. For a 0.6-wide, 1.8-tall player, that is 2.6
						// blocks across and 2.2 up or down from its centre. Nothing ends the dash
						// on contact, so the test repeats on each tick in range.
						if (Math.sqrt(Math.pow((entity instanceof Mob _mobEnt1 ? _mobEnt1.getTarget() : null).getX() - x, 2) + Math.pow((entity instanceof Mob _mobEnt2 ? _mobEnt2.getTarget() : null).getZ() - z, 2)) <= 2.3 + 0.5 * (entity instanceof Mob _mobEnt3 ? _mobEnt3.getTarget() : null).getBbWidth()
								&& Math.abs((entity instanceof Mob _mobEnt4 ? _mobEnt4.getTarget() : null).getY() + 0.5 * (entity instanceof Mob _mobEnt5 ? _mobEnt5.getTarget() : null).getBbHeight() - y) <= 1.3 + 0.5 * (entity instanceof Mob _mobEnt6 ? _mobEnt6.getTarget() : null).getBbHeight()) {
							(entity instanceof Mob _mobEnt7 ? _mobEnt7.getTarget() : null).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
									(float) ((entity instanceof LivingEntity _livingEntity88 && _livingEntity88.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livingEntity88.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0) * 1.2));
							// For a server player, this sets the impact point used for fall damage
							// and sends the player's current motion to their client.
							if ((entity instanceof Mob _mobEnt8 ? _mobEnt8.getTarget() : null) instanceof ServerPlayer serverplayer) {
								ServerLevel serverlevel = (ServerLevel) (entity instanceof Mob _mobEnt9 ? _mobEnt9.getTarget() : null).level();
								// When an impulse is already active, the stored impact point is
								// kept unless the player is now lower, so the lower of the two
								// positions wins.
								if (serverplayer.isIgnoringFallDamageFromCurrentImpulse() && serverplayer.currentImpulseImpactPos != null) {
									if (serverplayer.currentImpulseImpactPos.y > serverplayer.position().y)
										serverplayer.currentImpulseImpactPos = serverplayer.position();
								} else {
									serverplayer.currentImpulseImpactPos = serverplayer.position();
								}
								serverplayer.connection.send(new ClientboundSetEntityMotionPacket(serverplayer));
							}
							(entity instanceof Mob _mobEnt9 ? _mobEnt9.getTarget() : null).push(entity.getLookAngle().x * 0.5, 0.1, entity.getLookAngle().z * 0.5);
						}
					}
				}
			} else {
				// Countdown at zero: the action is reset to "free" before choosing the next one,
				// so a finished bite or charge clears even if nothing new starts.
				if (entity instanceof AfricanBuffaloEntity _datEntSetS)
					_datEntSetS.getEntityData().set(AfricanBuffaloEntity.DATA_CurrentAction, "free");
				// Bite range: within 2.5 plus half the target's width horizontally, and 1.0 plus
				// half its height vertically, tighter than the dash hit test's 1.3.
				if (Math.sqrt(Math.pow((entity instanceof Mob _mobEnt1 ? _mobEnt1.getTarget() : null).getX() - x, 2) + Math.pow((entity instanceof Mob _mobEnt2 ? _mobEnt2.getTarget() : null).getZ() - z, 2)) <= 2.5 + 0.5 * (entity instanceof Mob _mobEnt3 ? _mobEnt3.getTarget() : null).getBbWidth()
						&& Math.abs((entity instanceof Mob _mobEnt4 ? _mobEnt4.getTarget() : null).getY() + 0.5 * (entity instanceof Mob _mobEnt5 ? _mobEnt5.getTarget() : null).getBbHeight() - y) <= 1.0 + 0.5 * (entity instanceof Mob _mobEnt6 ? _mobEnt6.getTarget() : null).getBbHeight()) {
					// The 20-tick "attack" countdown blocks this branch until it reaches zero
					// again, so bites come at most once every 21 ticks.
					if (entity instanceof AfricanBuffaloEntity _datEntSetS1)
						_datEntSetS1.getEntityData().set(AfricanBuffaloEntity.DATA_CurrentAction, "attack");
					if (entity instanceof AfricanBuffaloEntity _datEntSetI)
						_datEntSetI.getEntityData().set(AfricanBuffaloEntity.DATA_ActionTime, 20);
					// The bite deals plain attack damage (0 without the attribute). The buffalo
					// then turns to the target before the push, so knockback of 0.6 horizontally
					// and 0.4 up uses the fresh facing.
					if (entity.isAlive()) {
						(entity instanceof Mob _mobEnt7 ? _mobEnt7.getTarget() : null).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
								(float) (entity instanceof LivingEntity _livingEntity19 && _livingEntity19.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livingEntity19.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0));
						entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobEnt8 ? _mobEnt8.getTarget() : null).getX(), (entity instanceof Mob _mobEnt9 ? _mobEnt9.getTarget() : null).getY() + (entity instanceof Mob _mobEnt10 ? _mobEnt10.getTarget() : null).getEyeHeight(), (entity instanceof Mob _mobEnt11 ? _mobEnt11.getTarget() : null).getZ()));
						(entity instanceof Mob _mobEnt12 ? _mobEnt12.getTarget() : null).push(entity.getLookAngle().x * 0.6, 0.4, entity.getLookAngle().z * 0.6);
					}
				} else if (Math.random() < 0.1 && Math.sqrt(Math.pow((entity instanceof Mob _mobEnt7 ? _mobEnt7.getTarget() : null).getX() - x, 2) + Math.pow((entity instanceof Mob _mobEnt8 ? _mobEnt8.getTarget() : null).getZ() - z, 2)) >= 6
						&& Math.sqrt(Math.pow((entity instanceof Mob _mobEnt9 ? _mobEnt9.getTarget() : null).getX() - x, 2) + Math.pow((entity instanceof Mob _mobEnt10 ? _mobEnt10.getTarget() : null).getZ() - z, 2)) <= 12 + 0.5 * (entity instanceof Mob _mobEnt11 ? _mobEnt11.getTarget() : null).getBbWidth()
						&& Math.abs((entity instanceof Mob _mobEnt12 ? _mobEnt12.getTarget() : null).getY() + 0.5 * (entity instanceof Mob _mobEnt13 ? _mobEnt13.getTarget() : null).getBbHeight() - y) <= 3 + 0.5 * (entity instanceof Mob _mobEnt14 ? _mobEnt14.getTarget() : null).getBbHeight()) {
					// A charge starts only when the bite test fails, with a 10% chance per tick,
					// for targets 6 to 12 plus half their width away horizontally and within 3
					// plus half their height vertically. For a 0.6-wide player, that is 6 to 12.3
					// blocks.
					if (entity instanceof AfricanBuffaloEntity _datEntSetS1)
						_datEntSetS1.getEntityData().set(AfricanBuffaloEntity.DATA_CurrentAction, "charge");
					// From 90, the decrement makes the first read 89, so the wind-up runs 89 to
					// 65, the dash 65 to 28 (65 counts for both), and 27 to 1 is a stopped pause.
					if (entity instanceof AfricanBuffaloEntity _datEntSetI)
						_datEntSetI.getEntityData().set(AfricanBuffaloEntity.DATA_ActionTime, 90);
				}
			}
		}
		// In water, every 20th tick heals 1 health and bursts 10 particles within 1 block of each
		// axis around y+1. The particles are sent only through a ServerLevel.
		if (entity.tickCount % 20 == 0 && entity.isInWater() && entity.isAlive()) {
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 1));
			if (world instanceof ServerLevel _level)
				_level.sendParticles(ParticleTypes.HAPPY_VILLAGER, x, (y + 1), z, 10, 1, 1, 1, 0);
		}
		// Out of water, the water-time counter falls by one per tick; checking >= -300 before
		// subtracting leaves its floor at -301.
		if ((entity instanceof AfricanBuffaloEntity _datEntI ? _datEntI.getEntityData().get(AfricanBuffaloEntity.DATA_inwaterTime) : 0) >= -300 && !entity.isInWater()) {
			if (entity instanceof AfricanBuffaloEntity _datEntSetI)
				_datEntSetI.getEntityData().set(AfricanBuffaloEntity.DATA_inwaterTime, (entity instanceof AfricanBuffaloEntity _datEntI1 ? _datEntI1.getEntityData().get(AfricanBuffaloEntity.DATA_inwaterTime) : 0) - 1);
		}
		// In water, it rises by one per tick up to 1801. Only one of these two blocks can run per
		// tick, because their water checks are opposite.
		if ((entity instanceof AfricanBuffaloEntity _datEntI1 ? _datEntI1.getEntityData().get(AfricanBuffaloEntity.DATA_inwaterTime) : 0) <= 1800 && entity.isInWater()) {
			if (entity instanceof AfricanBuffaloEntity _datEntSetI1)
				_datEntSetI1.getEntityData().set(AfricanBuffaloEntity.DATA_inwaterTime, (entity instanceof AfricanBuffaloEntity _datEntI2 ? _datEntI2.getEntityData().get(AfricanBuffaloEntity.DATA_inwaterTime) : 0) + 1);
		}
	}
}
