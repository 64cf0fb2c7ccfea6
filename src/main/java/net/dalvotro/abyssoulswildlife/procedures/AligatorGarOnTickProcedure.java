/*
 * Drives the gar each tick it is called, in one of two branches chosen by whether it is in water.
 * Out of water it drops its target, loses air and, when grounded, flops: a small random turn, a
 * hop and a flop sound. In water with a target, it runs a bite cycle using two synced data fields:
 * ActionTime as a countdown and CurrentAction as the state string that the animation checks read.
 * In water it is also pushed along its look direction on every call.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.AligatorGarEntity;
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

public class AligatorGarOnTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!entity.isInWater()) {
			if (entity instanceof Mob _entity)
				_entity.setTarget(null);
			// Drains 5 air per call while out of water, on top of any air handling the entity does
			// itself.
			entity.setAirSupply(entity.getAirSupply() - 5);
			if (entity.onGround()) {
				{
					Entity _ent = entity;
					// The yaw offset is -15 + 30 * random, so it falls in [-15, 15) degrees; for
					// example, a random value of 0.75 turns it by +7.5.
					_ent.setYRot((float) (entity.getYRot() + -15.0F + 30.0 * Math.random()));
					_ent.setXRot(0);
					_ent.setYBodyRot(_ent.getYRot());
					_ent.setYHeadRot(_ent.getYRot());
					// The previous-frame rotations are set to the new ones so rendering snaps to
					// the new heading instead of interpolating from the old one.
					_ent.yRotO = _ent.getYRot();
					_ent.xRotO = _ent.getXRot();
					if (_ent instanceof LivingEntity _entity) {
						_entity.yBodyRotO = _entity.getYRot();
						_entity.yHeadRotO = _entity.getYRot();
					}
				}
				// The hop has a horizontal speed of 0.1 times the look vector and a vertical speed
				// drawn from 0.2 to 0.5, using a fresh RandomSource each time.
				entity.setDeltaMovement(new Vec3(entity.getLookAngle().x * 0.1, Mth.nextDouble(RandomSource.create(), 0.2, 0.5), entity.getLookAngle().z * 0.1));
				entity.setOnGround(false);
				if (world instanceof Level _level) {
					// The server broadcasts to nearby players (a null player excludes no one),
					// while the client plays the sound only locally.
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.cod.flop")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.cod.flop")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
		} else {
			if ((entity instanceof Mob _entz ? _entz.getTarget() : null) != null) {
				// A bite can only start once the countdown reaches 0; an entity that is not a gar
				// reads as 0.
				if ((entity instanceof AligatorGarEntity _datEntI ? _datEntI.getEntityData().get(AligatorGarEntity.DATA_ActionTime) : 0) <= 0) {
					// The state returns to "free" on every ready tick, before the range check, so
					// the bite animation ends when the countdown runs out.
					if (entity instanceof AligatorGarEntity _datEntSetS)
						_datEntSetS.getEntityData().set(AligatorGarEntity.DATA_CurrentAction, "free");
					// Reach is 1.2 plus half the target's width horizontally, and 0.7 plus half
					// its height vertically, measured from the target's mid-height. For a target
					// 0.6 wide and 1.8 tall: within 1.5 blocks horizontally, and a gar y within
					// 1.6 of target Y + 0.9.
					if (Math.sqrt(Math.pow(x - (entity instanceof Mob _entz ? _entz.getTarget() : null).getX(), 2) + Math.pow(z - (entity instanceof Mob _entz ? _entz.getTarget() : null).getZ(), 2)) <= 1.2
							+ (entity instanceof Mob _entz ? _entz.getTarget() : null).getBbWidth() * 0.5
							&& Math.abs(y - ((entity instanceof Mob _entz ? _entz.getTarget() : null).getY() + (entity instanceof Mob _entz ? _entz.getTarget() : null).getBbHeight() * 0.5)) <= 0.7
									+ (entity instanceof Mob _entz ? _entz.getTarget() : null).getBbHeight() * 0.5) {
						if (entity instanceof AligatorGarEntity _datEntSetS)
							_datEntSetS.getEntityData().set(AligatorGarEntity.DATA_CurrentAction, "bite");
						// Sets a cooldown of 16 calls before the next bite, counted down in the
						// else branch.
						if (entity instanceof AligatorGarEntity _datEntSetI)
							_datEntSetI.getEntityData().set(AligatorGarEntity.DATA_ActionTime, 16);
						// Damage equals the gar's ATTACK_DAMAGE value, or 0 without that
						// attribute, and is credited to the gar as a mob attack.
						if (entity.isAlive())
							(entity instanceof Mob _entgetent ? _entgetent.getTarget() : null).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
									(float) (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0));
					}
				} else {
					if (entity instanceof AligatorGarEntity _datEntSetI)
						_datEntSetI.getEntityData().set(AligatorGarEntity.DATA_ActionTime,
								(entity instanceof AligatorGarEntity _datEntI ? _datEntI.getEntityData().get(AligatorGarEntity.DATA_ActionTime) : 0) - 1);
				}
			}
			// Vertical push is 0.2 times the look y minus 0.003, so a level look gives a slight
			// downward drift of 0.003 per call.
			entity.push(entity.getLookAngle().x * 0.02, entity.getLookAngle().y * 0.2 - 0.003, entity.getLookAngle().z * 0.02);
		}
	}
}
