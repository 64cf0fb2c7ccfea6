/*
 * Updates a wild boar's attack, healing and stay behaviour each time it is called. A current
 * target is screened first: Creepers are dropped, and so are animals sharing a tame boar's owner.
 * With a kept target, DATA_ActionTime counts down by one per call. At zero, DATA_CurrentAction
 * resets to "free", and a target within reach is attacked: the action becomes "attack", the
 * countdown restarts at 18, damage is dealt, the boar turns to the target, and a Mob target is set
 * to aim at the boar in turn.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.WildboarEntity;
import net.minecraft.commands.arguments.EntityAnchorArgument;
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

public class WildboarOnTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof Mob _ent ? _ent.getTarget() : null) != null) {
			// Owners are compared with ==, so a non-tamable target reads a null owner, and a tame
			// boar whose own owner also reads null drops that target too.
			if (((entity instanceof Mob _ent ? _ent.getTarget() : null) instanceof Creeper == false)
					&& !((entity instanceof TamableAnimal _tamTar ? _tamTar.isTame() : false) == true
							&& ((entity instanceof Mob _ent ? _ent.getTarget() : null) instanceof TamableAnimal _tamN ? _tamN.getOwner() : null) == (entity instanceof TamableAnimal _tamI
									? _tamI.getOwner()
									: null))) {
				if ((entity instanceof WildboarEntity _datEntI ? _datEntI.getEntityData().get(WildboarEntity.DATA_ActionTime) : 0) <= 0) {
					if (entity instanceof WildboarEntity _datEntSetS)
						_datEntSetS.getEntityData().set(WildboarEntity.DATA_CurrentAction, "free");
					// Attack reach is 2 plus half the target's width horizontally, and 1.0 plus
					// half its height between the target's centre and the boar's y. For a 0.6 by
					// 1.8 target standing level with the boar, that is 2.3 horizontally, and 0.9 ≤
					// 1.9 vertically.
					if (Math.sqrt(Math.pow(((entity instanceof Mob _ent ? _ent.getTarget() : null).getX() - x), 2)
							+ Math.pow(((entity instanceof Mob _ent ? _ent.getTarget() : null).getZ() - z), 2)) <= 2
									+ 0.5 * (entity instanceof Mob _ent ? _ent.getTarget() : null).getBbWidth()
							&& (Math.abs(
									((entity instanceof Mob _ent ? _ent.getTarget() : null).getY()
											+ 0.5 * (entity instanceof Mob _ent ? _ent.getTarget() : null).getBbHeight() - y)) <= 1.0
													+ 0.5 * (entity instanceof Mob _ent ? _ent.getTarget() : null).getBbHeight() == true)) {
						if (entity instanceof WildboarEntity _datEntSetS)
							_datEntSetS.getEntityData().set(WildboarEntity.DATA_CurrentAction, "attack");
						if (entity instanceof WildboarEntity _datEntSetI)
							_datEntSetI.getEntityData().set(WildboarEntity.DATA_ActionTime, (int) (18));
						if (entity.isAlive()) {
							if (entity instanceof Mob _ent)
								_ent.getTarget().hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
										(float) (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)
												? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
												: 0));
							{
								Entity _ent = entity;
								// Aims the boar's eyes at the target's eye position.
								Vec3 _center = new Vec3((entity instanceof Mob _ent1 ? _ent1.getTarget() : null).getX(),
										(entity instanceof Mob _ent1 ? _ent1.getTarget() : null).getY()
												+ (entity instanceof Mob _ent1 ? _ent1.getTarget() : null).getEyeHeight(),
										(entity instanceof Mob _ent1 ? _ent1.getTarget() : null).getZ());
								if (_ent instanceof LivingEntity _entity)
									_entity.lookAt(EntityAnchorArgument.Anchor.EYES, _center);
								else
									_ent.lookAt(EntityAnchorArgument.Anchor.EYES, _center);
							}
							// A Mob target is made to target the boar back.
							if ((entity instanceof Mob _ent ? _ent.getTarget() : null) instanceof Mob _entity && entity instanceof LivingEntity _ent)
								_entity.setTarget(_ent);
						}
					}
				} else {
					if (entity instanceof WildboarEntity _datEntSetI)
						_datEntSetI.getEntityData().set(WildboarEntity.DATA_ActionTime,
								((entity instanceof WildboarEntity _datEntI ? _datEntI.getEntityData().get(WildboarEntity.DATA_ActionTime) : 0) - 1));
				}
			} else {
				// A Creeper or a same-owner animal is cleared as a target instead of being
				// attacked.
				if (entity instanceof Mob _entity)
					_entity.setTarget(null);
			}
		} else {
			// With no target, the countdown still runs, and the action returns to "free" at zero.
			if ((entity instanceof WildboarEntity _datEntI ? _datEntI.getEntityData().get(WildboarEntity.DATA_ActionTime) : 0) <= 0) {
				if (entity instanceof WildboarEntity _datEntSetS)
					_datEntSetS.getEntityData().set(WildboarEntity.DATA_CurrentAction, "free");
			} else {
				if (entity instanceof WildboarEntity _datEntSetI)
					_datEntSetI.getEntityData().set(WildboarEntity.DATA_ActionTime,
							((entity instanceof WildboarEntity _datEntI ? _datEntI.getEntityData().get(WildboarEntity.DATA_ActionTime) : 0) - 1));
			}
			// A tame, living boar gains 1 health every 100 ticks; LivingEntity.setHealth caps the
			// value at maximum health.
			if ((entity.tickCount % 100 == 0)) {
				if (entity.isAlive()) {
					if (entity instanceof TamableAnimal _tamAni && (_tamAni.isTame() == true)) {
						if (entity instanceof LivingEntity _entity)
							_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 1));
					}
				}
			}
		}
		// A tame boar whose follow state is "stay" has its navigation stopped on every call,
		// target or not.
		if ((entity instanceof TamableAnimal _tamW ? _tamW.isTame() : false) == true) {
			if ((entity instanceof WildboarEntity _datEntI ? _datEntI.getEntityData().get(WildboarEntity.DATA_FollowState) : "").equals("stay")) {
				if (entity instanceof Mob _entity)
					_entity.getNavigation().stop();
			}
		}
	}
}
