/*
 * Runs the mod's sea creatures in a live server level held by one GameTestHelper. Each test builds
 * water with game.fill, spawns creatures, changes the world through game.run, reads results
 * through game.onServer and moves time with game.tick. Creature state is checked mostly through
 * synced entity data accessors such as action, action timer, scale, hunger and follow state, plus
 * health, air, drops and experience orbs. Shared helpers such as spawnInWater, tameWithFish, click
 * and stranger are used by every test. tearDown restores the clock, the owner player and any extra
 * players after each test, so the next one starts from the same state. Tests that depend on random
 * spawn rolls respawn in a bounded loop until the wanted outcome appears.
 */
package net.dalvotro.abyssoulswildlife;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

import com.mojang.authlib.GameProfile;

import net.dalvotro.abyssoulswildlife.entity.AligatorGarEntity;
import net.dalvotro.abyssoulswildlife.entity.AnglerFishEntity;
import net.dalvotro.abyssoulswildlife.entity.AntarcticSleeperSharkEntity;
import net.dalvotro.abyssoulswildlife.entity.ArapaimaEntity;
import net.dalvotro.abyssoulswildlife.entity.BelugaWhaleEntity;
import net.dalvotro.abyssoulswildlife.entity.ColossalSquidEntity;
import net.dalvotro.abyssoulswildlife.entity.DumboOctopusEntity;
import net.dalvotro.abyssoulswildlife.entity.ElephantSealEntity;
import net.dalvotro.abyssoulswildlife.entity.FinlessPorpoiseEntity;
import net.dalvotro.abyssoulswildlife.entity.GiantGrouperEntity;
import net.dalvotro.abyssoulswildlife.entity.GreatWhiteEntity;
import net.dalvotro.abyssoulswildlife.entity.HumpbackWhaleEntity;
import net.dalvotro.abyssoulswildlife.entity.IcefishEntity;
import net.dalvotro.abyssoulswildlife.entity.OrcaEntity;
import net.dalvotro.abyssoulswildlife.entity.SailfishEntity;
import net.dalvotro.abyssoulswildlife.entity.SpermWhaleEntity;
import net.dalvotro.abyssoulswildlife.entity.TigerSharkEntity;
import net.dalvotro.abyssoulswildlife.entity.WhitetipReefSharkEntity;
import net.dalvotro.abyssoulswildlife.entity.YellowfinTunaEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModItems;
import net.dalvotro.abyssoulswildlife.procedures.AligatorGarGUIProcedure;
import net.dalvotro.abyssoulswildlife.procedures.AnglerfishGUIProcedure;
import net.dalvotro.abyssoulswildlife.procedures.ArapaimaGUIProcedure;
import net.dalvotro.abyssoulswildlife.procedures.BelugaWhaleGUIProcedure;
import net.dalvotro.abyssoulswildlife.procedures.ColossalSquidGUIProcedure;
import net.dalvotro.abyssoulswildlife.procedures.ColossalSquidTextProcedure;
import net.dalvotro.abyssoulswildlife.procedures.DumboOctopusGUIProcedure;
import net.dalvotro.abyssoulswildlife.procedures.ElephantSealSizeProcedure;
import net.dalvotro.abyssoulswildlife.procedures.ElephantSealTextProcedure;
import net.dalvotro.abyssoulswildlife.procedures.FinlessPorpoiseGUIProcedure;
import net.dalvotro.abyssoulswildlife.procedures.FinlessPorpoiseskin1Procedure;
import net.dalvotro.abyssoulswildlife.procedures.FinlessPorpoiseskin2Procedure;
import net.dalvotro.abyssoulswildlife.procedures.GiantGrouperGUIProcedure;
import net.dalvotro.abyssoulswildlife.procedures.GreatWhiteGUIProcedure;
import net.dalvotro.abyssoulswildlife.procedures.GreatWhiteTextProcedure;
import net.dalvotro.abyssoulswildlife.procedures.HumpBackWhaleGUIProcedure;
import net.dalvotro.abyssoulswildlife.procedures.HumpbackWhaleMigalooSkinProcedure;
import net.dalvotro.abyssoulswildlife.procedures.IcefishGUIProcedure;
import net.dalvotro.abyssoulswildlife.procedures.OrcaGUIProcedure;
import net.dalvotro.abyssoulswildlife.procedures.OrcaTextProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SailfishGUIProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SailfishTextProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SleeperSharkGUIProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SpermWhaleGUIProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SpermWhaleTextProcedure;
import net.dalvotro.abyssoulswildlife.procedures.TigerSharkGUIProcedure;
import net.dalvotro.abyssoulswildlife.procedures.TigerSharkTextProcedure;
import net.dalvotro.abyssoulswildlife.procedures.TunaGUIProcedure;
import net.dalvotro.abyssoulswildlife.procedures.WhitetipReefSharkGUIProcedure;
import net.dalvotro.abyssoulswildlife.procedures.WhitetipTextProcedure;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.PolarBear;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Tests work in separate columns spaced 40 blocks apart along x or z from 100 upward. A pool built
 * in one column does not overlap another column's pool.
 */
class SeaCreaturesTest {
	private final GameTestHelper game = new GameTestHelper();
	/**
	 * Read when the test instance is built, before any test sets day or night, so tearDown can put
	 * the clock back.
	 */
	private final long dayTime = game.level.getDayTime();
	/**
	 * Players made by stranger() are added to the level as real entities, so they are kept here
	 * for tearDown to discard.
	 */
	private final List<ServerPlayer> strangers = new java.util.ArrayList<>();

	@AfterEach
	void tearDown() {
		// Calls the helper's clear first, then undoes the changes tests make directly: clock,
		// extra players, and the owner's position, sneaking and held item.
		game.clear();
		game.run(() -> {
			game.level.setDayTime(dayTime);
			strangers.forEach(Entity::discard);
			// Returns the owner to 0, 64, 0, well away from the test pools, which start at x 100.
			game.player.teleportTo(0, 64, 0);
			// Sneaking and a held item both change what a click on a pet does, so neither may
			// carry into the next test.
			game.player.setShiftKeyDown(false);
			game.player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		});
	}

	/** Fills a water body 13 wide and 9 high around the given spot, so a big creature is under water and a short swim keeps it in. */
	private void pool(int x, int y, int z) {
		// Worked example: pool(100, 40, 100) fills x and z 94 to 106 and y 37 to 45. A creature at
		// y 40 has three blocks of water below it and five above.
		game.fill(Blocks.WATER, x - 6, y - 3, z - 6, x + 6, y + 5, z + 6);
	}

	/**
	 * The pool is built before the spawn, so the creature's first tick already finds water.
	 */
	private <T extends Entity> T spawnInWater(EntityType<T> type, int x, int y, int z) {
		pool(x, y, z);
		return game.spawn(type, x, y, z);
	}

	/**
	 * Reads a value straight from the entity's synced data. Writes go through set, which wraps the
	 * change in game.run.
	 */
	private static <T> T data(Entity entity, EntityDataAccessor<T> accessor) {
		return entity.getEntityData().get(accessor);
	}

	/**
	 * With a null attacker the source has no entity. With an attacker the source records it, and
	 * the kill-credit and meat-drop tests depend on that. holderOrThrow fails if the damage type
	 * is not registered.
	 */
	private DamageSource damage(ResourceKey<net.minecraft.world.damagesource.DamageType> type, Entity attacker) {
		return attacker == null ? new DamageSource(game.level.holderOrThrow(type)) : new DamageSource(game.level.holderOrThrow(type), attacker);
	}

	private void hurt(LivingEntity entity, float amount) {
		// Generic damage with no attacker, used to lower health before checks of healing, hunting
		// and growth.
		game.run(() -> entity.hurt(damage(DamageTypes.GENERIC, null), amount));
	}

	private void setTarget(Mob mob, LivingEntity target) {
		game.run(() -> mob.setTarget(target));
	}

	private <T> void set(Entity entity, EntityDataAccessor<T> accessor, T value) {
		game.run(() -> entity.getEntityData().set(accessor, value));
	}

	private <T extends Entity> List<T> entities(Class<T> type) {
		// Skips entities already marked removed, so discarded creatures and picked-over items are
		// never counted.
		return game.onServer(() -> game.level.getAllEntities().stream().filter(e -> type.isInstance(e) && !e.isRemoved()).map(type::cast).toList());
	}

	private int itemCount(Item item) {
		// Adds up stack sizes rather than entities, so one item entity holding 3 meat counts as 3.
		return entities(ItemEntity.class).stream().filter(e -> e.getItem().is(item)).mapToInt(e -> e.getItem().getCount()).sum();
	}

	private InteractionResult click(ServerPlayer player, Entity entity) {
		// Always uses the main hand. Tests compare the returned result with PASS, SUCCESS or
		// CONSUME.
		return game.onServer(() -> player.interactOn(entity, InteractionHand.MAIN_HAND));
	}

	/** Feeds fish until the one-in-three roll tames it. */
	private void tameWithFish(TamableAnimal animal) {
		// The loop stops as soon as the animal is tame and gives up after 60 feeds. If each feed
		// tames with one chance in three, missing all 60 has odds of (2/3)^60, roughly 3e-11.
		for (int i = 0; i < 60 && !animal.isTame(); i++)
			game.run(() -> {
				// A fresh cod goes in the hand before every feed, since a feed may use up the held
				// stack.
				game.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.COD));
				game.player.interactOn(animal, InteractionHand.MAIN_HAND);
			});
		// The hand is emptied afterwards so the test's next click on the pet is a plain click, not
		// another feed.
		game.run(() -> game.player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY));
		// Fails here if 60 feeds never tamed it, instead of later with a confusing follow-state
		// mismatch.
		assertTrue(animal.isTame());
	}

	private ServerPlayer stranger() {
		return game.onServer(() -> {
			// Each stranger gets a random UUID, so two strangers never share an identity and
			// neither owns a pet tamed by game.player.
			ServerPlayer p = new ServerPlayer(game.server, game.level, new GameProfile(UUID.randomUUID(), "Stranger"));
			// Adding the player to the level lets interactOn and nearby-player checks see it.
			// Recording it lets tearDown remove it.
			game.level.addFreshEntity(p);
			strangers.add(p);
			return p;
		});
	}

	private static double horizontalDistance(Entity a, Entity b) {
		// Ignores height, so a pet at a different depth still counts as close. Used for follow
		// distance and for how far the squid pulls its prey.
		return Math.hypot(a.getX() - b.getX(), a.getZ() - b.getZ());
	}

	// --- one test per job ---

	@Test
	void aHungryGreatWhiteHuntsASealBitesItDeadAndGrowsByTheKill() {
		GreatWhiteEntity shark = spawnInWater(AbyssoulsWildlifeModEntities.GREAT_WHITE.get(), 100, 40, 100);
		// Three ticks pass before scale or health are read, as in the other tests that read spawn
		// rolls.
		game.tick(3);
		set(shark, GreatWhiteEntity.DATA_hunger, 0);
		hurt(shark, 10);
		ElephantSealEntity seal = game.spawn(AbyssoulsWildlifeModEntities.ELEPHANT_SEAL.get(), 103, 40, 100);
		// Left at 1 health with its AI off, so a single hit kills the seal and it cannot move
		// away.
		hurt(seal, seal.getHealth() - 1);
		game.run(() -> seal.setNoAi(true));
		int scale = data(shark, GreatWhiteEntity.DATA_Scale);
		float health = shark.getHealth();
		// Up to 200 ticks for the shark to reach the seal and strike.
		for (int i = 0; i < 200 && seal.isAlive(); i++)
			game.tick(1);
		assertFalse(seal.isAlive());
		// Either attack may land the kill, so both action names are accepted.
		assertTrue(List.of("bite", "charge").contains(data(shark, GreatWhiteEntity.DATA_CurrentAction)));
		// A kill adds one size step, capped at 11. Scale 4 becomes 5; scale 11 stays 11.
		assertEquals(Math.min(scale + 1, 11), data(shark, GreatWhiteEntity.DATA_Scale));
		assertEquals(20, data(shark, GreatWhiteEntity.DATA_hunger));
		// Worked example: at starting scale 5 the cap is 60 * 1.4 = 84. Health 84 minus 10 is 74,
		// and 74 plus 20 is capped back to 84.
		assertEquals(Math.min(health + 20, 60 * (0.9 + 0.1 * scale)), shark.getHealth(), 1e-3);
	}

	@Test
	void tamingAGreatWhiteNamesItDropsAnOrbAndARadarAndItTeleportsToItsOwnerInWater() {
		GreatWhiteEntity shark = spawnInWater(AbyssoulsWildlifeModEntities.GREAT_WHITE.get(), 100, 40, 100);
		game.tick(3);
		tameWithFish(shark);
		// The tame name is the owner's name followed by the species.
		assertEquals("Dev's Great White", shark.getCustomName().getString());
		assertEquals("follow", data(shark, GreatWhiteEntity.DATA_FollowState));
		// Exactly one orb worth 20, so taming pays out once and not once per feed.
		assertEquals(List.of(20), entities(ExperienceOrb.class).stream().map(ExperienceOrb::getValue).toList());
		// The radar drops as an item entity in the world.
		assertEquals(1, itemCount(AbyssoulsWildlifeModItems.SHARK_RADAR.get()));
		// A second pool 40 blocks away. One tick after the owner moves to its centre, the shark
		// must be within a block of them, so it gets there far faster than it could swim.
		pool(100, 40, 140);
		game.run(() -> game.player.teleportTo(100.5, 40, 140.5));
		game.tick(1);
		assertTrue(shark.position().distanceTo(game.player.position()) < 1, "at " + shark.position());
	}

	@Test
	void anOrcaTamedWithFishIsNamedAndFollowsAndMakesItsOwnSounds() {
		OrcaEntity orca = spawnInWater(AbyssoulsWildlifeModEntities.ORCA.get(), 100, 40, 100);
		tameWithFish(orca);
		assertEquals("Dev's Orca", orca.getCustomName().getString());
		assertEquals("follow", data(orca, OrcaEntity.DATA_FollowState));
		assertEquals(List.of(20), entities(ExperienceOrb.class).stream().map(ExperienceOrb::getValue).toList());
		// Unlike the great white, a tamed orca drops no radar.
		assertEquals(0, itemCount(AbyssoulsWildlifeModItems.SHARK_RADAR.get()));
		// An empty-handed click by the owner moves the orca from follow to stay.
		assertEquals(InteractionResult.SUCCESS, click(game.player, orca));
		assertEquals("stay", data(orca, OrcaEntity.DATA_FollowState));
		assertEquals(ResourceLocation.parse("abyssouls_wildlife:orca_ambient"), orca.getAmbientSound().getLocation());
		// The hurt sound is taken for a plain generic source with no attacker.
		assertEquals(ResourceLocation.parse("abyssouls_wildlife:orca_hurt"), orca.getHurtSound(damage(DamageTypes.GENERIC, null)).getLocation());
		assertEquals(ResourceLocation.parse("abyssouls_wildlife:orca_death"), orca.getDeathSound().getLocation());
	}

	@Test
	void aTigerSharkSpawnsSizedAndSkinnedAndAKillHealsFeedsAndGrowsIt() {
		TigerSharkEntity shark = spawnInWater(AbyssoulsWildlifeModEntities.TIGER_SHARK.get(), 100, 40, 100);
		game.tick(3);
		// The scale is read after the three settle ticks, then checked against the 1 to 11 range.
		int scale = data(shark, TigerSharkEntity.DATA_Scale);
		assertTrue(scale >= 1 && scale <= 11, "scale " + scale);
		// Only skins 0 and 1 can appear.
		assertTrue(data(shark, TigerSharkEntity.DATA_skintype) <= 1);
		set(shark, TigerSharkEntity.DATA_hunger, 0);
		// Hurt by 30 so the heal from the kill can be measured.
		hurt(shark, 30);
		ElephantSealEntity seal = game.spawn(AbyssoulsWildlifeModEntities.ELEPHANT_SEAL.get(), 101, 40, 100);
		// The seal is credited to the shark through a MOB_ATTACK source, so the shark gains from
		// the kill even though it never bit.
		game.run(() -> seal.hurt(damage(DamageTypes.MOB_ATTACK, shark), 1000));
		assertFalse(seal.isAlive());
		assertEquals(Math.min(scale + 1, 11), data(shark, TigerSharkEntity.DATA_Scale));
		assertEquals(20, data(shark, TigerSharkEntity.DATA_hunger));
		// The assertion expects health 40 whatever the scale roll: 40 minus 30 is 10, and the kill
		// heals 20 back to 30.
		assertEquals(40 - 30 + 20, shark.getHealth(), 1e-3);
	}

	@Test
	void sailfishTunaAndIcefishSpawnInTheirOceans() {
		Function<String, List<EntityType<?>>> spawns = name -> {
			// Reads spawn lists straight from the biome registry rather than waiting for natural
			// spawns.
			Biome biome = BuiltInRegistries.BIOME.getHolderOrThrow(ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace(name))).value();
			// Joins the WATER_CREATURE and WATER_AMBIENT lists, so a creature registered under
			// either category counts.
			return java.util.stream.Stream.of(MobCategory.WATER_CREATURE, MobCategory.WATER_AMBIENT).flatMap(c -> biome.getMobSettings().getMobs(c).stream()).<EntityType<?>>map(d -> d.type).toList();
		};
		assertTrue(spawns.apply("warm_ocean").containsAll(List.of(AbyssoulsWildlifeModEntities.SAILFISH.get(), AbyssoulsWildlifeModEntities.YELLOWFIN_TUNA.get())));
		assertFalse(spawns.apply("warm_ocean").contains(AbyssoulsWildlifeModEntities.ICEFISH.get()));
		assertTrue(spawns.apply("frozen_ocean").contains(AbyssoulsWildlifeModEntities.ICEFISH.get()));
		assertFalse(spawns.apply("frozen_ocean").contains(AbyssoulsWildlifeModEntities.SAILFISH.get()));
	}

	@Test
	void aWhitetipBitesATargetInReachAndSinksToRestByDay() {
		WhitetipReefSharkEntity shark = spawnInWater(AbyssoulsWildlifeModEntities.WHITETIP_REEF_SHARK.get(), 100, 40, 100);
		// A second shark 40 blocks away with no target, used only to watch its vertical motion.
		WhitetipReefSharkEntity resting = spawnInWater(AbyssoulsWildlifeModEntities.WHITETIP_REEF_SHARK.get(), 140, 40, 100);
		// The prey is placed on the shark so it is in reach on the very first tick.
		BelugaWhaleEntity prey = game.spawn(AbyssoulsWildlifeModEntities.BELUGA_WHALE.get(), 100, 40, 100);
		// Time 1000 is daytime; 13000, set below, is night.
		game.run(() -> game.level.setDayTime(1000));
		setTarget(shark, prey);
		game.tick(1);
		assertEquals("bite", data(shark, WhitetipReefSharkEntity.DATA_CurrentAction));
		assertEquals(15, data(shark, WhitetipReefSharkEntity.DATA_ActionTime));
		// The beluga starts at 40 and loses 4 to one bite.
		assertEquals(40 - 4, prey.getHealth(), 1e-3);
		double sinking = resting.getDeltaMovement().y;
		game.tick(1);
		// By day, the resting shark's vertical speed drops by another 0.03 each tick, so it keeps
		// sinking.
		assertEquals(sinking - 0.03, resting.getDeltaMovement().y, 1e-9);
		game.run(() -> game.level.setDayTime(13000));
		sinking = resting.getDeltaMovement().y;
		game.tick(1);
		// At night that vertical speed stays the same across a tick.
		assertEquals(sinking, resting.getDeltaMovement().y, 1e-9);
	}

	@Test
	void aColossalSquidGrabsATargetPullsItInAndBites() {
		ColossalSquidEntity squid = spawnInWater(AbyssoulsWildlifeModEntities.COLOSSAL_SQUID.get(), 100, 40, 100);
		// Six blocks away with its AI off, so any closing of the gap comes from the squid's pull.
		BelugaWhaleEntity prey = game.spawn(AbyssoulsWildlifeModEntities.BELUGA_WHALE.get(), 106, 40, 100);
		game.run(() -> prey.setNoAi(true));
		setTarget(squid, prey);
		game.tick(1);
		assertEquals("grab", data(squid, ColossalSquidEntity.DATA_CurrentAction));
		assertEquals(16, data(squid, ColossalSquidEntity.DATA_ActionTime));
		// Four ticks later the grab has turned into a 40-tick bite and the prey has been pulled in
		// to 2 blocks.
		game.tick(4);
		assertEquals("bite", data(squid, ColossalSquidEntity.DATA_CurrentAction));
		assertEquals(40, data(squid, ColossalSquidEntity.DATA_ActionTime));
		assertEquals(2, horizontalDistance(squid, prey), 0.1);
		// Worked numbers: 40 minus 10 from the grab and 5 from the first bite tick leaves 25. One
		// more tick takes another 5, leaving 20, so the bite hurts on every tick.
		assertEquals(40 - 10 - 5, prey.getHealth(), 1e-3);
		game.tick(1);
		assertEquals(40 - 10 - 5 - 5, prey.getHealth(), 1e-3);
	}

	@Test
	void aSpermWhaleAttacksATargetInReachAndRegeneratesWithoutOne() {
		SpermWhaleEntity whale = spawnInWater(AbyssoulsWildlifeModEntities.SPERM_WHALE.get(), 100, 40, 100);
		// An orca three blocks off serves as prey, with its AI off.
		OrcaEntity prey = game.spawn(AbyssoulsWildlifeModEntities.ORCA.get(), 103, 40, 100);
		game.run(() -> prey.setNoAi(true));
		setTarget(whale, prey);
		game.tick(1);
		String action = data(whale, SpermWhaleEntity.DATA_CurrentAction);
		// Each attack has its own duration. Only the bite hurts on its first tick, by the whale's
		// attack damage; after the other two the orca stays at 80.
		Map<String, Integer> times = Map.of("bite", 20, "headpunch", 30, "tailswipe", 42);
		assertTrue(times.containsKey(action), action);
		assertEquals(times.get(action), data(whale, SpermWhaleEntity.DATA_ActionTime));
		assertEquals(action.equals("bite") ? 80 - whale.getAttributeValue(Attributes.ATTACK_DAMAGE) : 80, prey.getHealth(), 1e-3);
		// With the target cleared and 10 health lost, 20 ticks must restore exactly 1.
		setTarget(whale, null);
		hurt(whale, 10);
		float health = whale.getHealth();
		game.tick(20);
		assertEquals(health + 1, whale.getHealth(), 1e-3);
	}

	@Test
	void clickingAHumpbackHarvestsItsBarnaclesUntilTheLastGivesExperience() {
		HumpbackWhaleEntity whale = null;
		pool(100, 40, 100);
		// Up to 300 spawns until one rolls barnacles. Whales without barnacles are discarded, so
		// only one whale stays in the pool.
		for (int i = 0; i < 300 && whale == null; i++) {
			HumpbackWhaleEntity spawned = game.spawn(AbyssoulsWildlifeModEntities.HUMPBACK_WHALE.get(), 100, 40, 100);
			if (data(spawned, HumpbackWhaleEntity.DATA_barnacleCount) > 0)
				whale = spawned;
			else
				game.run(spawned::discard);
		}
		assertNotNull(whale);
		int barnacles = data(whale, HumpbackWhaleEntity.DATA_barnacleCount);
		assertTrue(barnacles >= 8 && barnacles <= 16);
		// Each of clicks 1 to barnacles - 1 removes one barnacle and reports CONSUME. With 8
		// barnacles, 7 clicks leave 1.
		for (int i = 1; i < barnacles; i++)
			assertEquals(InteractionResult.CONSUME, click(game.player, whale));
		assertEquals(1, data(whale, HumpbackWhaleEntity.DATA_barnacleCount));
		// No experience is given until the last barnacle.
		assertTrue(entities(ExperienceOrb.class).isEmpty());
		click(game.player, whale);
		assertEquals(0, data(whale, HumpbackWhaleEntity.DATA_barnacleCount));
		assertEquals(List.of(15), entities(ExperienceOrb.class).stream().map(ExperienceOrb::getValue).toList());
		// Taking the last barnacle starts a regrowth cooldown between 2000 and 36000 ticks.
		int cooldown = data(whale, HumpbackWhaleEntity.DATA_barnacleGrowCooldown);
		assertTrue(cooldown >= 2000 && cooldown <= 36000, "cooldown " + cooldown);
		int items = itemCount(AbyssoulsWildlifeModItems.BARNACLE.get());
		// Dropped barnacles can number fewer than the barnacles taken, so only an upper bound is
		// checked.
		assertTrue(items <= barnacles);
		// Clicking a bare whale adds no barnacle item and no second orb.
		click(game.player, whale);
		assertEquals(0, data(whale, HumpbackWhaleEntity.DATA_barnacleCount));
		assertEquals(items, itemCount(AbyssoulsWildlifeModItems.BARNACLE.get()));
		assertEquals(1, entities(ExperienceOrb.class).size());
	}

	@Test
	void aHumpbackNamedMigalooShowsItsSkinAndGrantsTheAdvancementToPlayersNearby() {
		ServerPlayer near = stranger();
		ServerPlayer far = stranger();
		game.run(() -> {
			// near ends up 6 blocks from the whale and far 20. The advancement must reach only the
			// first.
			near.teleportTo(100, 40, 106);
			far.teleportTo(100, 40, 120);
		});
		HumpbackWhaleEntity whale = spawnInWater(AbyssoulsWildlifeModEntities.HUMPBACK_WHALE.get(), 100, 40, 100);
		AdvancementHolder advancement = game.server.getAdvancements().get(ResourceLocation.parse("abyssouls_wildlife:discover_migaloo"));
		assertNotNull(advancement);
		game.tick(1);
		assertFalse(near.getAdvancements().getOrStartProgress(advancement).isDone());
		// Before it is named, the skin procedure returns false and nobody has been granted the
		// advancement.
		assertFalse(HumpbackWhaleMigalooSkinProcedure.execute(whale));
		// The name is set in lower case, and that is enough.
		game.run(() -> whale.setCustomName(net.minecraft.network.chat.Component.literal("migaloo")));
		game.tick(1);
		assertTrue(HumpbackWhaleMigalooSkinProcedure.execute(whale));
		assertTrue(near.getAdvancements().getOrStartProgress(advancement).isDone());
		assertFalse(far.getAdvancements().getOrStartProgress(advancement).isDone());
	}

	@Test
	void anElephantSealLordIsBiggerAndStrongerAndDropsExtraMeat() {
		ElephantSealEntity lord = null;
		// Up to 200 spawns until a lord rolls. Ordinary seals are discarded as they appear.
		for (int i = 0; i < 200 && lord == null; i++) {
			ElephantSealEntity seal = game.spawn(AbyssoulsWildlifeModEntities.ELEPHANT_SEAL.get(), 100, 40, 100);
			if (data(seal, ElephantSealEntity.DATA_IsLord) == 1)
				lord = seal;
			else
				game.run(seal::discard);
		}
		assertNotNull(lord);
		assertEquals(130, lord.getMaxHealth(), 1e-6);
		assertEquals(130, lord.getHealth(), 1e-6);
		assertEquals(10, lord.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-6);
		// The size procedure returns 1.6 for a lord.
		assertEquals(1.6, ElephantSealSizeProcedure.execute(lord), 1e-6);
		ElephantSealEntity dead = lord;
		// A kill by the player.
		game.run(() -> dead.hurt(damage(DamageTypes.PLAYER_ATTACK, game.player), 1000));
		int meat = itemCount(AbyssoulsWildlifeModItems.GIANT_PINNIPED_MEAT.get());
		// Compare anElephantSealKilledByAGreatWhiteOrOrcaDropsMeatButNotOneKilledByAPlayer: an
		// ordinary seal killed by a player drops no meat, so this meat comes with the lord.
		assertTrue(meat >= 2 && meat <= 4, "meat " + meat);
	}

	@Test
	void finlessPorpoisesSpawnWithEachOfTheirThreeSkinsAndTheirOwnSounds() {
		pool(100, 40, 100);
		Set<Integer> skins = new HashSet<>();
		// Stops once all three skins have appeared, within at most 100 spawns.
		for (int i = 0; i < 100 && skins.size() < 3; i++) {
			FinlessPorpoiseEntity porpoise = game.spawn(AbyssoulsWildlifeModEntities.FINLESS_PORPOISE.get(), 100, 40, 100);
			int skin = data(porpoise, FinlessPorpoiseEntity.DATA_skintype);
			skins.add(skin);
			// Each skin procedure is true only for its own skin, so skin 0 makes both of them
			// false.
			assertEquals(skin == 1, FinlessPorpoiseskin1Procedure.execute(porpoise));
			assertEquals(skin == 2, FinlessPorpoiseskin2Procedure.execute(porpoise));
			assertEquals(ResourceLocation.parse("abyssouls_wildlife:finless_porpoise_ambient"), porpoise.getAmbientSound().getLocation());
			game.run(porpoise::discard);
		}
		assertEquals(Set.of(0, 1, 2), skins);
	}

	@Test
	void anArapaimaAndAGarBiteInWaterAndFlopOnLandWhereOnlyTheGarLosesAir() {
		ArapaimaEntity arapaima = spawnInWater(AbyssoulsWildlifeModEntities.ARAPAIMA.get(), 100, 40, 100);
		AligatorGarEntity gar = spawnInWater(AbyssoulsWildlifeModEntities.ALIGATOR_GAR.get(), 140, 40, 100);
		BelugaWhaleEntity prey1 = game.spawn(AbyssoulsWildlifeModEntities.BELUGA_WHALE.get(), 100, 40, 100);
		BelugaWhaleEntity prey2 = game.spawn(AbyssoulsWildlifeModEntities.BELUGA_WHALE.get(), 140, 40, 100);
		setTarget(arapaima, prey1);
		setTarget(gar, prey2);
		game.tick(1);
		assertEquals("bite", data(arapaima, ArapaimaEntity.DATA_CurrentAction));
		assertEquals(16, data(arapaima, ArapaimaEntity.DATA_ActionTime));
		assertEquals(40 - 6, prey1.getHealth(), 1e-3);
		assertEquals("bite", data(gar, AligatorGarEntity.DATA_CurrentAction));
		assertEquals(40 - 5, prey2.getHealth(), 1e-3);
		game.run(() -> {
			// Both are lifted 40 blocks up into open air and marked on ground, so the next tick
			// finds them stranded.
			arapaima.teleportTo(100.5, 80, 140.5);
			gar.teleportTo(140.5, 80, 140.5);
			arapaima.setOnGround(true);
			gar.setOnGround(true);
		});
		int garAir = gar.getAirSupply();
		game.tick(1);
		for (Mob fish : List.of(arapaima, gar)) {
			assertNull(fish.getTarget());
			assertFalse(fish.onGround());
			// A flop clears the target, lifts the fish off the ground and launches it upward at
			// between 0.2 and 0.5.
			assertTrue(fish.getDeltaMovement().y >= 0.2 && fish.getDeltaMovement().y <= 0.5, "flop " + fish.getDeltaMovement());
		}
		// Worked example: a gar with full air of 300 drops to 295. A gar with 290 air ends at 290
		// - 5 + 4 = 289.
		assertEquals(garAir - 5 + (garAir < 300 ? 4 : 0), gar.getAirSupply());
		assertEquals(300, arapaima.getAirSupply());
	}

	@Test
	void anAnglerfishLuresNearbyFishAndBitesItsTarget() {
		AnglerFishEntity angler = spawnInWater(AbyssoulsWildlifeModEntities.ANGLERFISH.get(), 100, 40, 100);
		IcefishEntity icefish = game.spawn(AbyssoulsWildlifeModEntities.ICEFISH.get(), 105, 40, 100);
		// A second icefish 20 blocks away in its own pool, and a tuna 5 blocks away in the
		// angler's pool.
		IcefishEntity distant = spawnInWater(AbyssoulsWildlifeModEntities.ICEFISH.get(), 100, 40, 120);
		YellowfinTunaEntity tuna = game.spawn(AbyssoulsWildlifeModEntities.YELLOWFIN_TUNA.get(), 100, 40, 105);
		// AI is off for all four, so only the angler's lure can set their navigation targets.
		game.run(() -> List.of(angler, icefish, distant, tuna).forEach(m -> m.setNoAi(true)));
		game.tick(1);
		// Even with AI off, the lure points the near icefish's navigation at the angler's exact
		// position. The distant icefish and the tuna get no target.
		assertEquals(angler.position(), icefish.getNavigation().getTargetPos());
		assertNull(distant.getNavigation().getTargetPos());
		assertNull(tuna.getNavigation().getTargetPos());
		// The icefish is moved within a block of the angler so the bite reaches it. One bite kills
		// it.
		game.run(() -> icefish.teleportTo(101, 40, 100.5));
		setTarget(angler, icefish);
		game.tick(1);
		assertEquals("bite", data(angler, AnglerFishEntity.DATA_CurrentAction));
		assertEquals(16, data(angler, AnglerFishEntity.DATA_ActionTime));
		assertFalse(icefish.isAlive());
	}

	@Test
	void aDumboOctopusIsHurtAfterThirtySecondsInShallowWaterButNotInTheDeep() {
		// Water only two blocks deep, y 39 to 40.
		game.fill(Blocks.WATER, 94, 39, 94, 106, 40, 106);
		DumboOctopusEntity shallow = game.spawn(AbyssoulsWildlifeModEntities.DUMBO_OCTOPUS.get(), 100, 40, 100);
		// A three-by-three column 17 blocks deep, y 39 to 55.
		game.fill(Blocks.WATER, 139, 39, 99, 141, 55, 101);
		DumboOctopusEntity deep = game.spawn(AbyssoulsWildlifeModEntities.DUMBO_OCTOPUS.get(), 140, 40, 100);
		game.run(() -> List.of(shallow, deep).forEach(m -> m.setNoAi(true)));
		// After 599 ticks the counter equals the ticks spent in shallow water, and health is still
		// the full 8.
		game.tick(599);
		assertEquals(599, data(shallow, DumboOctopusEntity.DATA_inShallowWaterTime));
		assertEquals(8, shallow.getHealth(), 1e-6);
		game.tick(2);
		// Damage of 0.5 per tick has started by tick 601. Over these two ticks health goes from 8
		// to 7.
		assertEquals(8 - 0.5 * 2, shallow.getHealth(), 1e-6);
		assertEquals(0, data(deep, DumboOctopusEntity.DATA_inShallowWaterTime));
		assertEquals(8, deep.getHealth(), 1e-6);
	}

	@Test
	void aSleeperSharkIsSizedAtSpawnAndBitesTwiceAsHardAfterALongWait() {
		AntarcticSleeperSharkEntity quick = spawnInWater(AbyssoulsWildlifeModEntities.ANTARCTIC_SLEEPER_SHARK.get(), 100, 40, 100);
		AntarcticSleeperSharkEntity patient = spawnInWater(AbyssoulsWildlifeModEntities.ANTARCTIC_SLEEPER_SHARK.get(), 140, 40, 100);
		game.tick(3);
		for (AntarcticSleeperSharkEntity shark : List.of(quick, patient)) {
			int scale = data(shark, AntarcticSleeperSharkEntity.DATA_Scale);
			assertTrue(scale >= 1 && scale <= 11, "scale " + scale);
			// Worked example: scale 1 gives 55 * 1.0 = 55, scale 11 gives 55 * 2.0 = 110, and the
			// shark spawns at that full health.
			assertEquals(55 * (0.9 + 0.1 * scale), shark.getMaxHealth(), 1e-4);
			assertEquals(shark.getMaxHealth(), shark.getHealth(), 1e-4);
		}
		BelugaWhaleEntity prey1 = game.spawn(AbyssoulsWildlifeModEntities.BELUGA_WHALE.get(), 100, 40, 100);
		setTarget(quick, prey1);
		game.tick(1);
		assertEquals("bite", data(quick, AntarcticSleeperSharkEntity.DATA_CurrentAction));
		assertEquals(40 - quick.getAttributeValue(Attributes.ATTACK_DAMAGE), prey1.getHealth(), 1e-3);
		// After a bite, lastattacktime reads 1.
		assertEquals(1, data(quick, AntarcticSleeperSharkEntity.DATA_lastattacktime));
		// 200 ticks in which the patient shark has not bitten. It is then moved back to its pool
		// centre with prey on top of it.
		game.tick(200);
		game.run(() -> patient.teleportTo(140.5, 40, 100.5));
		BelugaWhaleEntity prey2 = game.spawn(AbyssoulsWildlifeModEntities.BELUGA_WHALE.get(), 140, 40, 100);
		setTarget(patient, prey2);
		game.tick(1);
		// After the long wait the bite does twice the attack damage: with attack 6, the prey would
		// drop from 40 to 28.
		assertEquals(40 - 2 * patient.getAttributeValue(Attributes.ATTACK_DAMAGE), prey2.getHealth(), 1e-3);
	}

	@Test
	void polarBearsHuntWildBelugasButNotTamedOnes() {
		BelugaWhaleEntity wild = spawnInWater(AbyssoulsWildlifeModEntities.BELUGA_WHALE.get(), 100, 40, 100);
		PolarBear bear = game.spawn(EntityType.POLAR_BEAR, 104, 40, 100);
		// The bear is 4 blocks away and gets up to 200 ticks to choose the wild beluga.
		for (int i = 0; i < 200 && bear.getTarget() == null; i++)
			game.tick(1);
		assertEquals(wild, bear.getTarget());
		// The first bear is removed, so only the bear spawned after taming is checked.
		game.run(bear::discard);
		tameWithFish(wild);
		assertEquals("Dev's Beluga Whale", wild.getCustomName().getString());
		assertEquals("follow", data(wild, BelugaWhaleEntity.DATA_FollowState));
		PolarBear another = game.spawn(EntityType.POLAR_BEAR, 104, 40, 100);
		// 200 ticks, as many as the first bear was allowed, and the new bear still picks no
		// target.
		game.tick(200);
		assertNull(another.getTarget());
	}

	@Test
	void aTamedGiantGrouperWithFoodConsumesOnItsOwnersClickUnlessTheOwnerSneaks() {
		GiantGrouperEntity grouper = spawnInWater(AbyssoulsWildlifeModEntities.GIANT_GROUPER.get(), 100, 40, 100);
		tameWithFish(grouper);
		assertEquals("follow", data(grouper, GiantGrouperEntity.DATA_FollowState));
		set(grouper, GiantGrouperEntity.DATA_havefoodentitytype, "minecraft:cod");
		// The click reports PASS, yet the action becomes consume for 40 ticks and the follow state
		// stays follow.
		assertEquals(InteractionResult.PASS, click(game.player, grouper));
		assertEquals("consume", data(grouper, GiantGrouperEntity.DATA_CurrentAction));
		assertEquals(40, data(grouper, GiantGrouperEntity.DATA_ActionTime));
		assertEquals("follow", data(grouper, GiantGrouperEntity.DATA_FollowState));
		// After the 40 ticks the action returns to free.
		game.tick(40);
		assertEquals("free", data(grouper, GiantGrouperEntity.DATA_CurrentAction));
		// Sneaking, the same click changes follow to stay and starts no eating.
		game.run(() -> game.player.setShiftKeyDown(true));
		assertEquals(InteractionResult.SUCCESS, click(game.player, grouper));
		game.run(() -> game.player.setShiftKeyDown(false));
		assertEquals("stay", data(grouper, GiantGrouperEntity.DATA_FollowState));
		assertEquals("free", data(grouper, GiantGrouperEntity.DATA_CurrentAction));
	}

	@Test
	void everySeaCreaturesGuideBookPageBuildsItsCreatureAndLabel() {
		// Every guide-book builder runs inside onServer on the same level. Each map key is the
		// class the built entity must be an instance of.
		Map<Class<?>, Entity> built = game.onServer(() -> {
			var l = game.level;
			return Map.ofEntries(Map.entry(GreatWhiteEntity.class, GreatWhiteGUIProcedure.execute(l)), Map.entry(OrcaEntity.class, OrcaGUIProcedure.execute(l)),
					Map.entry(TigerSharkEntity.class, TigerSharkGUIProcedure.execute(l)), Map.entry(SailfishEntity.class, SailfishGUIProcedure.execute(l)),
					Map.entry(WhitetipReefSharkEntity.class, WhitetipReefSharkGUIProcedure.execute(l)), Map.entry(ColossalSquidEntity.class, ColossalSquidGUIProcedure.execute(l)),
					Map.entry(SpermWhaleEntity.class, SpermWhaleGUIProcedure.execute(l)), Map.entry(HumpbackWhaleEntity.class, HumpBackWhaleGUIProcedure.execute(l)),
					Map.entry(YellowfinTunaEntity.class, TunaGUIProcedure.execute(l)), Map.entry(FinlessPorpoiseEntity.class, FinlessPorpoiseGUIProcedure.execute(l)),
					Map.entry(ArapaimaEntity.class, ArapaimaGUIProcedure.execute(l)), Map.entry(AligatorGarEntity.class, AligatorGarGUIProcedure.execute(l)),
					Map.entry(AnglerFishEntity.class, AnglerfishGUIProcedure.execute(l)), Map.entry(DumboOctopusEntity.class, DumboOctopusGUIProcedure.execute(l)),
					Map.entry(IcefishEntity.class, IcefishGUIProcedure.execute(l)), Map.entry(AntarcticSleeperSharkEntity.class, SleeperSharkGUIProcedure.execute(l)),
					Map.entry(BelugaWhaleEntity.class, BelugaWhaleGUIProcedure.execute(l)), Map.entry(GiantGrouperEntity.class, GiantGrouperGUIProcedure.execute(l)));
		});
		built.forEach((type, entity) -> {
			assertInstanceOf(type, entity);
			// A built entity is never added to the level.
			assertFalse(game.level.getAllEntities().contains(entity));
		});
		// Each label must be non-empty and must not start with the gui. prefix.
		for (String label : List.of(GreatWhiteTextProcedure.execute(), OrcaTextProcedure.execute(), TigerSharkTextProcedure.execute(), SailfishTextProcedure.execute(), WhitetipTextProcedure.execute(),
				ColossalSquidTextProcedure.execute(), SpermWhaleTextProcedure.execute(), ElephantSealTextProcedure.execute()))
			assertFalse(label.isEmpty() || label.startsWith("gui."), label);
	}

	// --- the rules these jobs rest on ---

	@Test
	void theOwnersClicksCycleFollowStayFreeAndAStrangersClickChangesNothing() {
		ServerPlayer stranger = stranger();
		// Four tamable kinds in their own pools, 40 blocks apart along x.
		List<TamableAnimal> pets = List.of(spawnInWater(AbyssoulsWildlifeModEntities.GREAT_WHITE.get(), 100, 40, 100), spawnInWater(AbyssoulsWildlifeModEntities.ORCA.get(), 140, 40, 100),
				spawnInWater(AbyssoulsWildlifeModEntities.BELUGA_WHALE.get(), 180, 40, 100), spawnInWater(AbyssoulsWildlifeModEntities.GIANT_GROUPER.get(), 220, 40, 100));
		List<EntityDataAccessor<String>> states = List.of(GreatWhiteEntity.DATA_FollowState, OrcaEntity.DATA_FollowState, BelugaWhaleEntity.DATA_FollowState, GiantGrouperEntity.DATA_FollowState);
		List<EntityDataAccessor<Integer>> anchors = List.of(GreatWhiteEntity.DATA_targetx, OrcaEntity.DATA_targetx, BelugaWhaleEntity.DATA_targetx, GiantGrouperEntity.DATA_targetx);
		for (int i = 0; i < pets.size(); i++) {
			TamableAnimal pet = pets.get(i);
			EntityDataAccessor<String> state = states.get(i);
			// A stranger's click on the still-wild pet returns PASS.
			assertEquals(InteractionResult.PASS, click(stranger, pet));
			tameWithFish(pet);
			assertEquals("follow", data(pet, state));
			assertEquals(InteractionResult.PASS, click(stranger, pet));
			assertEquals("follow", data(pet, state));
			assertEquals(InteractionResult.SUCCESS, click(game.player, pet));
			assertEquals("stay", data(pet, state));
			// On stay the anchor stores the pet's x truncated to an int, so 100.5 becomes 100.
			assertEquals((int) pet.getX(), data(pet, anchors.get(i)));
			// The owner gets a chat message: the display name followed by "is staying".
			assertEquals(pet.getDisplayName().getString() + " is staying", game.player.getLastMessage().getString());
			assertEquals(InteractionResult.PASS, click(stranger, pet));
			assertEquals("stay", data(pet, state));
			// Owner clicks cycle stay, then free, then follow again.
			assertEquals(InteractionResult.SUCCESS, click(game.player, pet));
			assertEquals("free", data(pet, state));
			assertEquals(InteractionResult.SUCCESS, click(game.player, pet));
			assertEquals("follow", data(pet, state));
			// The stranger never receives a message.
			assertNull(stranger.getLastMessage());
		}
	}

	@Test
	void aTamedGreatWhiteFollowsItsOwnerHoldsItsStayAnchorAndHeals() {
		GreatWhiteEntity shark = spawnInWater(AbyssoulsWildlifeModEntities.GREAT_WHITE.get(), 100, 40, 100);
		tameWithFish(shark);
		game.run(() -> {
			shark.teleportTo(100.5, 40, 100.5);
			// The owner is 15 blocks away along x, inside the same pool.
			game.player.teleportTo(115.5, 40, 100.5);
		});
		game.tick(20);
		// Twenty ticks must bring the shark within 9 blocks horizontally.
		assertTrue(horizontalDistance(shark, game.player) < 9, "distance " + horizontalDistance(shark, game.player));
		game.run(() -> shark.teleportTo(100.5, 40, 100.5));
		click(game.player, shark);
		assertEquals("stay", data(shark, GreatWhiteEntity.DATA_FollowState));
		// Stay anchored at the truncated 100. The shark is pushed 4 blocks off and within 20 ticks
		// must be back within a block of 100, 40, 100, still more than 14 blocks from the owner.
		game.run(() -> shark.teleportTo(104.5, 40, 100.5));
		game.tick(20);
		assertTrue(shark.position().distanceTo(new Vec3(100, 40, 100)) < 1, "at " + shark.position());
		assertTrue(horizontalDistance(shark, game.player) > 14);
		hurt(shark, 10);
		float health = shark.getHealth();
		game.tick(20);
		// Tamed and out of combat, it heals 1 every 20 ticks.
		assertEquals(health + 1, shark.getHealth(), 1e-3);
	}

	@Test
	void aTamedOrcaBelugaAndGrouperFollowTheirOwnerInWaterAndHoldTheirStayPoint() {
		List<TamableAnimal> pets = List.of(spawnInWater(AbyssoulsWildlifeModEntities.ORCA.get(), 100, 40, 100), spawnInWater(AbyssoulsWildlifeModEntities.BELUGA_WHALE.get(), 100, 40, 140),
				spawnInWater(AbyssoulsWildlifeModEntities.GIANT_GROUPER.get(), 100, 40, 180));
		for (TamableAnimal pet : pets) {
			// A second pool at x 112 covers x 106 to 118 and joins the pet's own pool, so the
			// owner at 115.5 and at 117.5 is in water.
			int z = (int) pet.getZ();
			pool(112, 40, z);
			tameWithFish(pet);
			game.run(() -> {
				pet.teleportTo(100.5, 40, z + 0.5);
				game.player.teleportTo(115.5, 40, z + 0.5);
			});
			// Only three ticks to close a 15-block gap to under 3.
			game.tick(3);
			assertTrue(horizontalDistance(pet, game.player) < 3, pet + " distance " + horizontalDistance(pet, game.player));
			game.run(() -> pet.teleportTo(100.5, 40, z + 0.5));
			click(game.player, pet);
			game.run(() -> {
				pet.teleportTo(104.5, 40, z + 0.5);
				// The owner moves to 117.5 so a pet that followed would leave its anchor.
				game.player.teleportTo(117.5, 40, z + 0.5);
			});
			game.tick(100);
			// The anchor x is 100, from truncating 100.5.
			assertTrue(pet.position().distanceTo(new Vec3(100, 40, z)) < 1, pet + " at " + pet.position());
		}
	}

	@Test
	void sharksAndFishOutOfWaterLoseAirAndDrownWhileTheArapaimaBreathes() {
		// All spawned at y 80 in open air, each in its own x column.
		List<LivingEntity> gillBreathers = List.of(game.spawn(AbyssoulsWildlifeModEntities.GREAT_WHITE.get(), 100, 80, 100), game.spawn(AbyssoulsWildlifeModEntities.WHITETIP_REEF_SHARK.get(), 120, 80, 100),
				game.spawn(AbyssoulsWildlifeModEntities.COLOSSAL_SQUID.get(), 140, 80, 100), game.spawn(AbyssoulsWildlifeModEntities.ANTARCTIC_SLEEPER_SHARK.get(), 160, 80, 100),
				game.spawn(AbyssoulsWildlifeModEntities.ALIGATOR_GAR.get(), 180, 80, 100), game.spawn(AbyssoulsWildlifeModEntities.ANGLERFISH.get(), 200, 80, 100));
		ArapaimaEntity arapaima = game.spawn(AbyssoulsWildlifeModEntities.ARAPAIMA.get(), 220, 80, 100);
		game.run(() -> {
			gillBreathers.forEach(e -> ((Mob) e).setNoAi(true));
			arapaima.setNoAi(true);
		});
		// Full health is read only after three ticks, as in the tests where a spawn roll sets max
		// health.
		game.tick(3);
		Map<LivingEntity, Float> full = new java.util.HashMap<>();
		gillBreathers.forEach(e -> full.put(e, e.getHealth()));
		game.tick(20);
		for (LivingEntity e : gillBreathers)
			assertTrue(e.getAirSupply() < 300, e + " air " + e.getAirSupply());
		Map<LivingEntity, Float> firstLoss = new java.util.HashMap<>();
		// Up to 2000 ticks to record each creature's first drop in health, recorded once per
		// creature.
		for (int i = 0; i < 2000 && firstLoss.size() < gillBreathers.size(); i++) {
			game.tick(1);
			gillBreathers.stream().filter(e -> !firstLoss.containsKey(e) && e.getHealth() < full.get(e)).forEach(e -> firstLoss.put(e, full.get(e) - e.getHealth()));
		}
		for (LivingEntity e : gillBreathers)
			assertEquals(2, firstLoss.get(e), 1e-3, e.toString());
		assertEquals(300, arapaima.getAirSupply());
		assertEquals(30, arapaima.getHealth(), 1e-6);
	}

	@Test
	void spawnRollsStayWithinTheirRangesAndOneSpermWhaleInTenIsMobyDick() {
		pool(100, 40, 100);
		SpermWhaleEntity moby = null;
		SpermWhaleEntity plain = null;
		// Up to 300 spawns until one of each kind is kept: skin 5 and skin below 5. All other
		// whales are discarded.
		for (int i = 0; i < 300 && (moby == null || plain == null); i++) {
			SpermWhaleEntity whale = game.spawn(AbyssoulsWildlifeModEntities.SPERM_WHALE.get(), 100, 40, 100);
			int skin = data(whale, SpermWhaleEntity.DATA_skintype);
			assertTrue(skin >= 0 && skin <= 5);
			if (skin == 5 && moby == null)
				moby = whale;
			else if (skin < 5 && plain == null)
				plain = whale;
			else
				game.run(whale::discard);
		}
		assertNotNull(moby);
		// The skin-5 whale spawns with 400 health and 30 attack, against 150 and 12 for the
		// others.
		assertEquals(400, moby.getMaxHealth(), 1e-6);
		assertEquals(400, moby.getHealth(), 1e-6);
		assertEquals(30, moby.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-6);
		assertEquals(150, plain.getMaxHealth(), 1e-6);
		assertEquals(12, plain.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-6);
		Set<Integer> skins = new HashSet<>();
		for (int i = 0; i < 40; i++) {
			// Forty sharks along z 100 to 139 at x 140, outside the pool. Skins are read right
			// after spawn, before any tick.
			GreatWhiteEntity shark = game.spawn(AbyssoulsWildlifeModEntities.GREAT_WHITE.get(), 140, 40, 100 + i);
			skins.add(data(shark, GreatWhiteEntity.DATA_skintype));
		}
		game.tick(3);
		// Forty spawns must show skins 0 and 1 and no other.
		assertEquals(Set.of(0, 1), skins);
		// entities() returns every great white in the level, so all forty are checked after the
		// three ticks.
		for (GreatWhiteEntity shark : entities(GreatWhiteEntity.class)) {
			int scale = data(shark, GreatWhiteEntity.DATA_Scale);
			assertTrue(scale >= 1 && scale <= 11, "scale " + scale);
			// Worked example: scale 3 gives 60 * 1.2 = 72 health and 7 * 1.2 = 8.4 attack, with
			// health starting full.
			assertEquals(60 * (0.9 + 0.1 * scale), shark.getMaxHealth(), 1e-4);
			assertEquals(7 * (0.9 + 0.1 * scale), shark.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-4);
			assertEquals(shark.getMaxHealth(), shark.getHealth(), 1e-4);
		}
	}

	@Test
	void aWildGreatWhiteHuntsOnlyWhenHungryOrHurtAndATamedOneNever() {
		GreatWhiteEntity wild = spawnInWater(AbyssoulsWildlifeModEntities.GREAT_WHITE.get(), 100, 40, 100);
		GreatWhiteEntity tamed = spawnInWater(AbyssoulsWildlifeModEntities.GREAT_WHITE.get(), 100, 40, 140);
		game.tick(3);
		tameWithFish(tamed);
		// Each shark has a seal 10 blocks off in its own column, with AI off.
		ElephantSealEntity seal = game.spawn(AbyssoulsWildlifeModEntities.ELEPHANT_SEAL.get(), 110, 40, 100);
		ElephantSealEntity other = game.spawn(AbyssoulsWildlifeModEntities.ELEPHANT_SEAL.get(), 110, 40, 140);
		game.run(() -> List.of(seal, other).forEach(m -> m.setNoAi(true)));
		// 100 ticks at full health and spawn hunger produce no target.
		game.tick(100);
		assertNull(wild.getTarget());
		// Losing a quarter of max health is enough for the wild shark to start hunting.
		hurt(wild, wild.getMaxHealth() * 0.25F);
		hurt(tamed, tamed.getMaxHealth() * 0.25F);
		set(tamed, GreatWhiteEntity.DATA_hunger, 0);
		for (int i = 0; i < 200 && wild.getTarget() == null; i++)
			game.tick(1);
		assertEquals(seal, wild.getTarget());
		game.tick(100);
		assertNull(tamed.getTarget());
	}

	@Test
	void aBareHumpbackDoesNotGrowBarnaclesRightAfterSpawning() {
		pool(100, 40, 100);
		HumpbackWhaleEntity bare = null;
		for (int i = 0; i < 100 && bare == null; i++) {
			HumpbackWhaleEntity whale = game.spawn(AbyssoulsWildlifeModEntities.HUMPBACK_WHALE.get(), 100, 40, 100);
			// Keeps the first spawn with no barnacles; the others are discarded.
			if (data(whale, HumpbackWhaleEntity.DATA_barnacleCount) == 0)
				bare = whale;
			else
				game.run(whale::discard);
		}
		assertNotNull(bare);
		// Five ticks later it still has none.
		game.tick(5);
		assertEquals(0, data(bare, HumpbackWhaleEntity.DATA_barnacleCount));
	}

	@Test
	void anElephantSealKilledByAGreatWhiteOrOrcaDropsMeatButNotOneKilledByAPlayer() {
		GreatWhiteEntity shark = spawnInWater(AbyssoulsWildlifeModEntities.GREAT_WHITE.get(), 100, 40, 100);
		OrcaEntity orca = spawnInWater(AbyssoulsWildlifeModEntities.ORCA.get(), 140, 40, 100);
		for (Entity killer : new Entity[] { game.player, shark, orca }) {
			ElephantSealEntity seal;
			// Respawns until a seal is not a lord, because a lord drops meat even when a player
			// kills it.
			do {
				ElephantSealEntity spawned = game.spawn(AbyssoulsWildlifeModEntities.ELEPHANT_SEAL.get(), 180, 40, 100);
				seal = spawned;
				if (data(spawned, ElephantSealEntity.DATA_IsLord) == 1)
					game.run(spawned::discard);
			} while (data(seal, ElephantSealEntity.DATA_IsLord) == 1);
			ElephantSealEntity victim = seal;
			// A player kill uses PLAYER_ATTACK and a creature kill uses MOB_ATTACK. Both credit
			// the killer.
			game.run(() -> victim.hurt(damage(killer == game.player ? DamageTypes.PLAYER_ATTACK : DamageTypes.MOB_ATTACK, killer), 1000));
			int meat = itemCount(AbyssoulsWildlifeModItems.GIANT_PINNIPED_MEAT.get());
			if (killer == game.player)
				assertEquals(0, meat);
			else
				assertTrue(meat >= 2 && meat <= 4, killer + " meat " + meat);
			// Drops are cleared so the next killer's meat count starts from zero.
			entities(ItemEntity.class).forEach(e -> game.run(e::discard));
		}
	}

	@Test
	void anOrcasClientTickPlaysTheAnimationOfItsCurrentAction() {
		// Uses the client's own level, so this test needs a running client.
		net.minecraft.client.Minecraft minecraft = net.minecraft.client.Minecraft.getInstance();
		OrcaEntity orca = new OrcaEntity(AbyssoulsWildlifeModEntities.ORCA.get(), minecraft.level);
		minecraft.level.addFreshEntity(orca);
		try {
			for (String action : List.of("bite", "charge", "tailswipe")) {
				orca.getEntityData().set(OrcaEntity.DATA_CurrentAction, action);
				minecraft.tick();
				// Only the animation state that matches the action has started.
				assertEquals(List.of(action.equals("bite"), action.equals("charge"), action.equals("tailswipe")),
						List.of(orca.animationState1.isStarted(), orca.animationState2.isStarted(), orca.animationState3.isStarted()), action);
			}
		} finally {
			// Discarding and ticking once more leaves the client level without the orca.
			orca.discard();
			minecraft.tick();
		}
	}

	@Test
	void anElephantSealBitesATargetInReachAndHealsAndDrownsSlowlyInWater() {
		ElephantSealEntity seal = spawnInWater(AbyssoulsWildlifeModEntities.ELEPHANT_SEAL.get(), 100, 40, 100);
		BelugaWhaleEntity prey = game.spawn(AbyssoulsWildlifeModEntities.BELUGA_WHALE.get(), 100, 40, 100);
		game.run(() -> {
			seal.setNoAi(true);
			prey.setNoAi(true);
		});
		setTarget(seal, prey);
		game.tick(1);
		assertEquals("bite", data(seal, ElephantSealEntity.DATA_CurrentAction));
		assertEquals(20, data(seal, ElephantSealEntity.DATA_ActionTime));
		assertEquals(40 - seal.getAttributeValue(Attributes.ATTACK_DAMAGE), prey.getHealth(), 1e-3);
		setTarget(seal, null);
		hurt(seal, 10);
		float health = seal.getHealth();
		int air = seal.getAirSupply();
		// In 40 ticks it heals 2, at 1 per 20 ticks. Air falls, but by fewer than 40, so it loses
		// air more slowly than one unit per tick.
		game.tick(40);
		assertEquals(health + 2, seal.getHealth(), 1e-3);
		assertTrue(seal.getAirSupply() < air && seal.getAirSupply() > air - 40, "air " + seal.getAirSupply());
	}

	@Test
	void aGreatWhiteChargesATargetEightToTwentyBlocksAwayAndFlopsWhenStranded() {
		GreatWhiteEntity shark = spawnInWater(AbyssoulsWildlifeModEntities.GREAT_WHITE.get(), 100, 40, 100);
		// The prey is 12 blocks away, inside the 8 to 20 range. AI is off for both.
		BelugaWhaleEntity prey = game.spawn(AbyssoulsWildlifeModEntities.BELUGA_WHALE.get(), 112, 40, 100);
		game.run(() -> {
			shark.setNoAi(true);
			prey.setNoAi(true);
		});
		setTarget(shark, prey);
		// Up to 3000 ticks for the charge to be chosen.
		for (int i = 0; i < 3000 && !data(shark, GreatWhiteEntity.DATA_CurrentAction).equals("charge"); i++)
			game.tick(1);
		assertEquals("charge", data(shark, GreatWhiteEntity.DATA_CurrentAction));
		assertEquals(110, data(shark, GreatWhiteEntity.DATA_ActionTime));
		// The charge stores its start and target as block coordinates taken when it began.
		assertEquals(List.of(100, 40, 100, 112, 40, 100), List.of(data(shark, GreatWhiteEntity.DATA_selfx), data(shark, GreatWhiteEntity.DATA_selfy), data(shark, GreatWhiteEntity.DATA_selfz),
				data(shark, GreatWhiteEntity.DATA_targetx), data(shark, GreatWhiteEntity.DATA_targety), data(shark, GreatWhiteEntity.DATA_targetz)));
		// Starting a charge does no damage by itself.
		assertEquals(40, prey.getHealth(), 1e-6);
		GreatWhiteEntity stranded = game.spawn(AbyssoulsWildlifeModEntities.GREAT_WHITE.get(), 140, 80, 100);
		game.run(() -> stranded.setNoAi(true));
		double rise = 0;
		// Each tick the stranded shark is marked on ground again and its change in vertical speed
		// is measured. The loop stops when the flop timer reads 20.
		for (int i = 0; i < 500 && data(stranded, GreatWhiteEntity.DATA_ActionTime) != 20; i++) {
			game.run(() -> stranded.setOnGround(true));
			double before = stranded.getDeltaMovement().y;
			game.tick(1);
			rise = stranded.getDeltaMovement().y - before;
		}
		assertEquals(20, data(stranded, GreatWhiteEntity.DATA_ActionTime));
		// The accepted band is a launch of 0.5 to 0.8 shifted down by 0.1, so 0.4 to 0.7.
		assertTrue(rise >= 0.5 - 0.1 && rise <= 0.8 - 0.1, "flop " + rise);
	}
}
