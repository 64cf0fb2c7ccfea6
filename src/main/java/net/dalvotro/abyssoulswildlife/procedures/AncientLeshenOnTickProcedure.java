/*
 * Drives the Ancient Leshen fight one server tick at a time. execute first handles the burn
 * reaction. It then either asks chooseAction for a new action or counts the running one down and
 * lets runAction fire its frame effects. Last it updates the combat timer and cooldowns.
 * startAction writes action and countdown together, and inMeleeRange and meleeHit decide reach.
 * The x, y, z passed in are the boss's position at the start of the tick and stand for it
 * throughout.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.dalvotro.abyssoulswildlife.client.ScreenShakeHandler;
import net.dalvotro.abyssoulswildlife.entity.AncientLeshenEntity;
import net.dalvotro.abyssoulswildlife.entity.SummonedThornEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModParticleTypes;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

/**
 * Per-tick behaviour for the Ancient Leshen, in the pattern of EndscourgeOnTickProcedure. All state
 * lives in the entity's synced data: the current action, the ActionTime countdown, the phase,
 * per-summon cooldowns, the burn charges, a combat timer and the home position. A new action is
 * chosen only once the previous one has counted down; each action acts on fixed frames of its
 * countdown. Everything runs on the server only.
 */
public class AncientLeshenOnTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Clients, other entities and a dead boss return at once, so no action, timer or cooldown
		// moves for them.
		if (!(world instanceof ServerLevel _level) || !(entity instanceof AncientLeshenEntity leshen) || !leshen.isAlive())
			return;
		LivingEntity target = leshen.getTarget();
		// Read once per tick. Later steps use this local copy, which the burn check updates so the
		// same tick already runs the burned countdown.
		String action = leshen.getEntityData().get(AncientLeshenEntity.DATA_CurrentAction);
		// Catching fire spends one of the burn charges (3 at first) on a 40 tick "burned" reaction
		// and puts the fire out. While charges remain, hurt() multiplies fire damage by 16.
		if (leshen.isOnFire() && leshen.getEntityData().get(AncientLeshenEntity.DATA_CanbeburnedCount) > 0 && !action.equals("burned") && !action.equals("finalkill")) {
			leshen.getEntityData().set(AncientLeshenEntity.DATA_CanbeburnedCount, leshen.getEntityData().get(AncientLeshenEntity.DATA_CanbeburnedCount) - 1);
			leshen.clearFire();
			// Burning interrupts any running action other than a burn or the final kill, since
			// startAction overwrites action and countdown. "burned" has no frames in runAction, so
			// it only holds the boss still for 40 ticks. After three burns the count is 0 and fire
			// no longer triggers it.
			startAction(leshen, "burned", 40);
			action = "burned";
		}
		// An ended action is cleared to free first, so a tick that chooses nothing leaves the boss
		// to its movement goals.
		if (leshen.getEntityData().get(AncientLeshenEntity.DATA_ActionTime) <= 0) {
			leshen.getEntityData().set(AncientLeshenEntity.DATA_CurrentAction, "free");
			// Without a target the boss may only head home, and a DATA_homey of -200 counts as no
			// home. The 16 * 16 test compares squared distance to the block centre, so 17 blocks
			// from home qualifies.
			if (target != null) {
				chooseAction(leshen, target, x, y, z);
			} else if (leshen.getEntityData().get(AncientLeshenEntity.DATA_tickSinceCombat) > 200 && leshen.getEntityData().get(AncientLeshenEntity.DATA_homey) != -200
					&& leshen.distanceToSqr(leshen.getEntityData().get(AncientLeshenEntity.DATA_homex) + 0.5, leshen.getEntityData().get(AncientLeshenEntity.DATA_homey), leshen.getEntityData().get(AncientLeshenEntity.DATA_homez) + 0.5) > 16 * 16) {
				// Out of combat for more than 200 ticks and over 16 blocks from home: teleport
				// back to the altar's position.
				startAction(leshen, "teleport", 100);
			}
		} else {
			// Every running action counts down before its frames run, so an action started with
			// 30 is first seen as 29.
			int time = leshen.getEntityData().get(AncientLeshenEntity.DATA_ActionTime) - 1;
			leshen.getEntityData().set(AncientLeshenEntity.DATA_ActionTime, time);
			// Actions stand still: the movement goals only run while the action is "free".
			leshen.getNavigation().stop();
			// Frames run after the countdown, so an action started at 30 sees frames 29 down to 1.
			runAction(_level, leshen, target, action, time, x, y, z);
			// At 1 the action ends but ActionTime stays 1. The next tick counts it to 0 with
			// navigation still stopped, and only the tick after that chooses again.
			if (time == 1) {
				// claw1 follows up with claw1_1 while the target is still in reach.
				if (action.equals("claw1") && target != null && inMeleeRange(target, x, y, z)) {
					// claw1_1 gets a fresh 25-tick countdown, so its first frame is 24.
					startAction(leshen, "claw1_1", 25);
				} else {
					leshen.getEntityData().set(AncientLeshenEntity.DATA_CurrentAction, "free");
				}
			}
		}
		// The combat timer is 0 with a target and counts up to 201 without one. A fight that starts
		// after more than 200 ticks without a target opens with a roar.
		if (target != null) {
			// The timer is reset here, after chooseAction has already read it this tick.
			leshen.getEntityData().set(AncientLeshenEntity.DATA_tickSinceCombat, 0);
		} else if (leshen.getEntityData().get(AncientLeshenEntity.DATA_tickSinceCombat) <= 200) {
			leshen.getEntityData().set(AncientLeshenEntity.DATA_tickSinceCombat, leshen.getEntityData().get(AncientLeshenEntity.DATA_tickSinceCombat) + 1);
		}
		// Cooldowns count down once per server tick and stop at 0.
		countDown(leshen, AncientLeshenEntity.DATA_summonthornCooldown);
		countDown(leshen, AncientLeshenEntity.DATA_summoncrowCooldown);
		countDown(leshen, AncientLeshenEntity.DATA_summonAnimalCooldown);
		countDown(leshen, AncientLeshenEntity.DATA_finalkillCooldown);
	}

	/**
	 * Checks run in a fixed priority: opening roar, final kill, teleport to a far target, melee
	 * attacks in reach, then summons. With nothing to do the boss stays "free" and its goals
	 * chase the target.
	 */
	private static void chooseAction(AncientLeshenEntity leshen, LivingEntity target, double x, double y, double z) {
		// Horizontal distance only, so a height difference never triggers the teleport below.
		double distance = Math.sqrt(Math.pow(target.getX() - x, 2) + Math.pow(target.getZ() - z, 2));
		// The timer stops at 201, so a value of 200 or 201 starts the roar. The same tick then
		// resets the timer to 0, so the roar opens a fight only once.
		if (leshen.getEntityData().get(AncientLeshenEntity.DATA_tickSinceCombat) >= 200) {
			startAction(leshen, "roar", 60);
		} else if (leshen.getEntityData().get(AncientLeshenEntity.DATA_finalkillCooldown) <= 0
				&& (leshen.getEntityData().get(AncientLeshenEntity.DATA_Phase) == 1 || leshen.getHealth() <= leshen.getMaxHealth() / 3)) {
			// The first final kill starts phase 1 at a third of max health; after that only its
			// 1200 tick cooldown gates it.
			startAction(leshen, "finalkill", 100);
			// Phase 1 is kept from here on. A boss healed above a third (over 100 of 300 max
			// health) still uses final kill whenever the cooldown allows.
			leshen.getEntityData().set(AncientLeshenEntity.DATA_Phase, 1);
			leshen.getEntityData().set(AncientLeshenEntity.DATA_finalkillCooldown, 1200);
		} else if (distance > 24) {
			startAction(leshen, "teleport", 100);
		} else if (inMeleeRange(target, x, y, z)) {
			// The roll splits as 35% claw1, 25% claw2, 20% quickclaw and 20% hug.
			double roll = Math.random();
			if (roll < 0.35) {
				startAction(leshen, "claw1", 30);
			} else if (roll < 0.6) {
				startAction(leshen, "claw2", 35);
			} else if (roll < 0.8) {
				startAction(leshen, "quickclaw", 15);
			} else {
				startAction(leshen, "hug", 40);
			}
		} else if (leshen.getEntityData().get(AncientLeshenEntity.DATA_summonthornCooldown) <= 0) {
			// Only the first ready summon in the order thorn, crow, animal starts. When all are
			// cooling down nothing is chosen and the boss stays free.
			startAction(leshen, "summonthorn", 40);
			// The cooldown also runs during the 40-tick action, so about 160 ticks pass after it
			// ends before the next thorn.
			leshen.getEntityData().set(AncientLeshenEntity.DATA_summonthornCooldown, 200);
		} else if (leshen.getEntityData().get(AncientLeshenEntity.DATA_summoncrowCooldown) <= 0) {
			startAction(leshen, "summoncrow", 40);
			leshen.getEntityData().set(AncientLeshenEntity.DATA_summoncrowCooldown, 400);
		} else if (leshen.getEntityData().get(AncientLeshenEntity.DATA_summonAnimalCooldown) <= 0) {
			startAction(leshen, "summonAnimal", 50);
			leshen.getEntityData().set(AncientLeshenEntity.DATA_summonAnimalCooldown, 600);
		}
	}

	private static void runAction(ServerLevel _level, AncientLeshenEntity leshen, LivingEntity target, String action, int time, double x, double y, double z) {
		// Every attack faces its target on its first frame.
		if (target != null && (action.equals("claw1") && time == 29 || action.equals("claw1_1") && time == 24 || action.equals("claw2") && time == 34 || action.equals("quickclaw") && time == 14
				|| action.equals("hug") && time == 39 || action.equals("summonthorn") && time == 39 || action.equals("roar") && time == 59 || action.equals("finalkill") && time >= 80)) {
			// Looks at the top of the target. The final kill keeps tracking it through frames 99
			// to 80.
			leshen.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(target.getX(), target.getY() + target.getBbHeight(), target.getZ()));
		}
		switch (action) {
			case "claw1" -> {
				// Each hit frame rechecks reach through meleeHit, so a target that stepped away
				// before this frame takes nothing.
				if (time == 15)
					meleeHit(_level, leshen, target, x, y, z, 1.0);
			}
			case "claw1_1" -> {
				if (time == 12)
					meleeHit(_level, leshen, target, x, y, z, 1.0);
			}
			case "claw2" -> {
				// Two hits at 0.7 each make 1.4 times the attack damage if both land.
				if (time == 20 || time == 10)
					meleeHit(_level, leshen, target, x, y, z, 0.7);
			}
			case "quickclaw" -> {
				if (time == 8)
					meleeHit(_level, leshen, target, x, y, z, 0.6);
			}
			case "hug" -> {
				if (time == 20)
					meleeHit(_level, leshen, target, x, y, z, 1.5);
			}
			case "roar" -> {
				if (time == 40)
					roar(_level, x, y, z);
			}
			case "finalkill" -> {
				// Roars at 90, then at 50 every living thing within 8 blocks is hit for twice the
				// attack damage and thrown up.
				if (time == 90)
					roar(_level, x, y, z);
				if (time == 50) {
					// inflate(8) grows the box 8 blocks on every side, so the corners reach past 8
					// blocks. With 20 attack damage each victim takes 40.
					for (LivingEntity victim : _level.getEntitiesOfClass(LivingEntity.class, leshen.getBoundingBox().inflate(8), e -> e != leshen && e.isAlive())) {
						victim.hurt(new DamageSource(_level.holderOrThrow(DamageTypes.MOB_ATTACK), leshen), (float) (attackDamage(leshen) * 2));
						// push adds 1 to each victim's upward velocity.
						victim.push(0, 1, 0);
					}
					ScreenShakeHandler.applyShake(4.0F, 30, x, y, z, 40.0);
				}
			}
			case "teleport" -> {
				// Sinks for 30 ticks (IsTeleporting is true above 70), moves at 70, then rises.
				if (time == 99)
					teleportEffects(_level, x, y, z);
				if (time == 70) {
					if (target != null) {
						// to a random spot 5 blocks around the target
						double angle = Math.random() * Math.PI * 2;
						// For example, angle 0 puts the boss 5 blocks along +x from the target, at
						// the target's own height.
						leshen.teleportTo(target.getX() + Math.cos(angle) * 5, target.getY(), target.getZ() + Math.sin(angle) * 5);
					} else if (leshen.getEntityData().get(AncientLeshenEntity.DATA_homey) != -200) {
						leshen.teleportTo(leshen.getEntityData().get(AncientLeshenEntity.DATA_homex) + 0.5, leshen.getEntityData().get(AncientLeshenEntity.DATA_homey),
								leshen.getEntityData().get(AncientLeshenEntity.DATA_homez) + 0.5);
					}
					// Reads the boss's position again because x, y, z still hold where it stood
					// before teleporting. With neither a target nor a home, the effects play where
					// it stands.
					teleportEffects(_level, leshen.getX(), leshen.getY(), leshen.getZ());
				}
			}
			case "summonthorn" -> {
				// The thorn falls hidden from 4 blocks above the target and erupts once it lands.
				if (time == 20 && target != null) {
					// spawn may return null. The owner link stores the boss's runtime entity id,
					// not its UUID.
					SummonedThornEntity thorn = AbyssoulsWildlifeModEntities.SUMMONED_THORN.get().spawn(_level, BlockPos.containing(target.getX(), target.getY() + 4, target.getZ()), MobSpawnType.MOB_SUMMONED);
					if (thorn != null)
						thorn.getEntityData().set(SummonedThornEntity.DATA_OwnerID, leshen.getId());
				}
			}
			case "summoncrow" -> {
				// Three crows take wing above the boss and go for its target.
				if (time == 20) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:crows")), SoundSource.HOSTILE, 3, 1);
					_level.sendParticles(AbyssoulsWildlifeModParticleTypes.CROW_PARTICLE.get(), x, y + 4, z, 40, 2, 1, 2, 0.3);
					// Crows spawn 4 blocks up, matching the particles. With no target they still
					// spawn but get none.
					summon(_level, AbyssoulsWildlifeModEntities.CROW.get(), target, x, y + 4, z, 3);
				}
			}
			// Runs on frame 25 of 50, with the boars at the boss's own height.
			case "summonAnimal" -> {
				// Two wild boars answer the forest's call beside the boss.
				if (time == 25)
					summon(_level, AbyssoulsWildlifeModEntities.WILDBOAR.get(), target, x, y, z, 2);
			}
			default -> {
			}
		}
	}

	/**
	 * Sets only action and countdown; callers set any cooldown or phase change themselves.
	 */
	private static void startAction(AncientLeshenEntity leshen, String action, int time) {
		leshen.getEntityData().set(AncientLeshenEntity.DATA_CurrentAction, action);
		leshen.getEntityData().set(AncientLeshenEntity.DATA_ActionTime, time);
	}

	/**
	 * Within 4 blocks plus half the target's width horizontally, and 4 plus half its height
	 * vertically.
	 */
	private static boolean inMeleeRange(LivingEntity target, double x, double y, double z) {
		// For a player 0.6 wide and 1.8 tall, reach is 4.3 blocks across. The player's middle must
		// be within 4.9 blocks of the boss's feet height.
		return Math.sqrt(Math.pow(target.getX() - x, 2) + Math.pow(target.getZ() - z, 2)) <= 4 + 0.5 * target.getBbWidth()
				&& Math.abs(target.getY() + 0.5 * target.getBbHeight() - y) <= 4 + 0.5 * target.getBbHeight();
	}

	/**
	 * The target is hit for the given share of the attack damage if it is still in reach of the
	 * spot 2 blocks ahead of the boss.
	 */
	private static void meleeHit(ServerLevel _level, AncientLeshenEntity leshen, LivingEntity target, double x, double y, double z, double share) {
		// Reach is measured from up to 2 blocks ahead along the horizontal part of the look
		// direction, less when the boss looks up or down. Facing level along +x from x = 0, a
		// player counts up to x = 6.3.
		if (target != null && inMeleeRange(target, x + leshen.getLookAngle().x * 2, y, z + leshen.getLookAngle().z * 2)) {
			target.hurt(new DamageSource(_level.holderOrThrow(DamageTypes.MOB_ATTACK), leshen), (float) (attackDamage(leshen) * share));
		}
	}

	private static double attackDamage(AncientLeshenEntity leshen) {
		// Without an attack damage attribute, every hit and the final kill deal 0.
		return leshen.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? leshen.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0;
	}

	/**
	 * The teleport sound and a burst of crows where the boss leaves and where it arrives.
	 */
	private static void teleportEffects(ServerLevel _level, double x, double y, double z) {
		_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:ancient_leshen_teleport")), SoundSource.HOSTILE, 3, 1);
		_level.sendParticles(AbyssoulsWildlifeModParticleTypes.CROW_PARTICLE.get(), x, y + 3, z, 30, 1.5, 1.5, 1.5, 0.3);
	}

	private static void roar(ServerLevel _level, double x, double y, double z) {
		_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:ancient_leshen_roar")), SoundSource.HOSTILE, 3, 1);
		_level.sendParticles(AbyssoulsWildlifeModParticleTypes.ROAR.get(), x, y + 4, z, 1, 0, 0, 0, 0);
		ScreenShakeHandler.applyShake(3.0F, 40, x, y, z, 40.0);
	}

	/**
	 * Spawns count mobs of the type within 2 blocks of the given spot, each set on the target.
	 */
	private static void summon(ServerLevel _level, EntityType<? extends Mob> type, LivingEntity target, double x, double y, double z, int count) {
		for (int i = 0; i < count; i++) {
			// Each mob gets its own offset of up to 2 blocks on x and z, floored to a block
			// position.
			Mob mob = type.spawn(_level, BlockPos.containing(x + Mth.nextDouble(_level.getRandom(), -2, 2), y, z + Mth.nextDouble(_level.getRandom(), -2, 2)), MobSpawnType.MOB_SUMMONED);
			if (mob != null && target != null)
				mob.setTarget(target);
		}
	}

	private static void countDown(AncientLeshenEntity leshen, EntityDataAccessor<Integer> cooldown) {
		// Only values of 1 or more count down, so 0 and anything below stay as they are.
		if (leshen.getEntityData().get(cooldown) >= 1)
			leshen.getEntityData().set(cooldown, leshen.getEntityData().get(cooldown) - 1);
	}
}
