/*
 * Runs one step of a black mamba's behaviour, driving its animation through the CurrentAction and
 * ActionTime entity-data values. With a target and no running action, a target within reach gets
 * an attack animation, a bite sound, damage and a head turn, and ActionTime is locked at 25. With
 * no target and no running action, it sometimes starts the ah animation instead. In every other
 * case ActionTime counts down by one per call.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.BlackMambaEntity;
import net.minecraft.commands.arguments.EntityAnchorArgument;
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

public class BlackMambaOnTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof Mob _mobTa ? _mobTa.getTarget() : null) != null) {
			if ((entity instanceof BlackMambaEntity _datEntI ? _datEntI.getEntityData().get(BlackMambaEntity.DATA_ActionTime) : 0) <= 0) {
				if (entity instanceof BlackMambaEntity _entAction)
					_entAction.getEntityData().set(BlackMambaEntity.DATA_CurrentAction, ("free"));
				// Reach is narrower than the bear's: horizontal distance up to 1 plus half the
				// target's width, with the same vertical test on the target's centre. Example: a
				// target 0.6 wide is reachable within 1.3 blocks.
				if (Math.sqrt(Math.pow((entity instanceof Mob _entBlockBreak ? _entBlockBreak.getTarget() : null).getX() - x, 2)
						+ Math.pow((entity instanceof Mob _entBlockBreak ? _entBlockBreak.getTarget() : null).getZ() - z, 2)) <= 1
								+ 0.5 * (entity instanceof Mob _target ? _target.getTarget() : null).getBbWidth()
						&& Math.abs(((entity instanceof Mob _ent ? _ent.getTarget() : null).getY()
								+ 0.5 * (entity instanceof Mob _ent ? _ent.getTarget() : null).getBbHeight()) - y) <= 1
										+ 0.5 * (entity instanceof Mob _target ? _target.getTarget() : null).getBbHeight()) {
					if (entity instanceof BlackMambaEntity _entAction)
						_entAction.getEntityData().set(BlackMambaEntity.DATA_CurrentAction, ("attack"));
					// Counting 25 back to 0 takes 25 calls, so the next bite comes no sooner than
					// 26 calls later.
					if (entity instanceof BlackMambaEntity _datEntI)
						_datEntI.getEntityData().set(BlackMambaEntity.DATA_ActionTime, (25));
					// Here liveness gates the sound as well; a dead snake only gets the animation
					// label and the timer.
					if (entity.isAlive()) {
						// Babies hiss at pitch 0.5 to 0.7 and adults at 0.9 to 1.1, both at volume
						// 1.
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.isBaby() : false)) {
							if (world instanceof Level _level) {
								// Server playSound reaches nearby clients while client
								// playLocalSound stays local, so either side produces the sound.
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
													.get(ResourceLocation.parse("abyssouls_wildlife:blackmamba_attack")),
											SoundSource.HOSTILE, (float) 1, (float) Mth.nextDouble(RandomSource.create(), 0.5, 0.7));
								} else {
									_level.playLocalSound(x, y, z,
											(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
													.get(ResourceLocation.parse("abyssouls_wildlife:blackmamba_attack")),
											SoundSource.HOSTILE, (float) 1, (float) Mth.nextDouble(RandomSource.create(), 0.5, 0.7),
											false);
								}
							}
						} else {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
													.get(ResourceLocation.parse("abyssouls_wildlife:blackmamba_attack")),
											SoundSource.HOSTILE, (float) 1, (float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1));
								} else {
									_level.playLocalSound(x, y, z,
											(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
													.get(ResourceLocation.parse("abyssouls_wildlife:blackmamba_attack")),
											SoundSource.HOSTILE, (float) 1, (float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1),
											false);
								}
							}
						}
						(entity instanceof Mob _ent ? _ent.getTarget() : null)
								.hurt(
										new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
										(float) ((entity instanceof LivingEntity _livEnt
												&& _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
														? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
														: 0));
						// The hurt call above uses ATTACK_DAMAGE, or 0 without that attribute;
						// turning to the target's eye level then keeps the snake facing its
						// victim.
						entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(
								((entity instanceof Mob _ent ? _ent.getTarget() : null).getX()),
								((entity instanceof Mob _ent ? _ent.getTarget() : null).getY()
										+ (entity instanceof Mob _ent ? _ent.getTarget() : null).getEyeHeight()),
								((entity instanceof Mob _ent ? _ent.getTarget() : null).getZ())));
					}
				}
			} else {
				// A running action blocks any new bite; the timer only drops by one.
				if (entity instanceof BlackMambaEntity _datEntSetI)
					_datEntSetI.getEntityData().set(BlackMambaEntity.DATA_ActionTime,
							(((entity instanceof BlackMambaEntity _datEntI ? _datEntI.getEntityData().get(BlackMambaEntity.DATA_ActionTime) : 0))
									- 1));
			}
		} else {
			// Once the timer is spent the snake returns to free, then has a 2% chance per call to
			// start the 25-call ah animation, which later calls count down.
			if ((entity instanceof BlackMambaEntity _datEntI ? _datEntI.getEntityData().get(BlackMambaEntity.DATA_ActionTime) : 0) <= 0) {
				if (entity instanceof BlackMambaEntity _entAction)
					_entAction.getEntityData().set(BlackMambaEntity.DATA_CurrentAction, ("free"));
				if (Math.random() < 0.019999999552965164) {
					if (entity instanceof BlackMambaEntity _entAction)
						_entAction.getEntityData().set(BlackMambaEntity.DATA_CurrentAction, ("ah"));
					if (entity instanceof BlackMambaEntity _datEntI)
						_datEntI.getEntityData().set(BlackMambaEntity.DATA_ActionTime, (25));
				}
			} else {
				if (entity instanceof BlackMambaEntity _datEntSetI)
					_datEntSetI.getEntityData().set(BlackMambaEntity.DATA_ActionTime,
							(((entity instanceof BlackMambaEntity _datEntI ? _datEntI.getEntityData().get(BlackMambaEntity.DATA_ActionTime) : 0))
									- 1));
			}
		}
	}
}
