/*
 * Makes an arapaima act according to whether it is in water. Out of water it drops its target and,
 * when grounded, hops in a random direction with a flop sound, leaving its air supply untouched.
 * In water it regains air on about 80% of calls and runs the same bite cycle as the angler
 * procedure. That cycle uses ArapaimaEntity's synced DATA_ActionTime countdown and
 * DATA_CurrentAction label. It then pushes itself along its facing, and the countdown advances
 * only when this is called repeatedly.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.ArapaimaEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class ArapaimaOnTickProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null) return;
        if ((!entity.isInWater())) {
            if (entity instanceof Mob) {
                ((Mob) entity).setTarget(null);
            }
            // Grounded flop: yaw turns by a random amount in [-15, 15) degrees and pitch is
            // levelled; the previous-rotation fields are set to match so the turn is not
            // interpolated.
            if (entity.onGround()) {
                {
                    Entity _ent = entity;
                    _ent.setYRot((float) (entity.getYRot() + -15 + 30 * Math.random()));
                    _ent.setXRot(0f);
                    _ent.setYBodyRot(_ent.getYRot());
                    _ent.setYHeadRot(_ent.getYRot());
                    _ent.yRotO = _ent.getYRot();
                    _ent.xRotO = _ent.getXRot();
                    if (_ent instanceof LivingEntity _entity) {
                        _entity.yBodyRotO = _entity.getYRot();
                        _entity.yHeadRotO = _entity.getYRot();
                    }
                }
                // Hop speed is 0.1 along the new facing, twice the angler's, with upward speed
                // drawn uniformly from 0.2 to 0.5; clearing onGround marks it airborne straight
                // away.
                entity.setDeltaMovement(new Vec3(entity.getLookAngle().x * 0.1D, Mth.nextDouble(RandomSource.create(), 0.2D, 0.5D), entity.getLookAngle().z * 0.1D));
                entity.setOnGround(false);
                if (world instanceof Level _level) {
                    // The server passes no excluded player, so all nearby clients hear the flop;
                    // on the client it is played only locally.
                    if (!_level.isClientSide()) {
                        _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.cod.flop")), SoundSource.NEUTRAL, 1, 1);
                    } else {
                        _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.cod.flop")), SoundSource.NEUTRAL, 1, 1, false);
                    }
                }
            }
        } else {
            // Air rises by 1 on roughly 80% of calls, about 0.8 per call on average.
            if (Math.random() < 0.8f) {
                entity.setAirSupply((int) (entity.getAirSupply() + 1));
            }
            if (((entity instanceof Mob) ? ((Mob) entity).getTarget() : null) != null) {
                // ActionTime at zero or below resets the label to "free" and allows a new reach
                // test; otherwise the else branch counts down by one per call.
                if ((entity instanceof ArapaimaEntity _datEntI ? _datEntI.getEntityData().get(ArapaimaEntity.DATA_ActionTime) : 0) <= 0) {
                    if (entity instanceof ArapaimaEntity _datEntSetS)
                        _datEntSetS.getEntityData().set(ArapaimaEntity.DATA_CurrentAction, ("free"));
                    // Reach test: horizontal distance at most 1.2 plus half the target's width,
                    // and the target's vertical centre within 0.7 plus half its height of this y;
                    // a 0.6 by 1.8 target is reached within 1.5 blocks across and 1.6 blocks
                    // vertically.
                    if (Math.sqrt(Math.pow((((entity instanceof Mob) ? ((Mob) entity).getTarget() : null).getX() - x), 2) + Math.pow((((entity instanceof Mob) ? ((Mob) entity).getTarget() : null).getZ() - z), 2)) <= 1.2 + 0.5 * ((entity instanceof Mob) ? ((Mob) entity).getTarget() : null).getBbWidth() && Math.abs((((entity instanceof Mob) ? ((Mob) entity).getTarget() : null).getY() + ((entity instanceof Mob) ? ((Mob) entity).getTarget() : null).getBbHeight() * 0.5) - y) <= (0.7 + ((entity instanceof Mob) ? ((Mob) entity).getTarget() : null).getBbHeight() * 0.5)) {
                        if (entity instanceof ArapaimaEntity _datEntSetS)
                            _datEntSetS.getEntityData().set(ArapaimaEntity.DATA_CurrentAction, ("bite"));
                        // A countdown of 16 keeps "bite" set for the next 16 calls before the next
                        // reach test.
                        if (entity instanceof ArapaimaEntity _datEntSetI)
                            _datEntSetI.getEntityData().set(ArapaimaEntity.DATA_ActionTime, (int) (16));
                        // Damage is the ATTACK_DAMAGE attribute value, or 0 if the entity has no
                        // such attribute.
                        if (entity.isAlive()) {
                            (((entity instanceof Mob) ? ((Mob) entity).getTarget() : null)).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity), (float) ((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0));
                        }
                    }
                } else {
                    if (entity instanceof ArapaimaEntity _datEntSetI)
                        _datEntSetI.getEntityData().set(ArapaimaEntity.DATA_ActionTime, (int) (((entity instanceof ArapaimaEntity _datEntI ? _datEntI.getEntityData().get(ArapaimaEntity.DATA_ActionTime) : 0)) - 1));
                }
            }
            // The horizontal push is 0.02 of the facing; the vertical push follows the look
            // direction at 0.2 scale minus 0.003, so a level arapaima sinks slightly while one
            // pitched up or down moves that way.
            entity.push((entity.getLookAngle().x * 0.02D), (entity.getLookAngle().y * 0.2D - 0.003D), (entity.getLookAngle().z * 0.02D));
        }
    }
}
