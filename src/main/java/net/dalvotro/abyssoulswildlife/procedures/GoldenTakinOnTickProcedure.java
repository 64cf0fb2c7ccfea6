/*
 * Advances a golden takin's behaviour by one step, driving a small action state machine kept in
 * its synced CurrentAction and ActionTime values. With a target, the countdown must reach zero
 * before it may melee: a target in reach is damaged, faced and knocked back, and the next 18 steps
 * are locked as "attack". Without a target it either counts down or, once free, may walk toward a
 * distant herd mate, and it regenerates health periodically. Independently of both branches, an
 * adult occasionally drops golden takin fur on the server.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import java.util.Comparator;
import java.util.List;

import net.dalvotro.abyssoulswildlife.entity.GoldenTakinEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModItems;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class GoldenTakinOnTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (((entity instanceof Mob _entity ? _entity.getTarget() : null) != null)) {
			// ActionTime works as a cooldown: only at zero or below does the takin reset to "free"
			// and consider attacking, otherwise the else branch decrements it.
			if (!((entity instanceof GoldenTakinEntity _datEntL0 ? _datEntL0.getEntityData().get(GoldenTakinEntity.DATA_ActionTime) : 0) > 0)) {
				if (entity instanceof GoldenTakinEntity _datEntSetS)
					_datEntSetS.getEntityData().set(GoldenTakinEntity.DATA_CurrentAction, "free");
				// Reach test: the horizontal distance to the target must be at most 2.5 plus half
				// the target's width, and the gap between the target's middle and the takin's y at
				// most 1.4 plus half its height; a target 0.6 wide and 1.8 tall gets limits 2.8
				// and 2.3.
				if (Math.sqrt(Math.pow(((entity instanceof Mob _entity ? _entity.getTarget() : null).getX() - x), 2)
						+ Math.pow(((entity instanceof Mob _entity ? _entity.getTarget() : null).getZ() - z), 2)) <= 2.5 + 0.5
								* (entity instanceof Mob _entity ? _entity.getTarget() : null).getBbWidth()
						&& Math.abs(((entity instanceof Mob _entity ? _entity.getTarget() : null).getY()
								+ 0.5 * (entity instanceof Mob _entity ? _entity.getTarget() : null).getBbHeight()) - y) <= 1.4 + 0.5
										* (entity instanceof Mob _entity ? _entity.getTarget() : null).getBbHeight()) {
					// Marks the attack so GoldenTakinAttackAnimProcedure reports true, and sets an
					// 18-step cooldown before the next swing.
					if (entity instanceof GoldenTakinEntity _datEntSetS)
						_datEntSetS.getEntityData().set(GoldenTakinEntity.DATA_CurrentAction, "attack");
					if (entity instanceof GoldenTakinEntity _datEntSetI)
						_datEntSetI.getEntityData().set(GoldenTakinEntity.DATA_ActionTime, (int) 18);
					// Damage is the takin's ATTACK_DAMAGE attribute, or 0 if it has none, with a
					// mob-attack source crediting the takin.
					if (entity.isAlive()) {
						(entity instanceof Mob _entity ? _entity.getTarget() : null).hurt(
								new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity), (float) (entity instanceof LivingEntity _livEnt
										&& _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0));
						// The takin turns toward the target's eyes first, so the look vector used
						// for the push points at it; the target is shoved by 0.6 times that
						// direction horizontally and 0.5 upward.
						entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _entity ? _entity.getTarget() : null).getX(),
								(entity instanceof Mob _entity ? _entity.getTarget() : null).getY()
										+ (entity instanceof Mob _entity ? _entity.getTarget() : null).getEyeHeight(),
								(entity instanceof Mob _entity ? _entity.getTarget() : null).getZ()));
						(entity instanceof Mob _entity ? _entity.getTarget() : null).push(entity.getLookAngle().x * 0.6, 0.5, entity.getLookAngle().z * 0.6);
					}
				}
			} else {
				// While the cooldown runs, it drops by one each call; once it reaches zero the
				// next call may attack again.
				if (entity instanceof GoldenTakinEntity _datEntSetI)
					_datEntSetI.getEntityData().set(GoldenTakinEntity.DATA_ActionTime,
							(entity instanceof GoldenTakinEntity _datEntI ? _datEntI.getEntityData().get(GoldenTakinEntity.DATA_ActionTime) : 0) - 1);
			}
		} else {
			// Without a target the same cooldown is reused to space out herd-seeking moves.
			if (!((entity instanceof GoldenTakinEntity _datEntL107 ? _datEntL107.getEntityData().get(GoldenTakinEntity.DATA_ActionTime) : 0) > 0)) {
				if (entity instanceof GoldenTakinEntity _datEntSetS)
					_datEntSetS.getEntityData().set(GoldenTakinEntity.DATA_CurrentAction, "free");
				{
					Vec3 _center = new Vec3(x, y, z);
					// Gathers every entity in a 24-block cube (12 each way) around the takin,
					// nearest first, so the closest eligible mate is tried first.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(24 / 2d), e -> true).stream()
							.sorted(Comparator.comparingDouble(_x -> _x.distanceToSqr(_center))).toList();
					// Occasionally wander towards a distant herd member, more likely the farther away it is
					searchLoop: for (Entity entityiterator : _entfound) {
						// Only other takins at least 10 blocks away qualify; nearer mates are
						// skipped.
						if ((entityiterator instanceof GoldenTakinEntity) && (entityiterator != entity)
								&& ((new Vec3(x - entityiterator.getX(), y - entityiterator.getY(), z - entityiterator.getZ())).length() >= 10)) {
							// The chance is distance divided by 250, so a mate 20 blocks away
							// gives 0.08; a failed roll moves on to the next, farther candidate
							// instead of ending the search.
							if ((Math.random() < ((new Vec3(x - entityiterator.getX(), y - entityiterator.getY(), z - entityiterator.getZ())).length() / 250))) {
								// The 20-step countdown is set on the chosen mate, not on this
								// takin.
								if (entityiterator instanceof GoldenTakinEntity _datEntSetI)
									_datEntSetI.getEntityData().set(GoldenTakinEntity.DATA_ActionTime, (int) 20);
								// Paths toward the mate's position with speed modifier 1, then
								// stops scanning, so at most one mate is chosen per call.
								if (entity instanceof Mob _entity)
									_entity.getNavigation().moveTo(entityiterator.getX() + 0, entityiterator.getY() + 0, entityiterator.getZ() + 0, 1);
								break searchLoop;
							}
						}
					}
				}
			} else {
				if (entity instanceof GoldenTakinEntity _datEntSetI)
					_datEntSetI.getEntityData().set(GoldenTakinEntity.DATA_ActionTime,
							(entity instanceof GoldenTakinEntity _datEntI ? _datEntI.getEntityData().get(GoldenTakinEntity.DATA_ActionTime) : 0) - 1);
			}
			// Only out of combat, one health point is added whenever tickCount is a multiple of
			// 50; setHealth clamps the result to the maximum.
			if (((entity.tickCount % 50 == 0) && (entity.isAlive()))) {
				if (entity instanceof LivingEntity _entity)
					_entity.setHealth((entity instanceof LivingEntity _entGetHealth ? _entGetHealth.getHealth() : -1) + 1);
			}
		}
		// Fur roll: on ticks that are multiples of 400 there is a 1 in 30 chance, about one drop
		// per 12000 ticks on average.
		if (((entity.tickCount % 400 == 0) && (Math.random() < 1 / 30f))) {
			// Babies never drop fur, and the item is only spawned when the world is a ServerLevel.
			if (!(entity instanceof LivingEntity _livEnt && _livEnt.isBaby())) {
				if (world instanceof ServerLevel _level) {
					ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z,
							new ItemStack(AbyssoulsWildlifeModItems.GOLDEN_TAKIN_FUR.get()));
					// A 10-tick pickup delay applies before the dropped fur can be collected.
					entityToSpawn.setPickUpDelay(10);
					_level.addFreshEntity(entityToSpawn);
				}
			}
		}
	}
}
