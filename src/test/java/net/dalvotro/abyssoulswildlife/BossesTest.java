/*
 * Exercises the mod's bosses, their summons and projectiles, and the client-side boss bar and boss
 * music, asserting exact timings, damage and positions. Most tests first move the player far away
 * so bosses act only on the Herculodon targets set for them. Each test then steps the server tick
 * by tick and reads synced entity data. Client state is read directly:
 * ClientEvents.bossBarRenderTypes for bars, and the sound manager's private playing list, reached
 * by reflection, for music. setUp and tearDown tick the client and restore mob griefing and the
 * boss music option, so bars and music from one test never carry into the next.
 */
package net.dalvotro.abyssoulswildlife;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.dalvotro.abyssoulswildlife.client.ClientEvents;
import net.dalvotro.abyssoulswildlife.configuration.AbyssoulsWildlifeConfigConfiguration;
import net.dalvotro.abyssoulswildlife.entity.AncientLeshenEntity;
import net.dalvotro.abyssoulswildlife.entity.CrowEntity;
import net.dalvotro.abyssoulswildlife.entity.EndscourgeFlameEntity;
import net.dalvotro.abyssoulswildlife.entity.EndscourgeLaserSkullEntity;
import net.dalvotro.abyssoulswildlife.entity.EndscourgePliosaurusEntity;
import net.dalvotro.abyssoulswildlife.entity.EndscourgeSkullEntity;
import net.dalvotro.abyssoulswildlife.entity.GreatVortexEntity;
import net.dalvotro.abyssoulswildlife.entity.HerculodonEntity;
import net.dalvotro.abyssoulswildlife.entity.HerculodonLaserEntity;
import net.dalvotro.abyssoulswildlife.entity.MultiSlashEntity;
import net.dalvotro.abyssoulswildlife.entity.SeablueGuardianEntity;
import net.dalvotro.abyssoulswildlife.entity.SpermWhaleSonicBoomEntity;
import net.dalvotro.abyssoulswildlife.entity.SummonedThornEntity;
import net.dalvotro.abyssoulswildlife.entity.VortexBulletEntity;
import net.dalvotro.abyssoulswildlife.entity.WildboarEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModBlocks;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.CustomizeGuiOverlayEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BossesTest {
	private final GameTestHelper game = new GameTestHelper();

	/** Music left by bosses removed elsewhere stops on the client's next tick, as it would in the game. */
	@BeforeEach
	void setUp() {
		Minecraft.getInstance().tick();
	}

	@AfterEach
	void tearDown() {
		game.clear();
		// Restores the rule for tests that turn mobGriefing off.
		game.run(() -> game.level.getLevelData().getGameRules().setBoolean(GameRules.RULE_MOBGRIEFING, true));
		// Restores the option that a music test switches off.
		AbyssoulsWildlifeConfigConfiguration.PLAY_BOSSMUSIC.set(true);
		// the tracking drops the removed bosses' bars, and the client stops their music
		game.tick(1);
		Minecraft.getInstance().tick();
	}

	/** Out of every boss's follow and tracking range. */
	private void movePlayerAway() {
		game.run(() -> game.player.teleportTo(500, 64, 500));
	}

	private <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
		T entity = game.spawn(type, x, y, z);
		// Fails the test at once if the type couldn't be spawned there.
		assertNotNull(entity);
		return entity;
	}

	/** A Herculodon that stays where it is put: a target or bystander with 600 health. */
	private HerculodonEntity still(double x, double y, double z) {
		HerculodonEntity herculodon = spawn(AbyssoulsWildlifeModEntities.HERCULODON.get(), x, y, z);
		game.run(() -> herculodon.setNoAi(true));
		return herculodon;
	}

	private void tickUntil(BooleanSupplier condition, int maxTicks) {
		// The condition is checked before each tick on the calling thread, and the test fails if
		// the bound is reached first.
		for (int i = 0; i < maxTicks && !condition.getAsBoolean(); i++)
			game.tick(1);
		assertTrue(condition.getAsBoolean(), "not reached within " + maxTicks + " ticks");
	}

	private DamageSource damage(ResourceKey<DamageType> type, Entity direct, Entity attacker) {
		// direct is the entity that touches the victim and attacker is the one credited; either
		// may be null.
		return new DamageSource(game.level.holderOrThrow(type), direct, attacker);
	}

	private static String action(AncientLeshenEntity leshen) {
		// A synced string naming the leshen's current action, such as roar, free or burned.
		return leshen.getEntityData().get(AncientLeshenEntity.DATA_CurrentAction);
	}

	private static int data(AncientLeshenEntity leshen, EntityDataAccessor<Integer> accessor) {
		return leshen.getEntityData().get(accessor);
	}

	private <T extends Entity> List<T> all(Class<T> type) {
		// Scans every entity in the level and keeps live instances of the class, so summons that
		// have already left don't count.
		return game.level.getAllEntities().stream().filter(type::isInstance).map(type::cast).filter(e -> !e.isRemoved()).toList();
	}

	private static SoundEvent sound(String id) {
		// Looks the sound up in the mod's namespace; the comparisons with == rely on each registry
		// entry being a single instance.
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("abyssouls_wildlife:" + id));
	}

	/** The client's sounds playing now (the stand-in's sound manager keeps them in a list). */
	@SuppressWarnings("unchecked")
	private static List<SoundEvent> playingSounds() {
		try {
			// Reads SoundManager's private playing field by reflection; a missing field fails the
			// test as an AssertionError.
			Field playing = SoundManager.class.getDeclaredField("playing");
			playing.setAccessible(true);
			return ((List<SoundInstance>) playing.get(Minecraft.getInstance().getSoundManager())).stream().map(SoundInstance::getSound).toList();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static List<SoundEvent> bossMusicPlaying() {
		// Keeps only the two boss tracks and ignores every other sound.
		return playingSounds().stream().filter(s -> s == sound("ancient_leshen_bossmusic") || s == sound("herculodon_bossmusic")).toList();
	}

	private <T extends AbstractArrow> T shoot(EntityType<T> type, Entity owner, double x, double y, double z, Vec3 motion, double baseDamage) {
		return game.onServer(() -> {
			// The arrow is built on the server, owned, given base damage and made unpickable.
			// shoot normalises motion and scales it by its length, so the arrow leaves with
			// exactly that motion and no spread.
			T arrow = type.create(game.level);
			arrow.setOwner(owner);
			arrow.setBaseDamage(baseDamage);
			arrow.pickup = AbstractArrow.Pickup.DISALLOWED;
			arrow.setPos(x, y, z);
			arrow.shoot(motion.x, motion.y, motion.z, (float) motion.length(), 0);
			game.level.addFreshEntity(arrow);
			return arrow;
		});
	}

	// --- Ancient Leshen

	@Test
	void leshenOpensWithARoarThenStrikesATargetInReach() {
		movePlayerAway();
		HerculodonEntity target = still(0.5, 64, 3.5);
		AncientLeshenEntity leshen = spawn(AbyssoulsWildlifeModEntities.ANCIENT_LESHEN.get(), 0.5, 64, 0.5);
		// Setting a target makes the first action a roar one tick later.
		game.run(() -> leshen.setTarget(target));
		game.tick(1);
		assertEquals("roar", action(leshen));
		// The first real attack must start within 70 ticks.
		tickUntil(() -> !action(leshen).equals("roar") && !action(leshen).equals("free"), 70);
		String attack = action(leshen);
		// The damage share of each melee attack; the test expects 22 times the share, so a hug
		// takes 22 × 1.5 = 33 and leaves 567.
		Map<String, Double> shares = Map.of("claw1", 1.0, "claw2", 0.7, "quickclaw", 0.6, "hug", 1.5);
		assertTrue(shares.containsKey(attack), attack);
		tickUntil(() -> target.getHealth() < 600, 40);
		assertEquals(600 - 22 * shares.get(attack), target.getHealth(), 1e-3);
	}

	@Test
	void leshenSummonsAThornThenCrowsThenBoarsAgainstATargetOutOfReach() {
		movePlayerAway();
		// At 22 blocks the target is too far for melee, so the summon sequence runs.
		HerculodonEntity target = still(0.5, 64, 22.5);
		AncientLeshenEntity leshen = spawn(AbyssoulsWildlifeModEntities.ANCIENT_LESHEN.get(), 0.5, 64, 0.5);
		game.run(() -> leshen.setTarget(target));
		tickUntil(() -> action(leshen).equals("summonthorn"), 70);
		tickUntil(() -> action(leshen).equals("summoncrow"), 50);
		List<SummonedThornEntity> thorns = all(SummonedThornEntity.class);
		assertEquals(1, thorns.size());
		assertEquals(leshen.getId(), thorns.get(0).getEntityData().get(SummonedThornEntity.DATA_OwnerID));
		// The thorn appears at the target's x and z.
		assertEquals(List.of(target.getX(), target.getZ()), List.of(thorns.get(0).getX(), thorns.get(0).getZ()));
		// the boss closes in between its actions; the target keeps its distance
		game.run(() -> target.teleportTo(leshen.getX(), 64, leshen.getZ() + 20));
		tickUntil(() -> action(leshen).equals("summonAnimal"), 50);
		// Three crows, then two boars, all aimed at the leshen's target.
		List<CrowEntity> crows = all(CrowEntity.class);
		assertEquals(3, crows.size());
		assertTrue(crows.stream().allMatch(c -> c.getTarget() == target));
		tickUntil(() -> action(leshen).equals("free"), 60);
		List<WildboarEntity> boars = all(WildboarEntity.class);
		assertEquals(2, boars.size());
		assertTrue(boars.stream().allMatch(b -> b.getTarget() == target));
	}

	@Test
	void leshenSinksAndRisesFiveBlocksFromAFarTarget() {
		movePlayerAway();
		// At 40 blocks the target triggers the sink-and-rise teleport.
		HerculodonEntity target = still(0.5, 64, 40.5);
		AncientLeshenEntity leshen = spawn(AbyssoulsWildlifeModEntities.ANCIENT_LESHEN.get(), 0.5, 64, 0.5);
		game.run(() -> leshen.setTarget(target));
		tickUntil(() -> action(leshen).equals("teleport"), 70);
		assertTrue(leshen.IsTeleporting());
		// The teleport must finish within 35 ticks.
		tickUntil(() -> !leshen.IsTeleporting(), 35);
		// five blocks from the target, less one chasing step (movement speed 0.25) in the same tick
		assertEquals(5, Math.hypot(leshen.getX() - target.getX(), leshen.getZ() - target.getZ()), 0.25 + 1e-6);
		// The leshen rises back to ground level.
		assertEquals(64, leshen.getY(), 1e-6);
	}

	@Test
	void leshenAtAThirdOfItsHealthEntersPhaseOneWithAFinalKill() {
		movePlayerAway();
		HerculodonEntity target = still(0.5, 64, 6.5);
		AncientLeshenEntity leshen = spawn(AbyssoulsWildlifeModEntities.ANCIENT_LESHEN.get(), 0.5, 64, 0.5);
		game.run(() -> {
			// The 550 damage lands at 0.6, so 330 takes 480 to 150 before the target is set.
			leshen.hurt(damage(DamageTypes.GENERIC, null, null), 550);
			leshen.setTarget(target);
		});
		assertEquals(150, leshen.getHealth(), 1e-3);
		// Below that health its next choice is finalkill, which puts it in phase 1 and starts a
		// cooldown that reads 1199 at that point.
		tickUntil(() -> action(leshen).equals("finalkill"), 70);
		assertEquals(1, data(leshen, AncientLeshenEntity.DATA_Phase));
		assertEquals(1199, data(leshen, AncientLeshenEntity.DATA_finalkillCooldown));
		tickUntil(() -> target.getHealth() < 600, 60);
		// The final kill takes 44, twice a claw's 22, throws the target upward at 1 or more, and
		// costs the leshen no health.
		assertEquals(600 - 44, target.getHealth(), 1e-3);
		assertTrue(target.getDeltaMovement().y >= 1);
		assertEquals(150, leshen.getHealth(), 1e-3);
	}

	@Test
	void burningHitsTheLeshenSixteenfoldWhileItsThreeBurnChargesLast() {
		movePlayerAway();
		AncientLeshenEntity leshen = spawn(AbyssoulsWildlifeModEntities.ANCIENT_LESHEN.get(), 0.5, 64, 0.5);
		game.run(() -> {
			// Burning makes a 1-point fire hit count sixteenfold, then scaled by 0.6: 16 × 0.6 =
			// 9.6 off 480.
			leshen.igniteForSeconds(5);
			leshen.hurt(damage(DamageTypes.ON_FIRE, null, null), 1);
		});
		assertEquals(480 - 9.6, leshen.getHealth(), 1e-3);
		game.tick(1);
		// The next tick spends a charge (3 to 2), starts the burned reaction and puts the fire
		// out.
		assertEquals("burned", action(leshen));
		assertEquals(2, data(leshen, AncientLeshenEntity.DATA_CanbeburnedCount));
		assertFalse(leshen.isOnFire());
		// catching fire again during the reaction spends nothing until the reaction ends
		game.run(() -> leshen.igniteForSeconds(5));
		game.tick(1);
		assertEquals(2, data(leshen, AncientLeshenEntity.DATA_CanbeburnedCount));
		assertTrue(leshen.isOnFire());
		// The fire caught during the reaction is spent only once the reaction ends, taking the
		// charges from 2 to 1 and starting a new burned reaction.
		tickUntil(() -> data(leshen, AncientLeshenEntity.DATA_CanbeburnedCount) == 1, 45);
		assertEquals("burned", action(leshen));
		tickUntil(() -> !action(leshen).equals("burned"), 45);
		// No reaction is running, so the third charge is spent on the next tick.
		game.run(() -> leshen.igniteForSeconds(5));
		game.tick(1);
		assertEquals(0, data(leshen, AncientLeshenEntity.DATA_CanbeburnedCount));
		tickUntil(() -> !action(leshen).equals("burned"), 45);
		// With no charges left, a fire hit is only 1 × 0.6. Catching fire no longer interrupts:
		// the action stays free and the fire keeps burning.
		float before = leshen.getHealth();
		game.run(() -> {
			leshen.igniteForSeconds(5);
			leshen.hurt(damage(DamageTypes.ON_FIRE, null, null), 1);
		});
		assertEquals(before - 0.6, leshen.getHealth(), 1e-3);
		game.tick(1);
		assertEquals("free", action(leshen));
		assertTrue(leshen.isOnFire());
	}

	@Test
	void hurtLeshenBreaksTheBlocksAroundItTwentyTicksLaterOnlyWhenMobGriefingAllows() {
		movePlayerAway();
		AncientLeshenEntity leshen = spawn(AbyssoulsWildlifeModEntities.ANCIENT_LESHEN.get(), 0.5, 64, 0.5);
		// With no goals the leshen stands still, so the blocks' positions relative to it stay
		// fixed.
		game.run(() -> leshen.goalSelector.removeAllGoals(goal -> true));
		// A 5-wide, 2-high wall at z 2, and one stone at (0, 64, 3) just past the reach.
		game.fill(Blocks.STONE, -2, 64, 2, 2, 65, 2);
		game.fill(Blocks.STONE, 0, 64, 3, 0, 64, 3);
		game.run(() -> leshen.hurt(damage(DamageTypes.GENERIC, null, null), 1));
		// Nothing breaks for 19 ticks; on the 20th the wall at z 2 is gone while (0, 64, 3)
		// survives.
		game.tick(19);
		assertEquals(Blocks.STONE, game.level.getBlockState(new BlockPos(2, 65, 2)).getBlock());
		game.tick(1);
		assertTrue(game.level.getBlockState(new BlockPos(2, 65, 2)).isAir());
		assertTrue(game.level.getBlockState(new BlockPos(-2, 64, 2)).isAir());
		assertEquals(Blocks.STONE, game.level.getBlockState(new BlockPos(0, 64, 3)).getBlock());

		// With mobGriefing off, the same hurt leaves the rebuilt wall standing after 25 ticks.
		game.run(() -> game.level.getLevelData().getGameRules().setBoolean(GameRules.RULE_MOBGRIEFING, false));
		game.fill(Blocks.STONE, -2, 64, 2, 2, 65, 2);
		game.run(() -> leshen.hurt(damage(DamageTypes.GENERIC, null, null), 1));
		game.tick(25);
		assertEquals(Blocks.STONE, game.level.getBlockState(new BlockPos(2, 65, 2)).getBlock());
	}

	@Test
	void leshenSummonedAtItsAltarPutsTheAltarBackWhenItDiesAndLeavesAfter120Ticks() {
		movePlayerAway();
		BlockPos altar = new BlockPos(3, 64, 4);
		game.fill(AbyssoulsWildlifeModBlocks.LESHEN_ALTAR.get(), 3, 64, 4, 3, 64, 4);
		// An empty-hand use on the altar, as a right-click by the player.
		game.run(() -> game.player.gameMode.useItemOn(game.player, game.level, ItemStack.EMPTY, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(3.5, 64.5, 4.5), Direction.UP, altar, false)));
		assertTrue(game.level.getBlockState(altar).isAir());
		List<AncientLeshenEntity> leshens = all(AncientLeshenEntity.class);
		assertEquals(1, leshens.size());
		AncientLeshenEntity leshen = leshens.get(0);
		// It dies away from its home, and the altar must still return at the altar position.
		game.run(() -> leshen.teleportTo(20.5, 64, 20.5));
		game.run(() -> leshen.hurt(damage(DamageTypes.GENERIC, null, null), 1000));
		game.tick(1);
		assertEquals(AbyssoulsWildlifeModBlocks.LESHEN_ALTAR.get(), game.level.getBlockState(altar).getBlock());
		// Removal comes exactly 120 ticks after the killing hit: alive after 1 + 118 ticks, gone
		// on the next.
		game.tick(118);
		assertFalse(leshen.isRemoved());
		game.tick(1);
		assertTrue(leshen.isRemoved());
	}

	// --- Summoned thorn

	@Test
	void landedThornEruptsAtGroundTick25HittingAllButItsOwnerAndLeavesAtTick65() {
		movePlayerAway();
		// A stone floor at y 63 lets the thorn land at once.
		game.fill(Blocks.STONE, -3, 63, -3, 3, 63, 3);
		AncientLeshenEntity owner = spawn(AbyssoulsWildlifeModEntities.ANCIENT_LESHEN.get(), 0.5, 64, 2.5);
		HerculodonEntity victim = still(0.5, 64, -1.5);
		SummonedThornEntity thorn = spawn(AbyssoulsWildlifeModEntities.SUMMONED_THORN.get(), 0.5, 63, 0.5);
		// The owner is matched by entity id, so the leshen is spared.
		game.run(() -> thorn.getEntityData().set(SummonedThornEntity.DATA_OwnerID, owner.getId()));
		// The ground tick counts to 24 while the thorn stays hidden and harmless.
		game.tick(24);
		assertEquals(24, thorn.getEntityData().get(SummonedThornEntity.DATA_OnGroundTick));
		assertTrue(thorn.isInvisible());
		assertEquals(600, victim.getHealth(), 1e-3);
		game.tick(1);
		assertFalse(thorn.isInvisible());
		// At ground tick 25 it becomes visible, hits for 12 and throws the victim upward; the
		// owner keeps its full 480.
		assertEquals(600 - 12, victim.getHealth(), 1e-3);
		assertTrue(victim.getDeltaMovement().y >= 1);
		assertEquals(480, owner.getHealth(), 1e-3);
		// Removal comes at ground tick 65: present after 24 + 1 + 39 ticks, gone one tick later.
		game.tick(39);
		assertFalse(thorn.isRemoved());
		game.tick(1);
		assertTrue(thorn.isRemoved());
	}

	@Test
	void thornThatNeverLandsStaysHiddenAndLeavesAtTick100() {
		movePlayerAway();
		SummonedThornEntity thorn = spawn(AbyssoulsWildlifeModEntities.SUMMONED_THORN.get(), 0.5, 70, 0.5);
		game.tick(99);
		// It never lands, so the ground tick stays 0 and it stays hidden.
		assertEquals(0, thorn.getEntityData().get(SummonedThornEntity.DATA_OnGroundTick));
		assertTrue(thorn.isInvisible());
		assertFalse(thorn.isRemoved());
		// It is removed on tick 100 all the same.
		game.tick(1);
		assertTrue(thorn.isRemoved());
	}

	// --- Endscourge Pliosaurus and its skulls

	@Test
	void pliosaurusRestsAtItsSpawnPointHealsAndHowlsWhenItGetsATarget() {
		movePlayerAway();
		EndscourgePliosaurusEntity pliosaurus = spawn(AbyssoulsWildlifeModEntities.ENDSCOURGE_PLIOSAURUS.get(), 10.5, 70, -6.5);
		assertEquals("rest", pliosaurus.getEntityData().get(EndscourgePliosaurusEntity.DATA_CurrentAction));
		// Home is stored as ints truncated toward zero: −6.5 becomes −6, not −7.
		assertEquals(List.of(10, 70, -6), List.of(pliosaurus.getEntityData().get(EndscourgePliosaurusEntity.DATA_homex), pliosaurus.getEntityData().get(EndscourgePliosaurusEntity.DATA_homey),
				pliosaurus.getEntityData().get(EndscourgePliosaurusEntity.DATA_homez)));
		// 10 damage takes 500 to 490, and five resting ticks regain 5.
		game.run(() -> pliosaurus.hurt(damage(DamageTypes.GENERIC, null, null), 10));
		game.tick(5);
		assertEquals(495, pliosaurus.getHealth(), 1e-3);
		HerculodonEntity target = still(10.5, 64, 10.5);
		game.run(() -> pliosaurus.setTarget(target));
		game.tick(1);
		// Gaining a target switches rest to howl on the next tick.
		assertEquals("howl", pliosaurus.getEntityData().get(EndscourgePliosaurusEntity.DATA_CurrentAction));
	}

	@Test
	void pliosaurusIgnoresShulkerBulletHitsButNotOthers() {
		movePlayerAway();
		EndscourgePliosaurusEntity pliosaurus = spawn(AbyssoulsWildlifeModEntities.ENDSCOURGE_PLIOSAURUS.get(), 0.5, 70, 0.5);
		HerculodonEntity other = still(20.5, 64, 0.5);
		// The bullet is owned by the pliosaurus itself; the null target and the axis don't matter
		// for the damage check.
		ShulkerBullet bullet = game.onServer(() -> new ShulkerBullet(game.level, pliosaurus, null, Direction.Axis.X));
		// Hits whose direct entity is a shulker bullet are refused, and hurt returns false.
		assertFalse(game.onServer(() -> pliosaurus.hurt(damage(DamageTypes.MOB_ATTACK, bullet, pliosaurus), 10)));
		assertEquals(500, pliosaurus.getHealth(), 1e-3);
		assertTrue(game.onServer(() -> pliosaurus.hurt(damage(DamageTypes.MOB_ATTACK, other, other), 10)));
		assertEquals(490, pliosaurus.getHealth(), 1e-3);
	}

	@Test
	void pliosaurusSkullBlastsWhereItHitsThenTheRingsAt8And16Blocks() {
		movePlayerAway();
		// Created but never added to the level; it serves only as the skull's owner.
		EndscourgePliosaurusEntity owner = game.onServer(() -> AbyssoulsWildlifeModEntities.ENDSCOURGE_PLIOSAURUS.get().create(game.level));
		HerculodonEntity hit = still(0.5, 64, 0.5);
		HerculodonEntity near = still(8.5, 64, 0.5);
		HerculodonEntity far = still(0.5, 64, 16.5);
		// Fired from z −1 toward the first Herculodon at 0.5 per tick.
		EndscourgeSkullEntity skull = shoot(AbyssoulsWildlifeModEntities.ENDSCOURGE_SKULL.get(), owner, 0.5, 65, -1, new Vec3(0, 0, 0.5), 5);
		game.tick(1);
		assertTrue(skull.isRemoved());
		// the arrow's own hit, ceil(0.5 * 5), then the blast
		assertEquals(600 - 3 - 20, hit.getHealth(), 1e-3);
		// The rings reach the 8-block Herculodon after 40 ticks and the 16-block one after 80, for
		// 20 each.
		assertEquals(600, near.getHealth(), 1e-3);
		game.tick(40);
		assertEquals(580, near.getHealth(), 1e-3);
		assertEquals(600, far.getHealth(), 1e-3);
		game.tick(40);
		assertEquals(580, far.getHealth(), 1e-3);
		assertEquals(580, near.getHealth(), 1e-3);
		// The struck Herculodon takes no ring damage on top of its first 23.
		assertEquals(577, hit.getHealth(), 1e-3);
	}

	@Test
	void skullWithoutAPliosaurusOwnerHasNo16BlockRing() {
		movePlayerAway();
		HerculodonEntity owner = still(0.5, 64, -4.5);
		HerculodonEntity far = still(0.5, 64, 16.5);
		game.fill(Blocks.STONE, 0, 63, 0, 0, 63, 0);
		// Fired straight down into stone, away from the Herculodon acting as owner.
		EndscourgeSkullEntity skull = shoot(AbyssoulsWildlifeModEntities.ENDSCOURGE_SKULL.get(), owner, 0.5, 64.5, 0.5, new Vec3(0, -1, 0), 5);
		game.tick(1);
		assertTrue(skull.isRemoved());
		// 85 ticks after impact is past when a 16-block ring would have arrived.
		game.tick(84);
		assertEquals(600, far.getHealth(), 1e-3);
		assertEquals(600, owner.getHealth(), 1e-3);
	}

	@Test
	void lockedOnLaserSkullHoversAndRainsPliosaurusFlamesOnItsTargetFromTick50() {
		movePlayerAway();
		EndscourgePliosaurusEntity owner = game.onServer(() -> AbyssoulsWildlifeModEntities.ENDSCOURGE_PLIOSAURUS.get().create(game.level));
		HerculodonEntity target = still(0.5, 64, 0.5);
		EndscourgeLaserSkullEntity skull = game.onServer(() -> {
			EndscourgeLaserSkullEntity created = AbyssoulsWildlifeModEntities.ENDSCOURGE_LASER_SKULL.get().create(game.level, null, new BlockPos(0, 74, 0), MobSpawnType.MOB_SUMMONED, false, false);
			created.setOwner(owner);
			created.getPersistentData().putBoolean("lockon", true);
			// Aims at the target's position mirrored through y 74, which is y 84 for a target at
			// 64.
			created.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(target.getX(), 74 * 2 - target.getY(), target.getZ()));
			game.level.addFreshEntity(created);
			return created;
		});
		game.tick(49);
		// The skull hovers at y 74 for 49 ticks without firing.
		assertEquals(74, skull.getY(), 1e-6);
		assertEquals(List.of(), all(EndscourgeFlameEntity.class));
		// On tick 50 exactly one flame appears, owned by the pliosaurus and falling.
		game.tick(1);
		List<EndscourgeFlameEntity> flames = all(EndscourgeFlameEntity.class);
		assertEquals(1, flames.size());
		assertEquals(owner, flames.get(0).getOwner());
		assertTrue(flames.get(0).getDeltaMovement().y < 0);
		tickUntil(() -> target.getHealth() < 600, 15);
		// 3 plus a tenth of the target's max health for a pliosaurus's flame
		assertEquals(600 - 63, target.getHealth(), 1e-3);
		// Ticks to just before tickCount 200; the skull must be removed on that tick.
		game.tick(200 - skull.tickCount - 1);
		assertFalse(skull.isRemoved());
		game.tick(1);
		assertTrue(skull.isRemoved());
	}

	// --- Herculodon and the seablue guardian

	@Test
	void herculodonShowsItsOwnBarAndMusicAndStaysFreeWithATarget() {
		// A snapshot, so bars left from earlier tests are ignored.
		Set<UUID> before = new HashSet<>(ClientEvents.bossBarRenderTypes.keySet());
		HerculodonEntity herculodon = spawn(AbyssoulsWildlifeModEntities.HERCULODON.get(), 0.5, 64, 20.5);
		game.tick(2);
		// The Herculodon's new bar has render type 2.
		assertEquals(List.of(2), ClientEvents.bossBarRenderTypes.entrySet().stream().filter(e -> !before.contains(e.getKey())).map(Map.Entry::getValue).toList());
		assertEquals(List.of(sound("herculodon_bossmusic")), bossMusicPlaying());
		assertEquals("free", herculodon.getEntityData().get(HerculodonEntity.DATA_CurrentAction));
		// Killing it plus one client tick stops its music.
		game.run(() -> herculodon.hurt(damage(DamageTypes.GENERIC, null, null), 1000));
		Minecraft.getInstance().tick();
		assertEquals(List.of(), bossMusicPlaying());
	}

	@Test
	void guardianAboveItsOwnersTargetFiresABeamThatHurtsTheTargetButNotItself() {
		movePlayerAway();
		HerculodonEntity owner = still(20.5, 64, 0.5);
		HerculodonEntity target = still(0.5, 64, 0.5);
		game.run(() -> owner.setTarget(target));
		SeablueGuardianEntity guardian = spawn(AbyssoulsWildlifeModEntities.SEABLUE_GUARDIAN.get(), 0.5, 72, 0.5);
		// The owner is stored as a double entity id in persistent data.
		game.run(() -> guardian.getPersistentData().putDouble("owner", owner.getId()));
		tickUntil(() -> !all(HerculodonLaserEntity.class).isEmpty(), 140);
		// Launch time reads 30 when the beam appears.
		assertEquals(30, guardian.getEntityData().get(SeablueGuardianEntity.DATA_launchtime));
		HerculodonLaserEntity beam = all(HerculodonLaserEntity.class).get(0);
		assertEquals(guardian, beam.getCaster());
		// The beam points straight down.
		assertEquals(-1, beam.getDirection().y, 1e-3);
		game.tick(55);
		assertTrue(beam.isRemoved());
		// five hits of 16 plus 3% of the target's max health
		assertEquals(600 - 5 * 34, target.getHealth(), 1e-3);
		// Neither the guardian nor the owner takes anything from the beam.
		assertEquals(30, guardian.getHealth(), 1e-3);
		assertEquals(600, owner.getHealth(), 1e-3);
		tickUntil(guardian::isRemoved, 300);
		// lefttime has counted down to 0 by removal.
		assertEquals(0, guardian.getEntityData().get(SeablueGuardianEntity.DATA_lefttime));
	}

	// --- Water projectiles

	@Test
	void vortexBulletAndSonicBoomSpeedUpFasterInWaterAndExpireAt100Ticks() {
		movePlayerAway();
		// Water only at x 20; the x 0 positions stay in air.
		game.fill(Blocks.WATER, 20, 64, 0, 20, 64, 0);
		game.fill(Blocks.WATER, 20, 64, 4, 20, 64, 4);
		Vec3 slow = new Vec3(0.01, 0, 0);
		VortexBulletEntity bulletInAir = shoot(AbyssoulsWildlifeModEntities.VORTEX_BULLET.get(), null, 0.5, 64.5, 0.5, slow, 2);
		VortexBulletEntity bulletInWater = shoot(AbyssoulsWildlifeModEntities.VORTEX_BULLET.get(), null, 20.5, 64.5, 0.5, slow, 2);
		SpermWhaleSonicBoomEntity boomInAir = shoot(AbyssoulsWildlifeModEntities.SPERM_WHALE_SONIC_BOOM.get(), null, 0.5, 64.5, 4.5, slow, 2);
		SpermWhaleSonicBoomEntity boomInWater = shoot(AbyssoulsWildlifeModEntities.SPERM_WHALE_SONIC_BOOM.get(), null, 20.5, 64.5, 4.5, slow, 2);
		game.tick(1);
		// In air motion grows by 1.1 per tick; in water it also grows by 1.6 for the bullet and
		// 1.8 for the boom, e.g. 0.01 × 1.1 × 1.6 = 0.0176.
		assertEquals(0.011, bulletInAir.getDeltaMovement().x, 1e-9);
		assertEquals(0.01 * 1.1 * 1.6, bulletInWater.getDeltaMovement().x, 1e-9);
		assertEquals(0.011, boomInAir.getDeltaMovement().x, 1e-9);
		assertEquals(0.01 * 1.1 * 1.8, boomInWater.getDeltaMovement().x, 1e-9);
		// Both expire on tick 100: present after 1 + 98 ticks, gone one tick later.
		game.tick(98);
		assertFalse(bulletInAir.isRemoved());
		assertFalse(boomInAir.isRemoved());
		game.tick(1);
		assertTrue(bulletInAir.isRemoved());
		assertTrue(boomInAir.isRemoved());
	}

	@Test
	void multiSlashHitsAroundItButNotItsOwnerReachingFurtherWhenPiercing() {
		movePlayerAway();
		HerculodonEntity owner = still(0.5, 64, 1.5);
		HerculodonEntity near = still(0.5, 64, -4.5);
		// 7.5 blocks away, outside the plain slash's reach; the near Herculodon is 5 away.
		HerculodonEntity far = still(8, 64, 0.5);
		MultiSlashEntity slash = shoot(AbyssoulsWildlifeModEntities.MULTI_SLASH.get(), owner, 0.5, 64, 0.5, Vec3.ZERO, 5);
		game.tick(1);
		// The slash deals 5 per tick to everything around it except its owner.
		assertEquals(595, near.getHealth(), 1e-3);
		assertEquals(600, far.getHealth(), 1e-3);
		assertEquals(600, owner.getHealth(), 1e-3);
		game.tick(38);
		// After 39 ticks 195 has been taken, and the slash has not moved from where it was made.
		assertEquals(600 - 39 * 5, near.getHealth(), 1e-3);
		assertEquals(List.of(0.5, 64.0, 0.5), List.of(slash.getX(), slash.getY(), slash.getZ()));
		game.tick(1);
		// Gone on tick 40.
		assertTrue(slash.isRemoved());

		MultiSlashEntity piercing = shoot(AbyssoulsWildlifeModEntities.MULTI_SLASH.get(), owner, 0.5, 64, 0.5, Vec3.ZERO, 5);
		// Pierce level 1 widens the reach to the 7.5-block Herculodon.
		game.run(() -> piercing.setPierceLevel((byte) 1));
		game.tick(1);
		assertEquals(595, far.getHealth(), 1e-3);
		assertEquals(600, owner.getHealth(), 1e-3);
		assertFalse(piercing.isRemoved());
	}

	@Test
	void greatVortexSpiralsOutFromWhereItStartedHittingAllButItsOwnerUntilTick90() {
		movePlayerAway();
		HerculodonEntity owner = still(0.5, 64, 2.5);
		HerculodonEntity victim = still(0.5, 64, -2.5);
		GreatVortexEntity vortex = game.onServer(() -> {
			GreatVortexEntity created = AbyssoulsWildlifeModEntities.GREAT_VORTEX.get().create(game.level);
			created.setOwner(owner);
			created.setBaseDamage(4);
			created.setPos(0.5, 64, 0.5);
			// The start angle is kept in persistent data, in degrees.
			created.getPersistentData().putDouble("direction", 90);
			game.level.addFreshEntity(created);
			return created;
		});
		game.tick(1);
		// The first tick hits the victim for the base 4 and never hits the owner.
		assertEquals(596, victim.getHealth(), 1e-3);
		assertEquals(600, owner.getHealth(), 1e-3);
		game.tick(1);
		// rotation 90 degrees, radius 2 * 0.8 from the start
		assertEquals(0.5 + 1.6, vortex.getX(), 1e-6);
		assertEquals(0.5, vortex.getZ(), 1e-6);
		game.tick(1);
		// On the third tick the radius is 3 × 0.8 = 2.4 and the vortex points toward −z.
		assertEquals(0.5, vortex.getX(), 1e-6);
		assertEquals(0.5 - 2.4, vortex.getZ(), 1e-6);
		// Removal comes on tick 90: alive after 3 + 86 ticks, gone one tick later.
		game.tick(86);
		assertFalse(vortex.isRemoved());
		game.tick(1);
		assertTrue(vortex.isRemoved());
	}

	// --- Boss bar and boss music

	@Test
	void leshenBarReachesTheClientWhileThePlayerSeesItAndIsDrawnInItsPlace() {
		Set<UUID> before = new HashSet<>(ClientEvents.bossBarRenderTypes.keySet());
		AncientLeshenEntity leshen = spawn(AbyssoulsWildlifeModEntities.ANCIENT_LESHEN.get(), 0.5, 64, 30.5);
		game.tick(1);
		List<UUID> added = ClientEvents.bossBarRenderTypes.keySet().stream().filter(id -> !before.contains(id)).toList();
		assertEquals(1, added.size());
		UUID bar = added.get(0);
		// Leshen bars use render type 0.
		assertEquals(0, ClientEvents.bossBarRenderTypes.get(bar));

		// Posting the progress event for that bar id cancels the default drawing; the custom
		// drawing shows the name and a bar starting at x 100, 91 wide.
		GuiGraphics graphics = new GuiGraphics();
		CustomizeGuiOverlayEvent.BossEventProgress event = new CustomizeGuiOverlayEvent.BossEventProgress(graphics,
				new LerpingBossEvent(bar, leshen.getDisplayName(), 0.5F, BossEvent.BossBarColor.GREEN, BossEvent.BossBarOverlay.PROGRESS), 100, 12, 19);
		NeoForge.EVENT_BUS.post(event);
		assertTrue(event.isCanceled());
		assertTrue(graphics.drawnStrings.contains(leshen.getDisplayName().getString()));
		assertTrue(graphics.filledRects.stream().anyMatch(r -> r[0] == 100 && r[2] == 100 + 91));
		// A bar id missing from the map is left to the default drawing.
		CustomizeGuiOverlayEvent.BossEventProgress vanilla = new CustomizeGuiOverlayEvent.BossEventProgress(new GuiGraphics(),
				new LerpingBossEvent(UUID.randomUUID(), leshen.getDisplayName(), 0.5F, BossEvent.BossBarColor.GREEN, BossEvent.BossBarOverlay.PROGRESS), 100, 12, 19);
		NeoForge.EVENT_BUS.post(vanilla);
		assertFalse(vanilla.isCanceled());

		// At 200 blocks away the bar is dropped, and it returns when the player comes back.
		game.run(() -> game.player.teleportTo(0.5, 64, 200));
		game.tick(1);
		assertFalse(ClientEvents.bossBarRenderTypes.containsKey(bar));
		game.run(() -> game.player.teleportTo(0.5, 64, 0.5));
		game.tick(1);
		assertEquals(0, ClientEvents.bossBarRenderTypes.get(bar));
		// Discarding the leshen removes its bar.
		game.run(leshen::discard);
		game.tick(1);
		assertFalse(ClientEvents.bossBarRenderTypes.containsKey(bar));
	}

	@Test
	void bossMusicStartsOnTheLeshensMessagesOnceAndNotWhileDisabled() {
		movePlayerAway();
		spawn(AbyssoulsWildlifeModEntities.ANCIENT_LESHEN.get(), 0.5, 64, 0.5);
		game.tick(1);
		// The first server tick starts the music on the client.
		assertEquals(List.of(sound("ancient_leshen_bossmusic")), bossMusicPlaying());
		// Five more server and client ticks still show exactly one instance, so the music starts
		// only once.
		for (int i = 0; i < 5; i++) {
			game.tick(1);
			Minecraft.getInstance().tick();
		}
		assertEquals(List.of(sound("ancient_leshen_bossmusic")), bossMusicPlaying());
		// Turning the option off stops the music on the next client tick, and later messages don't
		// restart it.
		AbyssoulsWildlifeConfigConfiguration.PLAY_BOSSMUSIC.set(false);
		Minecraft.getInstance().tick();
		assertEquals(List.of(), bossMusicPlaying());
		game.tick(3);
		assertEquals(List.of(), bossMusicPlaying());
	}

	@Test
	void bossMusicStopsWhenTheMessagesStopComing() {
		movePlayerAway();
		spawn(AbyssoulsWildlifeModEntities.ANCIENT_LESHEN.get(), 0.5, 64, 0.5);
		game.tick(1);
		assertEquals(List.of(sound("ancient_leshen_bossmusic")), bossMusicPlaying());
		// Without server ticks no messages arrive; the music lasts 40 client ticks and stops on
		// the 41st.
		for (int i = 0; i < 40; i++)
			Minecraft.getInstance().tick();
		assertEquals(List.of(sound("ancient_leshen_bossmusic")), bossMusicPlaying());
		Minecraft.getInstance().tick();
		assertEquals(List.of(), bossMusicPlaying());
	}
}
