/*
 * Runs once per tick for a sleeper shark and drives its size-based stats, bite attack, idle
 * swimming and timers. Max health and attack damage are rescaled from SleeperSharkScaleProcedure
 * on every call. With a target, it either counts down a running action or, when idle, nudges
 * forward, lunges if charged and in range, and bites within a closer range. Without a target, it
 * cruises, sinks and slowly spends hunger. The synced data fields DATA_ActionTime,
 * DATA_lastattacktime, DATA_CurrentAction and DATA_hunger carry state between ticks.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.AntarcticSleeperSharkEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModItems;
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
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class SleeperSharkOntickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Base values are overwritten on every call, so these are the only source of these stats;
		// e.g. DATA_Scale 11 gives scale 2.0, so 110 health and 12 damage.
		if (entity instanceof LivingEntity _livEnt26 && _livEnt26.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
			_livEnt26.getAttribute(Attributes.MAX_HEALTH).setBaseValue((55 * SleeperSharkScaleProcedure.execute(entity)));
		if (entity instanceof LivingEntity _livEnt27 && _livEnt27.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
			_livEnt27.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue((6 * SleeperSharkScaleProcedure.execute(entity)));
		// Out of water, air drops by 4 or 5 per tick (both bounds inclusive), and the target is
		// dropped so the attack branch below is skipped.
		if (!entity.isInWater()) {
			entity.setAirSupply(entity.getAirSupply() - Mth.nextInt(RandomSource.create(), 4, 5));
			if (entity instanceof Mob _entity)
				_entity.setTarget(null);
		}
		if ((entity instanceof Mob _mobTgt0 ? _mobTgt0.getTarget() : null) != null) {
			// An ActionTime above zero means an action such as a bite is still playing; the else
			// branch only counts it down, so no new attack starts until it reaches 0.
			if ((entity instanceof AntarcticSleeperSharkEntity _datEntS6 ? _datEntS6.getEntityData().get(AntarcticSleeperSharkEntity.DATA_ActionTime) : 0) <= 0) {
				if (entity instanceof AntarcticSleeperSharkEntity _datEntSetS)
					_datEntSetS.getEntityData().set(AntarcticSleeperSharkEntity.DATA_CurrentAction, "free");
				// A small push along the look vector, mostly vertical (y/20 against x,z/130),
				// steers the shark toward where it faces.
				entity.push(entity.getLookAngle().x / 130, entity.getLookAngle().y / 20, entity.getLookAngle().z / 130);
				// A lunge needs lastattacktime of at least 160, i.e. at least 160 ticks since the
				// last bite, since it rises by one per tick and resets to 0 on a bite.
				if ((entity instanceof AntarcticSleeperSharkEntity _datEntI7 ? _datEntI7.getEntityData().get(AntarcticSleeperSharkEntity.DATA_lastattacktime) : 0) >= 160) {
					// Horizontal reach is 7 × scale plus half the target's width; e.g. scale 1.5
					// and width 0.6 give 10.5 + 0.3 = 10.8 blocks.
					if (Math.sqrt(Math.pow(((entity instanceof Mob _mobTgt9 ? _mobTgt9.getTarget() : null).getX() - x), 2) + Math.pow(((entity instanceof Mob _mobTgt10 ? _mobTgt10.getTarget() : null).getZ() - z), 2)) <= 7 * SleeperSharkScaleProcedure.execute(entity) + 0.5
							* (entity instanceof Mob _mobTgt11 ? _mobTgt11.getTarget() : null).getBbWidth()) {
						// Vertical check compares the target's mid-height with the shark's y; with
						// height 1.8 the allowed gap is 3 + 0.9 = 3.9.
						if (Math.abs(((entity instanceof Mob _mobTgt12 ? _mobTgt12.getTarget() : null).getY() + 0.5 * (entity instanceof Mob _mobTgt13 ? _mobTgt13.getTarget() : null).getBbHeight() - y)) <= (3 + 0.5
								* (entity instanceof Mob _mobTgt14 ? _mobTgt14.getTarget() : null).getBbHeight())) {
							entity.push(entity.getLookAngle().x / 20, entity.getLookAngle().y / 20, entity.getLookAngle().z / 20);
						}
					}
				}
				// Bite reach is tighter: 2.4 × scale plus half width, e.g. scale 1.0 and width 0.6
				// give 2.7 blocks, with a vertical allowance of 1.6 plus half height.
				if (Math.sqrt(Math.pow(((entity instanceof Mob _mobTgt15 ? _mobTgt15.getTarget() : null).getX() - x), 2) + Math.pow(((entity instanceof Mob _mobTgt16 ? _mobTgt16.getTarget() : null).getZ() - z), 2)) <= 2.4 * SleeperSharkScaleProcedure.execute(entity)
						+ 0.5 * (entity instanceof Mob _mobTgt17 ? _mobTgt17.getTarget() : null).getBbWidth()) {
					if (Math.abs(((entity instanceof Mob _mobTgt18 ? _mobTgt18.getTarget() : null).getY() + 0.5 * (entity instanceof Mob _mobTgt19 ? _mobTgt19.getTarget() : null).getBbHeight() - y)) <= (1.6
							+ 0.5 * (entity instanceof Mob _mobTgt20 ? _mobTgt20.getTarget() : null).getBbHeight())) {
						if (entity instanceof AntarcticSleeperSharkEntity _datEntSetS)
							_datEntSetS.getEntityData().set(AntarcticSleeperSharkEntity.DATA_CurrentAction, "bite");
						// ActionTime 16 locks the shark in the bite for 16 ticks of countdown
						// before another attack can start.
						if (entity instanceof AntarcticSleeperSharkEntity _datEntSetI)
							_datEntSetI.getEntityData().set(AntarcticSleeperSharkEntity.DATA_ActionTime, (int) (16));
						// Damage is attack damage × (1 + lastattacktime / 200) in integer
						// division, so the bonus is 0 below 200 ticks and doubles damage at 200 or
						// 201.
						if (entity.isAlive()) {
							(entity instanceof Mob _mobHurt21 ? _mobHurt21.getTarget() : null).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
									(float) ((entity instanceof LivingEntity _livEnt22 && _livEnt22.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt22.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0)
											* (1 + (entity instanceof AntarcticSleeperSharkEntity _datEntI23 ? _datEntI23.getEntityData().get(AntarcticSleeperSharkEntity.DATA_lastattacktime) : 0) / 200)));
							if (entity instanceof AntarcticSleeperSharkEntity _datEntSetI)
								_datEntSetI.getEntityData().set(AntarcticSleeperSharkEntity.DATA_lastattacktime, (int) (0));
							// The counter was just reset to 0, so the multiplier here is 1 and the
							// drop chance is scale / 50, e.g. scale 1.5 gives 3%.
							if (Math.random() < SleeperSharkScaleProcedure.execute(entity) * (1 + (entity instanceof AntarcticSleeperSharkEntity _datEntI24 ? _datEntI24.getEntityData().get(AntarcticSleeperSharkEntity.DATA_lastattacktime) : 0) / 200) / 50) {
								if (world instanceof ServerLevel _level) {
									ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(AbyssoulsWildlifeModItems.SLEEPER_SHARK_SERRATION.get()));
									// A pickup delay of 10 ticks keeps the dropped item from being
									// grabbed the instant it appears.
									entityToSpawn.setPickUpDelay(10);
									_level.addFreshEntity(entityToSpawn);
								}
							}
						}
					}
				}
			} else {
				if (entity instanceof AntarcticSleeperSharkEntity _datEntSetI)
					_datEntSetI.getEntityData().set(AntarcticSleeperSharkEntity.DATA_ActionTime,
							(int) ((entity instanceof AntarcticSleeperSharkEntity _datEntI28 ? _datEntI28.getEntityData().get(AntarcticSleeperSharkEntity.DATA_ActionTime) : 0) - 1));
			}
		} else {
			if ((entity instanceof AntarcticSleeperSharkEntity _datEntI30 ? _datEntI30.getEntityData().get(AntarcticSleeperSharkEntity.DATA_ActionTime) : 0) <= 0) {
				if (entity instanceof AntarcticSleeperSharkEntity _datEntSetS)
					_datEntSetS.getEntityData().set(AntarcticSleeperSharkEntity.DATA_CurrentAction, "free");
				if (entity.isInWater()) {
					entity.push(entity.getLookAngle().x / 130, entity.getLookAngle().y / 60, entity.getLookAngle().z / 130);
					// An injured shark, at or below 80% of max health, or a starving one, with
					// hunger at or below 0, gets a second push, doubling its swim speed, plus a
					// bubble trail.
					if ((entity instanceof LivingEntity _livEnt32 ? _livEnt32.getHealth() : -1) <= ((entity instanceof LivingEntity _livEnt33 ? _livEnt33.getMaxHealth() : -1) * 0.8)
							|| (entity instanceof AntarcticSleeperSharkEntity _datEntI34 ? _datEntI34.getEntityData().get(AntarcticSleeperSharkEntity.DATA_hunger) : 0) <= 0) {
						entity.push(entity.getLookAngle().x / 130, entity.getLookAngle().y / 60, entity.getLookAngle().z / 130);
						world.addParticle(ParticleTypes.BUBBLE, (x + Mth.nextDouble(RandomSource.create(), -0.3, 0.3)), (y + 1), (z + Mth.nextDouble(RandomSource.create(), -0.3, 0.3)), 0, 0, 0);
					}
				}
				// When not fully submerged, a downward push of 0.1 drags it back under.
				if (!entity.isUnderWater())
					entity.push(0, -0.1, 0);
				if (Math.random() < 0.015) {
					// Each idle tick has a 1.5% chance to spend one hunger while hunger is at
					// least 0, so hunger can settle at -1 but never lower.
					if ((entity instanceof AntarcticSleeperSharkEntity _datEntI36 ? _datEntI36.getEntityData().get(AntarcticSleeperSharkEntity.DATA_hunger) : 0) >= 0) {
						if (entity instanceof AntarcticSleeperSharkEntity _datEntSetI)
							_datEntSetI.getEntityData().set(AntarcticSleeperSharkEntity.DATA_hunger,
									(int) ((entity instanceof AntarcticSleeperSharkEntity _datEntI37 ? _datEntI37.getEntityData().get(AntarcticSleeperSharkEntity.DATA_hunger) : 0) - 1));
					}
				}
			} else {
				if (entity instanceof AntarcticSleeperSharkEntity _datEntSetI)
					_datEntSetI.getEntityData().set(AntarcticSleeperSharkEntity.DATA_ActionTime,
							(int) ((entity instanceof AntarcticSleeperSharkEntity _datEntI38 ? _datEntI38.getEntityData().get(AntarcticSleeperSharkEntity.DATA_ActionTime) : 0) - 1));
			}
		}
		// The attack timer climbs by one per tick and stops at 201, which caps the damage bonus
		// above.
		if ((entity instanceof AntarcticSleeperSharkEntity _datEntI40 ? _datEntI40.getEntityData().get(AntarcticSleeperSharkEntity.DATA_lastattacktime) : 0) <= 200) {
			if (entity instanceof AntarcticSleeperSharkEntity _datEntSetI)
				_datEntSetI.getEntityData().set(AntarcticSleeperSharkEntity.DATA_lastattacktime,
						(int) ((entity instanceof AntarcticSleeperSharkEntity _datEntI41 ? _datEntI41.getEntityData().get(AntarcticSleeperSharkEntity.DATA_lastattacktime) : 0) + 1));
		}
	}
}
