/*
 * Drives a bald eagle's per-tick behaviour: it filters targets, runs a timed attack cycle, follows
 * the owner, heals tamed birds now and then, and keeps a flight timer. Attack state lives in the
 * synced entity data fields CurrentAction and ActionTime. A new claw or beak attack is chosen only
 * once ActionTime has counted down to zero, and both target branches count it down by one per
 * tick. Flytime counts up in the air and down on land, and together with
 * BaldEagleShouldFlyProcedure it decides whether the bird is pushed downward. A rider gets a small
 * forward and upward push each tick.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.BaldEagleEntity;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.server.level.ServerPlayer;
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class BaldEagleOnTickProcedure {

    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null)
            return;
        if (((entity instanceof Mob _mobEntity4 ? _mobEntity4.getTarget() : null) != null)) {
            // Creeper targets are dropped outright in the else branch further down rather than
            // attacked.
            if (!((entity instanceof Mob _mobEntity ? _mobEntity.getTarget() : null) instanceof Creeper)) {
                // Tame eagles drop targets that share their owner. A target that is not a
                // TamableAnimal reads its owner as null, so a tame eagle whose getOwner() also
                // returns null drops that target as well.
                if (((entity instanceof TamableAnimal _tmptame && _tmptame.isTame())) && ((entity instanceof Mob _mobEntity7 ? _mobEntity7.getTarget() : null) instanceof TamableAnimal
						_tmpowner1 ? _tmpowner1.getOwner() : null) == (entity instanceof TamableAnimal _tmpowner5 ? _tmpowner5.getOwner() : null)) {
                    if (entity instanceof Mob _mobEntity8)
                        _mobEntity8.setTarget(null);
                } else {
                    // A new attack is chosen only once the previous one's ActionTime has run out.
                    // CurrentAction is reset to free first and stays free when the target is out
                    // of reach.
                    if ((entity instanceof BaldEagleEntity ? (entity.getEntityData().get(BaldEagleEntity.DATA_ActionTime)) : 0) <= 0) {
                        if (entity instanceof BaldEagleEntity _datEntSetS)
                            _datEntSetS.getEntityData().set(BaldEagleEntity.DATA_CurrentAction, "free");
                        // Reach test on the target's bounding box: the horizontal distance must be
                        // at most 2 plus half the target's width, and the eagle's y must be within
                        // 1 plus half its height of the target's vertical centre. For a target 0.9
                        // wide and 1.4 tall, that is 2.45 blocks horizontally and 1.7 blocks from
                        // the point 0.7 above its feet.
                        if ((Math.sqrt(Math.pow(((entity instanceof Mob _mobEntity9 ? _mobEntity9.getTarget() : null).getX() - x), 2) + Math
								.pow(((entity instanceof Mob _mobEntity12 ? _mobEntity12.getTarget() : null).getZ() - z), 2))) <= 2 + (0.5
										* (entity instanceof Mob _mobEntity15 ? _mobEntity15.getTarget() : null).getBbWidth())
								&& (Math.abs(((entity instanceof Mob _mobEntity18 ? _mobEntity18.getTarget() : null).getY()
										+ (0.5 * (entity instanceof Mob _mobEntity21 ? _mobEntity21.getTarget() : null).getBbHeight())) - y)) <= 1
										+ (0.5 * (entity instanceof Mob _mobEntity24 ? _mobEntity24.getTarget() : null).getBbHeight())) {
                            // The claw is chosen only while the eagle carries no passenger, either
                            // on a 0.6 chance or always when width times height is at most 1;
                            // otherwise it pecks. The 0.9 by 1.4 target gives 1.26, so it gets the
                            // 0.6 roll.
                            if (!(entity.isVehicle())
                                    && (Math.random() < 0.6F || ((entity instanceof Mob _mobEntity27 ? _mobEntity27.getTarget() : null).getBbWidth()
											* (entity instanceof Mob _mobEntity30 ? _mobEntity30.getTarget() : null).getBbHeight()) <= 1)) {
                                if (entity instanceof BaldEagleEntity _datEntSetS)
                                    _datEntSetS.getEntityData().set(BaldEagleEntity.DATA_CurrentAction, "claw");
                                if (entity instanceof BaldEagleEntity _datEntSetI)
                                    _datEntSetI.getEntityData().set(BaldEagleEntity.DATA_ActionTime, (int) ((int) (40)));
                                if (entity.isAlive()) {
                                    // Small enough targets are picked up instead of clawed
                                    if (((entity instanceof Mob _mobEntity33 ? _mobEntity33.getTarget() : null).getBbWidth()
                                            * (entity instanceof Mob _mobEntity36 ? _mobEntity36.getTarget() : null).getBbWidth()
                                            * (entity instanceof Mob _mobEntity39 ? _mobEntity39.getTarget() : null).getBbHeight()) <= 1) {
                                        (entity instanceof Mob _mobEntity42 ? _mobEntity42.getTarget() : null).startRiding(entity);
                                    } else {
                                        {
                                            Entity _ent = (entity instanceof Mob _mobEntity50 ? _mobEntity50.getTarget() : null);
                                            // Damage is the eagle's ATTACK_DAMAGE attribute value
                                            // doubled, or 0 if it has no such attribute. It is
                                            // dealt as a mob attack credited to the eagle.
                                            _ent.hurt(new DamageSource(world
                                                    .holderOrThrow(DamageTypes.MOB_ATTACK),
                                                    entity), (float) ((entity instanceof LivingEntity _livEnt
                                                            && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
                                                                    ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
                                                                    : 0)
                                                    * 2);
                                        }
                                        // After the hit, the eagle turns its eyes toward the
                                        // target's eye position.
                                        entity.lookAt(EntityAnchorArgument.Anchor.EYES,
                                                new Vec3((entity instanceof Mob _mobEntity58 ? _mobEntity58.getTarget() : null).getX(),
														(entity instanceof Mob _mobEntity61
																? _mobEntity61.getTarget()
																: null).getY()
														+ (entity instanceof Mob _mobEntity64
																? _mobEntity64.getTarget()
																: null).getEyeHeight(),
														(entity instanceof Mob _mobEntity67 ? _mobEntity67.getTarget() : null).getZ()));
                                    }
                                }
                            } else {
                                if (entity instanceof BaldEagleEntity _datEntSetS)
                                    _datEntSetS.getEntityData().set(BaldEagleEntity.DATA_CurrentAction, "beak");
                                if (entity instanceof BaldEagleEntity _datEntSetI)
                                    _datEntSetI.getEntityData().set(BaldEagleEntity.DATA_ActionTime, (int) ((int) (18)));
                                if (entity.isAlive()) {
                                    {
                                        Entity _ent = (entity instanceof Mob _mobEntity76 ? _mobEntity76.getTarget() : null);
                                        // Beak damage is the plain ATTACK_DAMAGE value, half of a
                                        // claw hit.
                                        _ent.hurt(new DamageSource(world
                                                .holderOrThrow(DamageTypes.MOB_ATTACK),
                                                entity), (float) ((entity instanceof LivingEntity _livEnt
                                                        && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
                                                                ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
                                                                : 0));
                                    }
                                    entity.lookAt(EntityAnchorArgument.Anchor.EYES,
                                            new Vec3((entity instanceof Mob _mobEntity84 ? _mobEntity84.getTarget() : null).getX(),
													(entity instanceof Mob _mobEntity87 ? _mobEntity87.getTarget() : null).getY()
													+ (entity instanceof Mob _mobEntity90
															? _mobEntity90.getTarget()
															: null).getEyeHeight(),
													(entity instanceof Mob _mobEntity93 ? _mobEntity93.getTarget() : null).getZ()));
                                }
                            }
                        }
                    } else {
                        // During a running attack ActionTime drops by one per tick, so a claw set
                        // to 40 blocks the next attack choice for 40 ticks.
                        if (entity instanceof BaldEagleEntity _datEntSetI)
                            _datEntSetI.getEntityData().set(BaldEagleEntity.DATA_ActionTime, (int) (((entity instanceof BaldEagleEntity ? (entity.getEntityData().get(BaldEagleEntity.DATA_ActionTime)) : 0) - 1)));
                    }
                }
            } else {
                if (entity instanceof Mob _mobEntity)
                    _mobEntity.setTarget(null);
            }
        } else {
            // Without a target the attack timer winds down the same way, and CurrentAction returns
            // to free once it reaches zero.
            if ((entity instanceof BaldEagleEntity ? (entity.getEntityData().get(BaldEagleEntity.DATA_ActionTime)) : 0) <= 0) {
                if (entity instanceof BaldEagleEntity _datEntSetS)
                    _datEntSetS.getEntityData().set(BaldEagleEntity.DATA_CurrentAction, "free");
            } else {
                if (entity instanceof BaldEagleEntity _datEntSetI)
                    _datEntSetI.getEntityData().set(BaldEagleEntity.DATA_ActionTime, (int) (((entity instanceof BaldEagleEntity ? (entity.getEntityData().get(BaldEagleEntity.DATA_ActionTime)) : 0) - 1)));
            }
            // A tame eagle regains 1 health every 100 ticks while alive; setHealth clamps the
            // result to the maximum health.
            if (((entity.tickCount) % 100 == 0) && entity.isAlive()) {
                if (entity instanceof TamableAnimal _tamEnt10 && _tamEnt10.isTame()) {
                    if (entity instanceof LivingEntity _entity)
                        _entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 1));
                }
            }
            // Follow mode needs the eagle to be tame, FollowState to equal follow, and getOwner()
            // to return a non-null entity.
            if ((entity instanceof TamableAnimal _tmptame11 && _tmptame11.isTame())
                    && ((entity instanceof BaldEagleEntity ? (entity.getEntityData().get(BaldEagleEntity.DATA_FollowState)) : "")
                    .equals("follow"))
                    && (entity instanceof TamableAnimal _tmpowner9 ? _tmpowner9.getOwner() : null) != null) {
                // From 5 blocks of straight-line distance, the eagle paths toward the owner's
                // position at speed factor 2.
                if ((new Vec3(x - (entity instanceof TamableAnimal _tmpowner ? _tmpowner.getOwner() : null).getX(),
						y - (entity instanceof TamableAnimal _tmpowner17 ? _tmpowner17.getOwner() : null).getY(),
						z - (entity instanceof TamableAnimal _tmpowner23 ? _tmpowner23.getOwner() : null).getZ())).length() >= 5) {
                    if (entity instanceof Mob _mobEntity29)
                        _mobEntity29.getNavigation().moveTo((entity instanceof TamableAnimal _tmpowner35 ? _tmpowner35.getOwner() : null).getX(),
								(entity instanceof TamableAnimal _tmpowner39 ? _tmpowner39.getOwner() : null).getY(),
								(entity instanceof TamableAnimal _tmpowner43 ? _tmpowner43.getOwner() : null).getZ(), 2);
                    // The eagle teleports only at 24 blocks or more, when the owner is not in
                    // water, and when its bounding box shifted by the block offset to the owner
                    // would not collide with anything.
                    if ((world.noCollision(entity, entity.getBoundingBox().move(
                            (((entity instanceof TamableAnimal _tmpowner47 ? _tmpowner47.getOwner() : null).blockPosition()).subtract(entity.blockPosition())))))
                            && !((entity instanceof TamableAnimal _tmpowner51 ? _tmpowner51.getOwner() : null).isInWater())
                            && (new Vec3(x - (entity instanceof TamableAnimal _tmpowner57 ? _tmpowner57.getOwner() : null).getX(),
									y - (entity instanceof TamableAnimal _tmpowner61 ? _tmpowner61.getOwner() : null).getY(),
									z - (entity instanceof TamableAnimal _tmpowner65 ? _tmpowner65.getOwner() : null).getZ())).length() >= 24) {
                        {
                            Entity _ent = entity;
                            _ent.teleportTo((entity instanceof TamableAnimal _tmpowner71 ? _tmpowner71.getOwner() : null).getX(),
									(entity instanceof TamableAnimal _tmpowner75 ? _tmpowner75.getOwner() : null).getY(),
									(entity instanceof TamableAnimal _tmpowner79 ? _tmpowner79.getOwner() : null).getZ());
                            // The player connection teleport applies only when the ticked entity
                            // is itself a ServerPlayer.
                            if (_ent instanceof ServerPlayer _serverPlayer)
                                _serverPlayer.connection.teleport((entity instanceof TamableAnimal _tmpowner83 ? _tmpowner83.getOwner() : null).getX(),
										(entity instanceof TamableAnimal _tmpowner87 ? _tmpowner87.getOwner() : null).getY(),
										(entity instanceof TamableAnimal _tmpowner92 ? _tmpowner92.getOwner() : null).getZ(), _ent.getYRot(), _ent.getXRot());
                        }
                    }
                }
            }
        }
        // This check sits outside the target branches, so stay mode halts navigation every tick,
        // even while the eagle has a target.
        if ((entity instanceof TamableAnimal _tmpvalue48 && _tmpvalue48.isTame())
                && ((entity instanceof BaldEagleEntity ? (entity.getEntityData().get(BaldEagleEntity.DATA_FollowState)) : "")
                .equals("stay"))) {
            if (entity instanceof Mob _mobEntity50)
                _mobEntity50.getNavigation().stop();
        }
        // Flytime counts up while airborne and down on the ground, re-rolled at the thresholds
        if (!(entity.onGround()) && !(entity.isInWater())) {
            if (entity instanceof BaldEagleEntity _datEntSetI)
                _datEntSetI.getEntityData().set(BaldEagleEntity.DATA_Flytime, (int) (((entity instanceof BaldEagleEntity ? (entity.getEntityData().get(BaldEagleEntity.DATA_Flytime)) : 0)
						+ 1)));
            // On reaching 1199 in the air, Flytime jumps to a random value from 1800 to 2400
            // inclusive. That is above the 1200 limit BaldEagleShouldFlyProcedure uses, so free
            // flight stops. Starting from 0, the jump happens after 1199 airborne ticks.
            if ((entity instanceof BaldEagleEntity ? (entity.getEntityData().get(BaldEagleEntity.DATA_Flytime)) : 0) >= 1199) {
                if (entity instanceof BaldEagleEntity _datEntSetI)
                    _datEntSetI.getEntityData().set(BaldEagleEntity.DATA_Flytime,
							(int) Mth.nextInt(RandomSource.create(), 1800, 2400));
            }
        } else {
            if (entity instanceof BaldEagleEntity _datEntSetI)
                _datEntSetI.getEntityData().set(BaldEagleEntity.DATA_Flytime, (int) (((entity instanceof BaldEagleEntity ? (entity.getEntityData().get(BaldEagleEntity.DATA_Flytime)) : 0)
						- 1)));
            // On land, Flytime counts down to 1201 and is then re-rolled to between -200 and 200,
            // back under the flight limit; a value of 2000 gives 799 grounded ticks first. In
            // water it is re-rolled every tick, which keeps it under the limit.
            if (((entity instanceof BaldEagleEntity ? (entity.getEntityData().get(BaldEagleEntity.DATA_Flytime)) : 0) <= 1201) || (entity.isInWater())) {
                if (entity instanceof BaldEagleEntity _datEntSetI)
                    _datEntSetI.getEntityData().set(BaldEagleEntity.DATA_Flytime,
							(int) Mth.nextInt(RandomSource.create(), -200, 200));
            }
        }
        // When the eagle should not fly, a downward push of 0.05 per tick brings it down.
        if (!(BaldEagleShouldFlyProcedure.execute(entity))) {
            entity.push(0, (-0.05), 0);
        }
        // While carrying a passenger, the eagle gets a forward push of 0.03 along its look
        // direction plus lift: 0.15 in water, 0.02 otherwise.
        if (entity.isVehicle()) {
            if (entity.isInWater()) {
                entity.push((entity.getLookAngle().x * 0.03), 0.15, (entity.getLookAngle().z * 0.03));
            } else {
                entity.push((entity.getLookAngle().x * 0.03), 0.02, (entity.getLookAngle().z * 0.03));
            }
        }
    }
}
