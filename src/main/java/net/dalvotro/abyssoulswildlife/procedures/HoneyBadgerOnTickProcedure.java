/*
 * Runs once per call for a honey badger: it removes poison, then drives a timed bite attack
 * through two synced data values, an action countdown and an action label. While the countdown is
 * above zero, each call only lowers it by one, with or without a target. Once it reaches zero or
 * below, the label resets to "free". If a target is also within reach, the badger bites: the label
 * becomes "bite", the countdown is set to 16, the target is hurt and the badger turns to face it.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.HoneyBadgerEntity;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class HoneyBadgerOnTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity returns at once, so nothing below has to guard against it.
		if (entity == null)
			return;
		// remove poison effect
		if (entity instanceof LivingEntity _livingEntity7)
			_livingEntity7.removeEffect(MobEffects.POISON);
		// if target then attack target
		if ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null) != null) {
			// if currently attacking then dont do stuff
			if ((entity instanceof HoneyBadgerEntity _datEntS ? _datEntS.getEntityData().get(HoneyBadgerEntity.DATA_ActionTime) : 0) <= 0) {
			// The label is reset before the reach test, so a target that is out of reach leaves
			// the label at "free" instead of a stale "bite".
			if (entity instanceof HoneyBadgerEntity _datEntSetS) _datEntSetS.getEntityData().set(HoneyBadgerEntity.DATA_CurrentAction, ("free"));
			// Reach is checked against the given x, y, z. The horizontal distance must be at most
			// 1.5 plus half the target's width, so a 0.6-wide target is reachable within 1.8. The
			// target's mid-height must lie within 1 plus half its height of y, so a 1.8-tall
			// target allows 1.9.
			if (Math.sqrt(Math.pow(((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX() - x), 2) + Math.pow(((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ() - z), 2)) <= 1.5 + (0.5 * (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getBbWidth())
					&& Math.abs(((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY() + (0.5 * (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getBbHeight())) - y) <= 1 + (0.5 * (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getBbHeight())) {
				if (entity instanceof HoneyBadgerEntity _datEntSetS) _datEntSetS.getEntityData().set(HoneyBadgerEntity.DATA_CurrentAction, ("bite"));
				// A countdown of 16 takes 16 more calls to run down to 0, so the next bite can
				// come on the 17th call at the earliest. The label and countdown are set even when
				// the badger is not alive. Only the hurt and look steps are skipped in that case.
				// Damage is the attack-damage attribute, or 0 if the badger lacks it.
				if (entity instanceof HoneyBadgerEntity _datEntSetI) _datEntSetI.getEntityData().set(HoneyBadgerEntity.DATA_ActionTime, ((int) 16));
				// hurt
				if (entity.isAlive()) {
					((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity), (float) (entity instanceof LivingEntity _livEnt ? (_livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0) : 0));
					// look
					entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX(),
							(entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY() + (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getEyeHeight(), (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ()));
				}
			}
			} else {
				// if action time is running then wait for next interval
				if (entity instanceof HoneyBadgerEntity _datEntSetI) _datEntSetI.getEntityData().set(HoneyBadgerEntity.DATA_ActionTime, ((entity instanceof HoneyBadgerEntity _datEntI ? _datEntI.getEntityData().get(HoneyBadgerEntity.DATA_ActionTime) : 0) - 1));
			}
		} else {
			// if not target then mark current action as free
			if ((entity instanceof HoneyBadgerEntity _datEntS ? _datEntS.getEntityData().get(HoneyBadgerEntity.DATA_ActionTime) : 0) <= 0) {
				// With no target, the countdown still runs down first, so a bite already under way
				// keeps its "bite" label until it ends.
				if (entity instanceof HoneyBadgerEntity _datEntSetS) _datEntSetS.getEntityData().set(HoneyBadgerEntity.DATA_CurrentAction, ("free"));
			} else {
				// if action time is running then wait for next interval
				if (entity instanceof HoneyBadgerEntity _datEntSetI) _datEntSetI.getEntityData().set(HoneyBadgerEntity.DATA_ActionTime, ((entity instanceof HoneyBadgerEntity _datEntI ? _datEntI.getEntityData().get(HoneyBadgerEntity.DATA_ActionTime) : 0) - 1));
			}
		}
	}
}
