/*
 * Runs once per tick for a sperm whale and drives its combat and idle behaviour as a small state
 * machine kept in the entity's synced data: a string action name and an integer countdown in
 * ticks. When the whale has a target and no action is running, it picks a bite, headpunch,
 * tailswipe or charge from the target's distance, sets the action and its duration, and may deal
 * damage at once. While the countdown is above zero it is lowered by one each tick, and each
 * action deals its damage at set countdown values. Without a target the whale may spout water and
 * breathe, and it regains health every 20 ticks. On every tick a whale that is not fully
 * underwater is pushed slightly downward.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import java.util.Comparator;
import java.util.List;

import net.dalvotro.abyssoulswildlife.AbyssoulsWildlifeMod;
import net.dalvotro.abyssoulswildlife.entity.SpermWhaleEntity;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SpermWhaleOnTickProcedure {
	/**
	 * The position arguments are the whale's own position; every distance test below measures from
	 * them, horizontally in x and z and vertically against the centre of the target's box.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Clearing the target here runs before the target check below, so a whale out of water
		// always takes the no-target branch on the same tick.
		if (entity == null)
			return;
		// Out of water the whale drops its target
		if (!entity.isInWater() && entity instanceof Mob _entity)
			_entity.setTarget(null);
		// The target is fetched again at each use rather than stored; the inner branches rely on
		// this check having found a non-null target on this tick.
		if ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null) != null) {
			// No action running: pick the next attack depending on the distance to the target
			if ((entity instanceof SpermWhaleEntity _datEntI ? _datEntI.getEntityData().get(SpermWhaleEntity.DATA_ActionTime) : 0) <= 0) {
				{
					// Resetting to "free" before choosing means a tick that picks no attack leaves
					// the whale idle with a countdown of zero, so the choice is tried again next
					// tick.
					if (entity instanceof SpermWhaleEntity _datEntSetS)
						_datEntSetS.getEntityData().set(SpermWhaleEntity.DATA_CurrentAction, "free");
				}
				// Close range is a horizontal distance of at most 8 plus half the target's width,
				// and a vertical gap between the target's centre and the whale's y of at most 3.5
				// plus half its height. For a target 0.6 wide and 1.8 tall, that is 8.3 blocks
				// across and 4.4 blocks vertically.
				if (Math.sqrt(Math.pow(((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX() - x), 2)
						+ Math.pow(((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ() - z), 2)) <= (8 + 0.5 * (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getBbWidth())
						&& Math.abs((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY() + 0.5 * (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getBbHeight() - y) <= (3.5
								+ 0.5 * (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getBbHeight())) {
					// The two random draws are independent: a bite is chosen 60% of the time, a
					// headpunch 0.4 × 0.5 = 20%, and a tailswipe the remaining 20%.
					if (Math.random() < 0.6f) {
						{
							if (entity instanceof SpermWhaleEntity _datEntSetS)
								_datEntSetS.getEntityData().set(SpermWhaleEntity.DATA_CurrentAction, "bite");
						}
						{
							// A bite lasts 20 ticks; no per-tick branch below handles "bite", so
							// the countdown only blocks a new choice until it runs out.
							if (entity instanceof SpermWhaleEntity _datEntSetI)
								_datEntSetI.getEntityData().set(SpermWhaleEntity.DATA_ActionTime, 20);
						}
						// The bite's damage is applied at once, on the choosing tick, using the
						// whale's attack damage attribute, or 0 if the whale has none.
						if (entity.isAlive())
							(entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
									(float) (entity instanceof LivingEntity _livingEntity22 && _livingEntity22.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)
											? _livingEntity22.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
											: 0));
					} else if (Math.random() < 0.5) {
						{
							if (entity instanceof SpermWhaleEntity _datEntSetS)
								_datEntSetS.getEntityData().set(SpermWhaleEntity.DATA_CurrentAction, "headpunch");
						}
						{
							// 30 ticks; the countdown is lowered before the action checks on later
							// ticks, so the headpunch lands when it reads 16, the 14th tick after
							// this one.
							if (entity instanceof SpermWhaleEntity _datEntSetI)
								_datEntSetI.getEntityData().set(SpermWhaleEntity.DATA_ActionTime, 30);
						}
						// Looking at the top of the target's box turns the whale before the
						// strike; later ticks only stop navigation and do not re-aim.
						entity.lookAt(EntityAnchorArgument.Anchor.EYES,
								new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX(),
										(entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY() + (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getBbHeight(),
										(entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ()));
					} else {
						{
							if (entity instanceof SpermWhaleEntity _datEntSetS)
								_datEntSetS.getEntityData().set(SpermWhaleEntity.DATA_CurrentAction, "tailswipe");
						}
						{
							// 42 ticks; the sweep fires when the countdown reads 26, the 16th tick
							// after this one.
							if (entity instanceof SpermWhaleEntity _datEntSetI)
								_datEntSetI.getEntityData().set(SpermWhaleEntity.DATA_ActionTime, 42);
						}
						// The whale faces the target now because the tailswipe's hit area is
						// placed from the look direction read on the sweep tick.
						entity.lookAt(EntityAnchorArgument.Anchor.EYES,
								new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX(),
										(entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY() + (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getBbHeight(),
										(entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ()));
					}
				} else if (Math.random() < 0.02
						&& Math.sqrt(Math.pow(((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX() - x), 2) + Math.pow(((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ() - z), 2)) >= 15
						&& Math.sqrt(Math.pow(((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX() - x), 2)
								+ Math.pow(((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ() - z), 2)) <= (36 + 0.5 * (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getBbWidth())
						&& Math.abs((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY() + 0.5 * (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getBbHeight() - y) <= (6
								+ 0.5 * (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getBbHeight())) {
					// Start a charge towards the target's current position
					{
						if (entity instanceof SpermWhaleEntity _datEntSetS)
							_datEntSetS.getEntityData().set(SpermWhaleEntity.DATA_CurrentAction, "charge");
					}
					{
						// 100 ticks: the whale aims at the stored point while the countdown is
						// between 99 and 80, then dashes between 80 and 40.
						if (entity instanceof SpermWhaleEntity _datEntSetI)
							_datEntSetI.getEntityData().set(SpermWhaleEntity.DATA_ActionTime, 100);
					}
					{
						// The target's position is saved once, truncated to whole numbers, so the
						// aim phase turns toward where the target stood when the charge began, not
						// where it has moved since.
						if (entity instanceof SpermWhaleEntity _datEntSetI)
							_datEntSetI.getEntityData().set(SpermWhaleEntity.DATA_targetx, (int) (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX());
					}
					{
						if (entity instanceof SpermWhaleEntity _datEntSetI)
							_datEntSetI.getEntityData().set(SpermWhaleEntity.DATA_targety, (int) (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY());
					}
					{
						if (entity instanceof SpermWhaleEntity _datEntSetI)
							_datEntSetI.getEntityData().set(SpermWhaleEntity.DATA_targetz, (int) (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ());
					}
					// Babies howl at a higher pitch (1.5 to 1.7) than adults (0.9 to 1.1); the
					// volume of 4 is the same for both.
					if (entity instanceof LivingEntity _livEnt76 && _livEnt76.isBaby()) {
						if (world instanceof Level _level) {
							// On the server the sound is sent to nearby players; on a client it is
							// played locally only.
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:spermwhale_howl")), SoundSource.HOSTILE, (float) 4, (float) Mth.nextDouble(RandomSource.create(), 1.5, 1.7));
							} else {
								_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:spermwhale_howl")), SoundSource.HOSTILE, (float) 4, (float) Mth.nextDouble(RandomSource.create(), 1.5, 1.7),
										false);
							}
						}
					} else {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:spermwhale_howl")), SoundSource.HOSTILE, (float) 4, (float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1));
							} else {
								_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:spermwhale_howl")), SoundSource.HOSTILE, (float) 4, (float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1),
										false);
							}
						}
					}
				}
			} else {
				{
					// The countdown is lowered before the action checks, so those checks see the
					// new value; a charge set to 100 is first seen here as 99.
					if (entity instanceof SpermWhaleEntity _datEntSetI)
						_datEntSetI.getEntityData().set(SpermWhaleEntity.DATA_ActionTime, (entity instanceof SpermWhaleEntity _datEntI ? _datEntI.getEntityData().get(SpermWhaleEntity.DATA_ActionTime) : 0) - 1);
				}
				if (entity.isAlive()) {
					// The action checks are separate ifs, not an else chain; only one can match
					// because the action holds a single name.
					if ((entity instanceof SpermWhaleEntity _datEntS ? _datEntS.getEntityData().get(SpermWhaleEntity.DATA_CurrentAction) : "").equals("charge")) {
						// Navigation is stopped on every tick of the action, so pathfinding cannot
						// steer the whale while the action controls its movement.
						if (entity instanceof Mob _entity)
							_entity.getNavigation().stop();
						// Aim at the stored position first, then dash forward
						if ((entity instanceof SpermWhaleEntity _datEntI ? _datEntI.getEntityData().get(SpermWhaleEntity.DATA_ActionTime) : 0) >= 80)
							entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof SpermWhaleEntity _datEntI ? _datEntI.getEntityData().get(SpermWhaleEntity.DATA_targetx) : 0),
									(entity instanceof SpermWhaleEntity _datEntI ? _datEntI.getEntityData().get(SpermWhaleEntity.DATA_targety) : 0), (entity instanceof SpermWhaleEntity _datEntI ? _datEntI.getEntityData().get(SpermWhaleEntity.DATA_targetz) : 0)));
						// At a countdown of exactly 80 both this window and the aim step above
						// apply, giving 41 dash ticks from 80 down to 40.
						if ((entity instanceof SpermWhaleEntity _datEntI ? _datEntI.getEntityData().get(SpermWhaleEntity.DATA_ActionTime) : 0) <= 80
								&& (entity instanceof SpermWhaleEntity _datEntI ? _datEntI.getEntityData().get(SpermWhaleEntity.DATA_ActionTime) : 0) >= 40) {
							// The push along the look direction is divided by the current speed
							// plus 3. At rest each push is one third of the look vector, and it
							// shrinks as the whale speeds up, which limits its speed. No push is
							// given out of water.
							if (entity.isInWater())
								entity.push(
										entity.getLookAngle().x / ((new Vec3((entity.getDeltaMovement().x()), (entity.getDeltaMovement().y()), (entity.getDeltaMovement().z()))).length() + 3), entity.getLookAngle().y
												/ ((new Vec3((entity.getDeltaMovement().x()), (entity.getDeltaMovement().y()), (entity.getDeltaMovement().z()))).length() + 3), entity.getLookAngle().z
												/ ((new Vec3((entity.getDeltaMovement().x()), (entity.getDeltaMovement().y()), (entity.getDeltaMovement().z()))).length() + 3));
							// The hit test is centred 2 blocks ahead of the whale along its look
							// direction, with a horizontal reach of 6 plus half the target's
							// width. It is checked on every dash tick, so a target that stays in
							// reach takes 1.2 times attack damage on each of those ticks.
							if (Math.sqrt(Math.pow(((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX() - (x + entity.getLookAngle().x * 2)), 2)
									+ Math.pow(((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ() - (z + entity.getLookAngle().z * 2)), 2)) <= (6
											+ 0.5 * (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getBbWidth())
									&& Math.abs(
											(entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY() + 0.5 * (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getBbHeight() - y) <= (3.5
													+ 0.5 * (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getBbHeight())) {
								(entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
										(float) ((entity instanceof LivingEntity _livingEntity133 && _livingEntity133.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)
												? _livingEntity133.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
												: 0) * 1.2));
							}
						}
					}
					if ((entity instanceof SpermWhaleEntity _datEntS ? _datEntS.getEntityData().get(SpermWhaleEntity.DATA_CurrentAction) : "").equals("headpunch")) {
						if (entity instanceof Mob _entity)
							_entity.getNavigation().stop();
						// The strike fires only on the tick the countdown equals 16, and only if
						// the target is still in close range then; otherwise the headpunch misses.
						if ((entity instanceof SpermWhaleEntity _datEntI ? _datEntI.getEntityData().get(SpermWhaleEntity.DATA_ActionTime) : 0) == 16 && Math.sqrt(Math
								.pow(((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX() - x), 2) + Math.pow(((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ() - z), 2)) <= (8
										+ 0.5 * (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getBbWidth())
								&& Math.abs(
										(entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY() + 0.5 * (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getBbHeight() - y) <= (3.5
												+ 0.5 * (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getBbHeight())) {
							(entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).push(0, 2, 0);
							(entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
									(float) (entity instanceof LivingEntity _livingEntity154 && _livingEntity154.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)
											? _livingEntity154.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
											: 0));
						}
					}
					if ((entity instanceof SpermWhaleEntity _datEntS ? _datEntS.getEntityData().get(SpermWhaleEntity.DATA_CurrentAction) : "").equals("tailswipe")) {
						if (entity instanceof Mob _entity)
							_entity.getNavigation().stop();
						// The sweep fires on the single tick the countdown equals 26 and hits
						// every creature in its area, not only the target.
						if ((entity instanceof SpermWhaleEntity _datEntI ? _datEntI.getEntityData().get(SpermWhaleEntity.DATA_ActionTime) : 0) == 26) {
							{
								Vec3 _center = new Vec3(x, y, z);
								// Candidates are all entities in a box 15 blocks out in each
								// direction from the whale, sorted nearest first; the sort changes
								// only the order in which hits are applied.
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(15), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
										.toList();
								for (Entity entityiterator : _entfound) {
									// Other sperm whales and non-living entities are skipped, so
									// the sweep never harms the whale's own kind.
									if ((entityiterator instanceof LivingEntity) && !(entityiterator instanceof SpermWhaleEntity)) {
										// The area is centred 2 blocks ahead along the look
										// direction, 9 plus half the entity's width horizontally,
										// and 4 plus half its height vertically from the whale's
										// y.
										if (Math.sqrt(Math.pow((entityiterator.getX() - (x + entity.getLookAngle().x * 2)), 2) + Math.pow((entityiterator.getZ() - (z + entity.getLookAngle().z * 2)), 2)) <= (9
												+ 0.5 * (entityiterator.getBbWidth())) && Math.abs((entityiterator.getY() + 0.5 * (entityiterator.getBbHeight())) - y) <= (4 + 0.5 * (entityiterator.getBbHeight()))) {
											// Each entity hit is knocked along the whale's look
											// vector times 2, including its vertical part, then
											// takes 1.2 times the whale's attack damage.
											entityiterator.push(entity.getLookAngle().x * 2, entity.getLookAngle().y * 2, entity.getLookAngle().z * 2);
											entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
													(float) ((entity instanceof LivingEntity _livingEntity175 && _livingEntity175.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)
															? _livingEntity175.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
															: 0) * 1.2));
										}
									}
								}
							}
						}
					}
				}
			}
		} else {
			// This countdown also covers an action cut short when the target is lost: it keeps
			// counting down here, and the whale stays marked busy until it reaches zero.
			if ((entity instanceof SpermWhaleEntity _datEntI ? _datEntI.getEntityData().get(SpermWhaleEntity.DATA_ActionTime) : 0) <= 0) {
				{
					if (entity instanceof SpermWhaleEntity _datEntSetS)
						_datEntSetS.getEntityData().set(SpermWhaleEntity.DATA_CurrentAction, "free");
				}
				// Occasionally spout water and breathe when there is open air above
				if (entity.isInWater() && entity.tickCount % 20 == 0 && Math.random() < 0.06666667f) {
					// The spout needs the block 3.5 above the whale's y to be air, with a floor
					// height there that is not positive. The check runs on every 20th tick in
					// water with a 0.0666667 chance, about one spout per 15 seconds on average.
					if (!(world.getBlockFloorHeight(BlockPos.containing(x, (y + 3.5), z)) > 0) && world.getBlockState(BlockPos.containing(x, (y + 3.5), z)).getBlock() == Blocks.AIR) {
						// Each particle gets its own random spread of -0.1 to 0.1 sideways and 3
						// to 7 upward, drawn from a fresh random source, at 1.8 above the whale
						// and one body width ahead along its look direction.
						for (int index0 = 0; index0 < 30; index0++) {
							if (world instanceof ServerLevel _level)
								_level.sendParticles(ParticleTypes.SPLASH, (x + entity.getLookAngle().x * (entity.getBbWidth())), (y + 1.8),
										(z + entity.getLookAngle().z * (entity.getBbWidth())), 1, Mth.nextDouble(RandomSource.create(), -0.1, 0.1), Mth.nextDouble(RandomSource.create(), 3, 7),
										Mth.nextDouble(RandomSource.create(), -0.1, 0.1), 3);
						}
						// The spout is spread over three ticks: this burst now, then 30 more
						// particles and an upward push in the work queued with delay 1, then 40
						// more and the breath sound with delay 2.
						AbyssoulsWildlifeMod.queueServerWork(1, () -> {
							for (int index1 = 0; index1 < 30; index1++) {
								// The lambdas capture this tick's x, y and z, so the later bursts
								// appear at the spout point even if the whale has moved, while the
								// look angle is read when they run.
								if (world instanceof ServerLevel _level)
									_level.sendParticles(ParticleTypes.SPLASH, (x + entity.getLookAngle().x * (entity.getBbWidth())), (y + 1.8),
											(z + entity.getLookAngle().z * (entity.getBbWidth())), 1, Mth.nextDouble(RandomSource.create(), -0.1, 0.1), Mth.nextDouble(RandomSource.create(), 3, 7),
											Mth.nextDouble(RandomSource.create(), -0.1, 0.1), 3);
							}
							// The small upward push lifts the whale during the spout, working
							// against the downward push applied at the end of every tick.
							entity.push(0, 0.5, 0);
						});
						AbyssoulsWildlifeMod.queueServerWork(2, () -> {
							for (int index2 = 0; index2 < 40; index2++) {
								if (world instanceof ServerLevel _level)
									_level.sendParticles(ParticleTypes.SPLASH, (x + entity.getLookAngle().x * (entity.getBbWidth())), (y + 1.8),
											(z + entity.getLookAngle().z * (entity.getBbWidth())), 1, Mth.nextDouble(RandomSource.create(), -0.1, 0.1), Mth.nextDouble(RandomSource.create(), 3, 7),
											Mth.nextDouble(RandomSource.create(), -0.1, 0.1), 3);
							}
							// As with the howl, a baby breathes at a higher pitch than an adult,
							// here at a volume of 2.
							if (entity instanceof LivingEntity _livEnt214 && _livEnt214.isBaby()) {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:orca_breathe")), SoundSource.NEUTRAL, (float) 2, (float) Mth.nextDouble(RandomSource.create(), 1.5, 1.7));
									} else {
										_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:orca_breathe")), SoundSource.NEUTRAL, (float) 2,
												(float) Mth.nextDouble(RandomSource.create(), 1.5, 1.7), false);
									}
								}
							} else {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:orca_breathe")), SoundSource.NEUTRAL, (float) 2,
												(float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1));
									} else {
										_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:orca_breathe")), SoundSource.NEUTRAL, (float) 2,
												(float) Mth.nextDouble(RandomSource.create(), 0.9, 1.1), false);
									}
								}
							}
						});
					}
				}
			} else {
				{
					// With no target the countdown still runs down, but no action's effect is
					// applied, because the per-action checks live only in the targeted branch.
					if (entity instanceof SpermWhaleEntity _datEntSetI)
						_datEntSetI.getEntityData().set(SpermWhaleEntity.DATA_ActionTime, (entity instanceof SpermWhaleEntity _datEntI ? _datEntI.getEntityData().get(SpermWhaleEntity.DATA_ActionTime) : 0) - 1);
				}
			}
			// Without a target, regenerate one health point per second
			if (entity.tickCount % 20 == 0) {
				// Every 20 ticks without a target the whale gains one health point, whether or not
				// a countdown is running; the alive check stops a dead whale from being healed.
				if (entity.isAlive()) {
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 1));
				}
			}
		}
		// Whenever the whale is not fully underwater, at the surface or on land, a downward push
		// of 0.1 is applied each tick, so it sinks back instead of floating.
		if (!entity.isUnderWater())
			entity.push(0, -0.1, 0);
	}
}
