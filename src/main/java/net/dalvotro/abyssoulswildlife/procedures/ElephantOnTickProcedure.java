/*
 * Drives an elephant's per-tick behaviour from state kept in its synced entity data:
 * DATA_CurrentAction names the running action, DATA_ActionTime counts its remaining ticks, and
 * each call decrements that counter before acting on particular values. With an attack target the
 * elephant picks tusk attacks or stomps and damages what is close. Without one it may howl, or
 * walk to leaves and eat them for health. Starting an action writes both the name and the tick
 * count, and later calls read them back, so the two fields are set together. While ridden it
 * damages nearby creatures, and a stay order and the Asian attack value are applied at the end of
 * each call.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import java.util.Comparator;

import net.dalvotro.abyssoulswildlife.AbyssoulsWildlifeMod;
import net.dalvotro.abyssoulswildlife.client.ScreenShakeHandler;
import net.dalvotro.abyssoulswildlife.entity.ElephantEntity;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Holds no fields; all per-elephant state lives in the entity's data, so one static method serves
 * every elephant.
 */
public class ElephantOnTickProcedure {
	/**
	 * Meant to run once per tick with the entity's own coordinates; x, y, z are the reference
	 * point for each distance check, sound and block scan below.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Set once the idle leaf scan picks a block, so the remaining nested iterations pick no
		// other.
		boolean eaten = false;
		// Height above y of the leaf being tested in the "findeat" column scan, from 0 to 4.
		double leafheight = 0;
		if ((entity instanceof Mob _mobTarget ? _mobTarget.getTarget() : null) != null) {
			// Drops the target if it is a creeper, or if the elephant is tame and the target is a
			// tamable animal with the same owner. When the elephant's getOwner() returns null, a
			// target that is not tamable also matches, because both sides of the comparison are
			// then null.
			if ((entity instanceof Mob _mobTarget ? _mobTarget.getTarget() : null) instanceof Creeper
					|| (entity instanceof TamableAnimal _tamTarget && _tamTarget.isTame()
							&& ((entity instanceof Mob _mobTarget ? _mobTarget.getTarget() : null) instanceof TamableAnimal _tamTargetTargetter
									? _tamTargetTargetter.getOwner()
									: null) == (entity instanceof TamableAnimal _tamTargetOwner ? _tamTargetOwner.getOwner() : null))) {
				if (entity instanceof Mob _entity)
					_entity.setTarget(null);
			} else if ((entity instanceof ElephantEntity _datEntI ? _datEntI.getEntityData().get(ElephantEntity.DATA_ActionTime) : 0) > 0) {
				// An action is still running: count it down
				if (entity instanceof ElephantEntity _datEntSetI)
					_datEntSetI.getEntityData().set(ElephantEntity.DATA_ActionTime, (entity instanceof ElephantEntity _datEntI2 ? _datEntI2.getEntityData().get(ElephantEntity.DATA_ActionTime) : 0) - 1);
				// While carrying a passenger, the elephant tramples around itself on each tick of
				// a running action, in addition to the action itself.
				if (entity.isVehicle()) {
					// Gathers each entity in a 10-block cube around the point, nearest first, so
					// nearer entities are hurt first; the finer range test follows.
					for (Entity entityiterator : world
							.getEntitiesOfClass(Entity.class, new AABB(new Vec3(x, y, z), new Vec3(x, y, z)).inflate(5.0), e -> true).stream()
							.sorted(Comparator
									.comparingDouble(
											_entcnd -> _entcnd.distanceToSqr(new Vec3(x, y, z))))
							.toList()) {
						// Reach is a cylinder: horizontal distance up to 3.5 plus half the other's
						// width, and its box centre within 3 plus half its height of y. For an
						// entity 0.6 wide, horizontal reach is 3.8 blocks. The elephant itself is
						// excluded.
						if (Math.sqrt(Math.pow((entityiterator.getX() - x), 2)
								+ Math.pow((entityiterator.getZ() - z), 2)) <= 3.5 + (double) entityiterator.getBbWidth() * 0.5
								&& Math.abs(entityiterator.getY() + (double) entityiterator.getBbHeight() * 0.5 - y) <= 3.0 + (double) entityiterator.getBbHeight() * 0.5
								&& !(entity == entityiterator)) {
							if (entity.isAlive()) {
								if (entityiterator instanceof LivingEntity) {
									// Tame elephants hit only their own target, mobs targeting
									// their owner, angered neutral mobs and monsters; untamed ones
									// hit any living entity that is not an elephant.
									if ((entity instanceof TamableAnimal _tamIsT4 && _tamIsT4.isTame()) && ((entity instanceof Mob _mobTarget ? _mobTarget.getTarget() : null) == entityiterator
											|| (entity instanceof TamableAnimal _tamIsT5 && _tamIsT5.getOwner() != null && (entityiterator instanceof Mob _mobTarget ? _mobTarget.getTarget() : null) == _tamIsT5.getOwner())
											|| (entityiterator instanceof NeutralMob _entMob && _entMob.getRemainingPersistentAngerTime() > 0)
											|| entityiterator instanceof Monster)
											|| !(entity instanceof TamableAnimal _tamIsT6 && _tamIsT6.isTame()) && !(entityiterator instanceof ElephantEntity)) {
										// Trample damage is half the ATTACK_DAMAGE attribute, or 0
										// if it is absent; with the Asian value of 16 that is 8
										// per tick.
										entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
												(float) (((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
														? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
														: 0) * 0.5));
									}
								}
							}
						}
					}
				}
				// The counter was just decremented, so a stomp started at 25 lands on the tenth
				// tick after it began, when the counter reads 15.
				if ((entity instanceof ElephantEntity _datEntI ? _datEntI.getEntityData().get(ElephantEntity.DATA_ActionTime) : 0) == 15) {
					if ((entity instanceof ElephantEntity _datEntS ? _datEntS.getEntityData().get(ElephantEntity.DATA_CurrentAction) : "").equals("stomp")) {
						if (entity.isAlive()) {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									// On the server a null player sends the sound to everyone
									// nearby; a client-side call only plays it locally.
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT
											.get(ResourceLocation.parse("abyssouls_wildlife:stomp")), SoundSource.NEUTRAL, (float) 1.5, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:stomp")), SoundSource.NEUTRAL,
											(float) 1.5, 1, false);
								}
							}
							// Called on whichever side runs this tick, with the elephant's
							// position passed through.
							ScreenShakeHandler.applyShake(4.0f, 12, x, y, z, 24.0);
							// The stomp connects only if the target is still within 4.6 blocks
							// plus half its width horizontally, and inside the same vertical band
							// as trampling. A target that moved away during the wind-up takes no
							// damage.
							if (Math.sqrt(Math.pow(((entity instanceof Mob _mobTarget ? _mobTarget.getTarget() : null).getX() - x), 2) + Math
									.pow(((entity instanceof Mob _mobTarget ? _mobTarget.getTarget() : null).getZ() - z), 2)) <= 4.6
											+ (double) (entity instanceof Mob _mobTarget ? _mobTarget.getTarget() : null).getBbWidth() * 0.5
											&& Math.abs((entity instanceof Mob _mobTarget ? _mobTarget.getTarget() : null).getY()
													+ (double) (entity instanceof Mob _mobTarget ? _mobTarget.getTarget() : null).getBbHeight() * 0.5 - y) <= 3.0
															+ (double) (entity instanceof Mob _mobTarget ? _mobTarget.getTarget() : null).getBbHeight() * 0.5) {
								(((entity instanceof Mob _mobTarget ? _mobTarget.getTarget() : null))).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
										(float) (((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
												? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
												: 0) * 1.5));
								{
									// After the stomp hit for 1.5 times attack damage (24 with the
									// Asian value), the elephant turns its eyes toward the
									// target's eye height.
									Entity _ent = entity;
									Vec3 _targetPos = new Vec3((entity instanceof Mob _mobTarget ? _mobTarget.getTarget() : null).getX(),
											(entity instanceof Mob _mobTarget ? _mobTarget.getTarget() : null).getY() + ((entity instanceof Mob _mobTarget ? _mobTarget.getTarget() : null).getEyeHeight()),
											(entity instanceof Mob _mobTarget ? _mobTarget.getTarget() : null).getZ());
									_ent.lookAt(EntityAnchorArgument.Anchor.EYES, _targetPos);
								}
							}
						}
					}
				}
			} else {
				// No action is running, so the name is reset to "free" before a new action may be
				// chosen this tick.
				if (entity instanceof ElephantEntity _datEntSetS)
					_datEntSetS.getEntityData().set(ElephantEntity.DATA_CurrentAction, "free");
				// With a target and no running action, trampling runs each tick whether or not the
				// elephant is ridden, using the same range and victim rules as above.
				for (Entity entityiterator : world
						.getEntitiesOfClass(Entity.class, new AABB(new Vec3(x, y, z), new Vec3(x, y, z)).inflate(5.0), e -> true).stream()
						.sorted(Comparator
								.comparingDouble(
										_entcnd -> _entcnd.distanceToSqr(new Vec3(x, y, z))))
						.toList()) {
					if (Math.sqrt(Math.pow((entityiterator.getX() - x), 2)
							+ Math.pow((entityiterator.getZ() - z), 2)) <= 3.5 + (double) entityiterator.getBbWidth() * 0.5
							&& Math.abs(entityiterator.getY() + (double) entityiterator.getBbHeight() * 0.5 - y) <= 3.0 + (double) entityiterator.getBbHeight() * 0.5
							&& !(entity == entityiterator)) {
						if (entity.isAlive()) {
							if (entityiterator instanceof LivingEntity) {
								if ((entity instanceof TamableAnimal _tamIsT4 && _tamIsT4.isTame()) && ((entity instanceof Mob _mobTarget ? _mobTarget.getTarget() : null) == entityiterator
										|| (entity instanceof TamableAnimal _tamIsT5 && _tamIsT5.getOwner() != null && (entityiterator instanceof Mob _mobTarget ? _mobTarget.getTarget() : null) == _tamIsT5.getOwner())
										|| (entityiterator instanceof NeutralMob _entMob && _entMob.getRemainingPersistentAngerTime() > 0)
										|| entityiterator instanceof Monster)
										|| !(entity instanceof TamableAnimal _tamIsT6 && _tamIsT6.isTame()) && !(entityiterator instanceof ElephantEntity)) {
									entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
											(float) (((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
													? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
													: 0) * 0.5));
								}
							}
						}
					}
				}
				// Each tick in reach has a 10% chance to start an attack, using the stomp reach of
				// 4.6 blocks plus half the target's width.
				if (Math.random() < 0.1f
						&& Math.sqrt(Math.pow(((entity instanceof Mob _mobTarget ? _mobTarget.getTarget() : null).getX() - x), 2) + Math
								.pow(((entity instanceof Mob _mobTarget ? _mobTarget.getTarget() : null).getZ() - z), 2)) <= 4.6
										+ (double) (entity instanceof Mob _mobTarget ? _mobTarget.getTarget() : null).getBbWidth() * 0.5
						&& Math.abs((entity instanceof Mob _mobTarget ? _mobTarget.getTarget() : null).getY()
								+ (double) (entity instanceof Mob _mobTarget ? _mobTarget.getTarget() : null).getBbHeight() * 0.5 - y) <= 3.0
										+ (double) (entity instanceof Mob _mobTarget ? _mobTarget.getTarget() : null).getBbHeight() * 0.5) {
					// 60% of started attacks are tusk attacks and 40% stomps, so about 6% and 4%
					// per tick while the target is in reach.
					if (Math.random() < 0.6f) {
						if (entity instanceof ElephantEntity _datEntSetS)
							_datEntSetS.getEntityData().set(ElephantEntity.DATA_CurrentAction, "tuskattack");
						if (entity instanceof ElephantEntity _datEntSetI)
							_datEntSetI.getEntityData().set(ElephantEntity.DATA_ActionTime, 20);
						// The tusk hit lands at once for full attack damage, unlike the stomp,
						// whose damage waits for the counter.
						if (entity.isAlive()) {
							(((entity instanceof Mob _mobTarget ? _mobTarget.getTarget() : null))).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
									(float) ((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
											: 0));
							{
								// lookAt comes before the push because the push direction is read
								// from the look angle it sets; the target is shoved along the
								// elephant's horizontal facing with 1 upward.
								Entity _ent = entity;
								Vec3 _targetPos = new Vec3((entity instanceof Mob _mobTarget ? _mobTarget.getTarget() : null).getX(),
										(entity instanceof Mob _mobTarget ? _mobTarget.getTarget() : null).getY() + ((entity instanceof Mob _mobTarget ? _mobTarget.getTarget() : null).getEyeHeight()),
										(entity instanceof Mob _mobTarget ? _mobTarget.getTarget() : null).getZ());
								_ent.lookAt(EntityAnchorArgument.Anchor.EYES, _targetPos);
							}
							(entity instanceof Mob _mobTarget ? _mobTarget.getTarget() : null).push(entity.getLookAngle().x, 1, entity.getLookAngle().z);
						}
					} else {
						// A stomp only sets the counter to 25 here; sound, shake and damage follow
						// when it reaches 15.
						if (entity instanceof ElephantEntity _datEntSetS)
							_datEntSetS.getEntityData().set(ElephantEntity.DATA_CurrentAction, "stomp");
						if (entity instanceof ElephantEntity _datEntSetI)
							_datEntSetI.getEntityData().set(ElephantEntity.DATA_ActionTime, 25);
					}
				}
			}
		} else {
			// Without a target, running actions still count down; a stomp here only plays its
			// sound and shake, as there is nothing to hit.
			if ((entity instanceof ElephantEntity _datEntI ? _datEntI.getEntityData().get(ElephantEntity.DATA_ActionTime) : 0) > 0) {
				if (entity instanceof ElephantEntity _datEntSetI)
					_datEntSetI.getEntityData().set(ElephantEntity.DATA_ActionTime, (entity instanceof ElephantEntity _datEntI2 ? _datEntI2.getEntityData().get(ElephantEntity.DATA_ActionTime) : 0) - 1);
				if (entity instanceof ElephantEntity _datEntI3 ? _datEntI3.getEntityData().get(ElephantEntity.DATA_ActionTime) == 15 : false) {
					if ((entity instanceof ElephantEntity _datEntS ? _datEntS.getEntityData().get(ElephantEntity.DATA_CurrentAction) : "").equals("stomp")) {
						if (entity.isAlive()) {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT
											.get(ResourceLocation.parse("abyssouls_wildlife:stomp")), SoundSource.NEUTRAL, (float) 1.5, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:stomp")), SoundSource.NEUTRAL,
											(float) 1.5, 1, false);
								}
							}
							ScreenShakeHandler.applyShake(4.0f, 12, x, y, z, 24.0);
						}
					}
				}
				// "findeat" is set by the idle leaf search below. It is retried each tick until
				// leaves are reached or its 20 ticks run out, after which the next tick resets to
				// "free".
				if ((entity instanceof ElephantEntity _datEntS ? _datEntS.getEntityData().get(ElephantEntity.DATA_CurrentAction) : "").equals("findeat")) {
					// Look for leaves up to 4 blocks high, 3 blocks ahead
					while (leafheight <= 4) {
						// Tests five blocks, from y up to y+4, at a point 3 blocks along the look
						// direction. The look vector includes pitch, so looking up or down
						// shortens that horizontal offset. Facing due east and level, it checks
						// the column at x+3, z.
						if (world.getBlockState(BlockPos.containing(x + entity.getLookAngle().x * 3, y + leafheight, z + entity.getLookAngle().z * 3))
								.is(BlockTags.create(ResourceLocation.parse("minecraft:leaves")))) {
							// Blocks are changed only on the server; the action switch and the
							// queued eating below are not limited this way.
							if (!world.isClientSide()) {
								BlockPos pos = BlockPos.containing(x + entity.getLookAngle().x * 3, y + leafheight, z + entity.getLookAngle().z * 3);
								// Drops the leaf's items first, then destroyBlock with false
								// removes it without a second drop. Neighbours are then updated
								// with whatever block is now at that position.
								Block.dropResources(world.getBlockState(pos), world, BlockPos.containing(x + entity.getLookAngle().x * 3, y + leafheight, z + entity.getLookAngle().z * 3), null);
								world.destroyBlock(pos, false);
								if (world instanceof Level _level)
									_level.updateNeighborsAt(BlockPos.containing(x + entity.getLookAngle().x * 3, y + leafheight, z + entity.getLookAngle().z * 3),
											_level.getBlockState(BlockPos.containing(x + entity.getLookAngle().x * 3, y + leafheight, z + entity.getLookAngle().z * 3)).getBlock());
							}
							// Switching to "eat" ends the scan, since the scan only runs while the
							// action is "findeat".
							if (entity instanceof ElephantEntity _datEntSetS)
								_datEntSetS.getEntityData().set(ElephantEntity.DATA_CurrentAction, "eat");
							if (entity instanceof ElephantEntity _datEntSetI)
								_datEntSetI.getEntityData().set(ElephantEntity.DATA_ActionTime, 20);
							// Four ticks later the elephant stops walking, plays the eating sound
							// and gains 5 health, which setHealth caps at maximum health. x, y, z
							// are captured from this tick, so the sound plays where the scan
							// happened even if the elephant has moved.
							AbyssoulsWildlifeMod.queueServerWork(4, () -> {
								if (entity instanceof Mob _entity)
									_entity.getNavigation().stop();
								if (entity.isAlive()) {
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z),
													BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.eat")), SoundSource.NEUTRAL, 1, 1);
										} else {
											_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.eat")), SoundSource.NEUTRAL, 1, 1, false);
										}
									}
									if (entity instanceof LivingEntity _entity)
										_entity.setHealth((float) ((entity instanceof LivingEntity _livEnty ? _livEnty.getHealth() : -1) + 5));
								}
							});
							// Only the lowest leaf in the column is eaten per scan.
							break;
						}
						leafheight = leafheight + 1;
					}
				}
			} else {
				// Idle: marks "free" each tick, then rolls for a howl and for a leaf search.
				if (entity instanceof ElephantEntity _datEntSetS)
					_datEntSetS.getEntityData().set(ElephantEntity.DATA_CurrentAction, "free");
				// About one chance in 300 per tick to howl, which holds the action for 20 ticks.
				if (Math.random() < 1 / 300f) {
					if (entity instanceof ElephantEntity _datEntSetS)
						_datEntSetS.getEntityData().set(ElephantEntity.DATA_CurrentAction, "howl");
					if (entity instanceof ElephantEntity _datEntSetI)
						_datEntSetI.getEntityData().set(ElephantEntity.DATA_ActionTime, 20);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT
									.get(ResourceLocation.parse("abyssouls_wildlife:elephant_ambient")), SoundSource.NEUTRAL, (float) 1.3, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:elephant_ambient")), SoundSource.NEUTRAL,
									(float) 1.3, 1, false);
						}
					}
				}
				// The leaf search has a 2.5% chance per idle tick, and runs only for wild, adult,
				// living elephants while the mobGriefing rule is on.
				if (Math.random() < 0.025f && (!(entity instanceof TamableAnimal _tamIsT && _tamIsT.isTame()))
						&& !(entity instanceof LivingEntity _livEntIsB && _livEntIsB.isBaby())
						&& (world.getLevelData().getGameRules().getBoolean(GameRules.RULE_MOBGRIEFING) && entity.isAlive())) {
					{
						final int _sr = 7;
						final int _sh = 3;
						// Walks a 15 by 7 by 15 box centred 2 blocks above y in y, x, z order,
						// giving each block a 10% roll, and takes the first leaf block that
						// passes. The break only leaves the innermost loop; the eaten flag keeps
						// the outer loops from choosing again.
						for (int y1 = -_sh; y1 <= _sh; y1++) {
							for (int x1 = -_sr; x1 <= _sr; x1++) {
								for (int z1 = -_sr; z1 <= _sr; z1++) {
									if (Math.random() < 0.1f) {
										if (!eaten) {
											if (world.getBlockState(BlockPos.containing(x + x1, y + y1 + 2, z + z1)).is(BlockTags.create(ResourceLocation.parse("minecraft:leaves")))) {
												eaten = true;
												// Starts "findeat" for 20 ticks and walks toward the
												// chosen leaf at speed 1, so the column scan can
												// find leaves ahead on later ticks. If a howl
												// started this same tick, this replaces its action
												// name.
												if (entity instanceof ElephantEntity _datEntSetS)
													_datEntSetS.getEntityData().set(ElephantEntity.DATA_CurrentAction, "findeat");
												if (entity instanceof ElephantEntity _datEntSetI)
													_datEntSetI.getEntityData().set(ElephantEntity.DATA_ActionTime, 20);
												if (entity instanceof Mob _entity)
													_entity.getNavigation().moveTo(x + x1, y + y1 + 2, z + z1, 1);
												break;
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// Trampling while ridden also runs in this no-target branch, whether or not an action
			// is running.
			if (entity.isVehicle()) {
				for (Entity entityiterator : world
						.getEntitiesOfClass(Entity.class, new AABB(new Vec3(x, y, z), new Vec3(x, y, z)).inflate(5.0), e -> true).stream()
						.sorted(Comparator
								.comparingDouble(
										_entcnd -> _entcnd.distanceToSqr(new Vec3(x, y, z))))
						.toList()) {
					if (Math.sqrt(Math.pow((entityiterator.getX() - x), 2)
							+ Math.pow((entityiterator.getZ() - z), 2)) <= 3.5 + (double) entityiterator.getBbWidth() * 0.5
							&& Math.abs(entityiterator.getY() + (double) entityiterator.getBbHeight() * 0.5 - y) <= 3.0 + (double) entityiterator.getBbHeight() * 0.5
							&& !(entity == entityiterator)) {
						if (entity.isAlive()) {
							if (entityiterator instanceof LivingEntity) {
								if ((entity instanceof TamableAnimal _tamIsT2 && _tamIsT2.isTame()) && ((entity instanceof Mob _mobTarget ? _mobTarget.getTarget() : null) == entityiterator
										|| (entity instanceof TamableAnimal _tamIsT3 && _tamIsT3.getOwner() != null && (entityiterator instanceof Mob _mobTarget ? _mobTarget.getTarget() : null) == _tamIsT3.getOwner())
										|| ((entityiterator instanceof NeutralMob _entMob && _entMob.getRemainingPersistentAngerTime() > 0))
										|| entityiterator instanceof Monster)
										|| !(entity instanceof TamableAnimal _tamIsT4 && _tamIsT4.isTame()) && !(entityiterator instanceof ElephantEntity)) {
									entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
											(float) (((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
													? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
													: 0) * 0.5));
								}
							}
						}
					}
				}
			}
			// Tame elephants regain 1 health every 50 ticks of their age.
			if (entity.tickCount % 50 == 0 && entity.isAlive()) {
				if (entity instanceof TamableAnimal _tamIsT && _tamIsT.isTame()) {
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((float) ((entity instanceof LivingEntity _livEnty ? _livEnty.getHealth() : -1) + 1));
				}
			}
		}
		// Applies with or without a target: a tame elephant ordered to stay has its path cleared
		// each tick.
		if (entity instanceof TamableAnimal _tamIsTT && _tamIsTT.isTame()
				&& (entity instanceof ElephantEntity _datEntS ? _datEntS.getEntityData().get(ElephantEntity.DATA_FollowState) : "").equals("stay")) {
			if (entity instanceof Mob _entity)
				_entity.getNavigation().stop();
		}
		// Elephants whose IsAsian value is 1 get base attack damage 16 on each call, which also
		// scales the trample, tusk and stomp damage above.
		if ((entity instanceof ElephantEntity _datEntI ? _datEntI.getEntityData().get(ElephantEntity.DATA_IsAsian) : 0) == 1) {
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(16);
		}
	}
}
