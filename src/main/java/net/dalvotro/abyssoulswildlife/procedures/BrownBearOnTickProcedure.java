/*
 * Runs the brown bear's melee state machine each tick using two synced entity-data values:
 * DATA_CurrentAction names the move and DATA_ActionTime counts down its ticks. When the bear has a
 * target and the timer has expired, it resets to "free". If the target is in reach it plays its
 * attack sound and starts grab (20 ticks), claw (15) or claw2 (25), and both claws hit at once.
 * While a timer runs it is decremented first, then the grab, bite and claw2 blocks act on exact or
 * bounded timer values. The action string is what the document's bite, claw, claw2, grab and
 * is-free checks read.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.entity.BrownBearEntity;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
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

public class BrownBearOnTickProcedure {
	/**
	 * x, y, z are the origin of every reach test and the base position for placing a held target.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// A target drives the attack machine; without one, the else branch at the bottom only lets
		// the running move finish.
		if (((entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null) != null)) {
			// Zero or less means no move is running, so a new one may start; a running move always
			// plays out before another is chosen.
			if ((entity instanceof BrownBearEntity _datEntI ? _datEntI.getEntityData().get(BrownBearEntity.DATA_ActionTime) : 0) <= 0) {
				if (entity instanceof BrownBearEntity _datEntSetS)
					_datEntSetS.getEntityData().set(BrownBearEntity.DATA_CurrentAction, "free");
				// Reach is measured from (x, y, z): the horizontal distance to the target must be
				// at most 2.5 plus half its width, and its mid-height must lie within 1.3 plus
				// half its height of y. For a target 0.6 wide and 1.8 tall, that is 2.8 blocks
				// across and 2.2 vertically.
				if (((Math.sqrt(Math.pow(((entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).getX() - x), 2) + Math.pow(((entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).getZ() - z), 2)) <= (2.5 + 0.5 * (entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).getBbWidth())) && ((Math.abs(
						((entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).getY() + 0.5 * (entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).getBbHeight()) - y) <= (1.3 + 0.5 * (entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).getBbHeight()))))) {
					// Babies use a lower pitch, 0.6 to 0.8 against 0.9 to 1.1 for adults; volume
					// is 1.3 in both cases.
					if (entity instanceof LivingEntity _livingEntity53 && _livingEntity53.isBaby()) {
						if (world instanceof Level _level) {
							// On the server, playSound with a null player sends the sound to
							// nearby clients; on the client, playLocalSound plays it there only.
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:brown_bear_attack")),
										SoundSource.HOSTILE, (float) 1.3, (float) Mth.nextDouble(RandomSource.create(), 0.6, 0.8));
							} else {
								_level.playLocalSound(x, y, z,
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:brown_bear_attack")),
										SoundSource.HOSTILE, (float) 1.3, (float) Mth.nextDouble(RandomSource.create(), 0.6, 0.8), false);
							}
						}
					} else {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:brown_bear_attack")),
										SoundSource.HOSTILE, (float) 1.3, (float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1));
							} else {
								_level.playLocalSound(x, y, z,
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:brown_bear_attack")),
										SoundSource.HOSTILE, (float) 1.3, (float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1), false);
							}
						}
					}
					// About one time in three this picks grab, which deals no damage yet; the rest
					// split evenly, so claw and claw2 each also come up about one time in three.
					if (Math.random() < 0.3333333432674408) {
						if (entity instanceof BrownBearEntity _datEntSetS)
							_datEntSetS.getEntityData().set(BrownBearEntity.DATA_CurrentAction, "grab");
						// Grab lasts 20 ticks: the bear locks on while the timer runs from 19 down
						// to 10, lunges at 10, and tries to connect at 7.
						if (entity instanceof BrownBearEntity _datEntSetI)
							_datEntSetI.getEntityData().set(BrownBearEntity.DATA_ActionTime, 20);
					} else {
						if (Math.random() < 0.5) {
							if (entity instanceof BrownBearEntity _datEntSetS)
								_datEntSetS.getEntityData().set(BrownBearEntity.DATA_CurrentAction, "claw");
							if (entity instanceof BrownBearEntity _datEntSetI)
								_datEntSetI.getEntityData().set(BrownBearEntity.DATA_ActionTime, 15);
						} else {
							if (entity instanceof BrownBearEntity _datEntSetS)
								_datEntSetS.getEntityData().set(BrownBearEntity.DATA_CurrentAction, "claw2");
							// claw2 starts at 25, so its second strike at timer 14 lands 11 ticks
							// after the first.
							if (entity instanceof BrownBearEntity _datEntSetI)
								_datEntSetI.getEntityData().set(BrownBearEntity.DATA_ActionTime, 25);
						}
						// Both claws hit at once for the bear's ATTACK_DAMAGE value, or 0 if it
						// lacks that attribute, and turn the bear to face the target's eyes.
						if (entity.isAlive()) {
							(entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity), (float) (entity instanceof LivingEntity _livEnt
									? _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0
									: 0));
							entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).getX(),
									(entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).getY() + (entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).getEyeHeight(),
									(entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).getZ()));
						}
					}
				}
			} else {
				// The decrement comes before the checks below, so they compare against the new
				// value; a grab set to 20 reads 10, its lunge value, on the tenth tick after it
				// began.
				if (entity instanceof BrownBearEntity _datEntSetI)
					_datEntSetI.getEntityData().set(BrownBearEntity.DATA_ActionTime,
							(entity instanceof BrownBearEntity _datEntI ? _datEntI.getEntityData().get(BrownBearEntity.DATA_ActionTime) : 0) - 1);
				// From 19 down to 10 the grab stops the bear's pathfinding and keeps it facing the
				// target's eyes.
				if ((entity instanceof BrownBearEntity _datEntS71 ? _datEntS71.getEntityData().get(BrownBearEntity.DATA_CurrentAction) : "").equals("grab")
						&& (entity instanceof BrownBearEntity _datEntI ? _datEntI.getEntityData().get(BrownBearEntity.DATA_ActionTime) : 0) >= 10) {
					if (entity instanceof Mob _t)
						_t.getNavigation().stop();
					entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).getX(),
							(entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).getY() + (entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).getEyeHeight(),
							(entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).getZ()));
					// At exactly 10 the bear is pushed along the horizontal part of its look
					// vector, which has a length of at most 1.
					if ((entity instanceof BrownBearEntity _datEntI ? _datEntI.getEntityData().get(BrownBearEntity.DATA_ActionTime) : 0) == 10) {
						entity.push((entity.getLookAngle().x), 0, (entity.getLookAngle().z));
					}
				}
				// At timer 7, three ticks after the lunge, the grab connects only within a tighter
				// reach (2 plus half the target's width across, 1 plus half its height vertically)
				// and only if the bear is alive; otherwise the grab just runs out.
				if ((entity instanceof BrownBearEntity _datEntS109 ? _datEntS109.getEntityData().get(BrownBearEntity.DATA_CurrentAction) : "").equals("grab")
						&& (entity instanceof BrownBearEntity _datEntI ? _datEntI.getEntityData().get(BrownBearEntity.DATA_ActionTime) : 0) == 7
						&& ((Math.sqrt(Math.pow((entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).getX() - x, 2) + Math.pow((entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).getZ() - z, 2)) <= 2
								+ 0.5 * (entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).getBbWidth())
						&& ((Math.abs((entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).getY() + 0.5 * (entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).getBbHeight() - y) <= 1
								+ 0.5 * (entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).getBbHeight())
						&& entity.isAlive()))) {
					(entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity), (float) (entity instanceof LivingEntity _livEnt
							? _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0
							: 0));
					{
						// The target is placed at the bear's y, 0.8 bear widths ahead along its
						// horizontal look direction; a bear 1.5 wide facing +x puts it 1.2 blocks
						// ahead.
						Entity _ent = (entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null);
						_ent.teleportTo(x + entity.getLookAngle().x * entity.getBbWidth() * 0.8, y, z + entity.getLookAngle().z * entity.getBbWidth() * 0.8);
						// A server player is also moved through its connection and keeps its own
						// yaw and pitch.
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport(x + entity.getLookAngle().x * entity.getBbWidth() * 0.8, y, z + entity.getLookAngle().z * entity.getBbWidth() * 0.8, _ent.getYRot(),
									_ent.getXRot());
					}
					// Switching to bite at 35 means the bite block below also runs in this same
					// tick, so the target is placed and hurt a second time.
					if (entity instanceof BrownBearEntity _datEntSetS)
						_datEntSetS.getEntityData().set(BrownBearEntity.DATA_CurrentAction, "bite");
					if (entity instanceof BrownBearEntity _datEntSetI)
						_datEntSetI.getEntityData().set(BrownBearEntity.DATA_ActionTime, 35);
				}
				// The bite holds while the timer is 5 or more (31 ticks counting down from 35),
				// provided the target stays within 1.3 bear widths plus half its own width, within
				// 1 plus half its height vertically, and the bear is alive.
				if ((entity instanceof BrownBearEntity _datEntS141 ? _datEntS141.getEntityData().get(BrownBearEntity.DATA_CurrentAction) : "").equals("bite")
						&& (entity instanceof BrownBearEntity _datEntI ? _datEntI.getEntityData().get(BrownBearEntity.DATA_ActionTime) : 0) >= 5
						&& ((Math.sqrt(Math.pow((entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).getX() - x, 2) + Math.pow((entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).getZ() - z, 2)) <= (1.3
								* entity.getBbWidth() + 0.5 * (entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).getBbWidth()))
						&& ((Math.abs((entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).getY() + 0.5 * (entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).getBbHeight() - y) <= 1
								+ 0.5 * (entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).getBbHeight())
						&& entity.isAlive()))) {
					{
						// Being placed at most 0.8 bear widths away at the bear's y keeps the
						// target inside the next tick's bite reach as long as the bear's position
						// is unchanged; the hurt comes after the placement.
						Entity _ent = (entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null);
						_ent.teleportTo(x + entity.getLookAngle().x * entity.getBbWidth() * 0.8, y, z + entity.getLookAngle().z * entity.getBbWidth() * 0.8);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport(x + entity.getLookAngle().x * entity.getBbWidth() * 0.8, y, z + entity.getLookAngle().z * entity.getBbWidth() * 0.8, _ent.getYRot(),
									_ent.getXRot());
					}
					(entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity), (float) (entity instanceof LivingEntity _livEnt
							? _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0
							: 0));
				}
				// claw2's second strike fires only at timer 14 and uses the same reach as the
				// start of the attack.
				if ((entity instanceof BrownBearEntity _datEntS176 ? _datEntS176.getEntityData().get(BrownBearEntity.DATA_CurrentAction) : "").equals("claw2")
						&& (entity instanceof BrownBearEntity _datEntI ? _datEntI.getEntityData().get(BrownBearEntity.DATA_ActionTime) : 0) == 14
						&& ((Math.sqrt(Math.pow((entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).getX() - x, 2) + Math.pow((entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).getZ() - z, 2)) <= 2.5
								+ 0.5 * (entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).getBbWidth())
						&& ((Math.abs((entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).getY() + 0.5 * (entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).getBbHeight() - y) <= 1.3
								+ 0.5 * (entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).getBbHeight())
						&& entity.isAlive()))) {
					(entity instanceof Mob _entAttacker ? _entAttacker.getTarget() : null).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity), (float) (entity instanceof LivingEntity _livEnt
							? _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0
							: 0));
				}
			}
		} else {
			// With no target, a running move still counts down and ends as "free", so the action
			// checks in the other procedures turn false.
			if ((entity instanceof BrownBearEntity _datEntI ? _datEntI.getEntityData().get(BrownBearEntity.DATA_ActionTime) : 0) <= 0) {
				if (entity instanceof BrownBearEntity _datEntSetS)
					_datEntSetS.getEntityData().set(BrownBearEntity.DATA_CurrentAction, "free");
			} else {
				if (entity instanceof BrownBearEntity _datEntSetI)
					_datEntSetI.getEntityData().set(BrownBearEntity.DATA_ActionTime,
							(entity instanceof BrownBearEntity _datEntI ? _datEntI.getEntityData().get(BrownBearEntity.DATA_ActionTime) : 0) - 1);
			}
		}
	}
}
