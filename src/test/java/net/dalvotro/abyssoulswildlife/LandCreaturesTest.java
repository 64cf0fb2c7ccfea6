/*
 * Drives the wildlife mod's creatures inside a running game through one shared GameTestHelper,
 * checking spawning, combat, taming, pet commands, water needs, breeding and client animations.
 * Each test lays a small stone floor, spawns entities from the mod's registered types and makes
 * server-side changes inside game.run or game.onServer. It then advances time with game.tick and
 * checks synced entity data, health, targets, effects, advancements or dropped items. Helpers
 * create extra server players, feed animals until tamed, read advancement progress, collect
 * dropped items and check which AI goal is running. tearDown clears all of this after every test.
 */
package net.dalvotro.abyssoulswildlife;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import com.mojang.authlib.GameProfile;

import net.dalvotro.abyssoulswildlife.entity.AfricanBuffaloEntity;
import net.dalvotro.abyssoulswildlife.entity.AfricanLionEntity;
import net.dalvotro.abyssoulswildlife.entity.AncientLeshenEntity;
import net.dalvotro.abyssoulswildlife.entity.AsiaticBlackBearEntity;
import net.dalvotro.abyssoulswildlife.entity.BaldEagleEntity;
import net.dalvotro.abyssoulswildlife.entity.BlackMambaEntity;
import net.dalvotro.abyssoulswildlife.entity.BrownBearEntity;
import net.dalvotro.abyssoulswildlife.entity.ColossalPolarBearEntity;
import net.dalvotro.abyssoulswildlife.entity.CondorEntity;
import net.dalvotro.abyssoulswildlife.entity.CrowEntity;
import net.dalvotro.abyssoulswildlife.entity.ElephantEntity;
import net.dalvotro.abyssoulswildlife.entity.GoldenEagleEntity;
import net.dalvotro.abyssoulswildlife.entity.GoldenTakinEntity;
import net.dalvotro.abyssoulswildlife.entity.HoneyBadgerEntity;
import net.dalvotro.abyssoulswildlife.entity.JaguarEntity;
import net.dalvotro.abyssoulswildlife.entity.ReindeerEntity;
import net.dalvotro.abyssoulswildlife.entity.RhinoEntity;
import net.dalvotro.abyssoulswildlife.entity.SaltwaterCrocodileEntity;
import net.dalvotro.abyssoulswildlife.entity.SiberianTigerEntity;
import net.dalvotro.abyssoulswildlife.entity.WildboarEntity;
import net.dalvotro.abyssoulswildlife.entity.ZebraEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModItems;
import net.dalvotro.abyssoulswildlife.entity.ai.AdvancedFindWater;
import net.dalvotro.abyssoulswildlife.entity.ai.LeaveWaterGoal;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.animal.PolarBear;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.AnimalTameEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class LandCreaturesTest {
	/**
	 * One helper per test instance, since JUnit makes a new instance for each test method unless
	 * told otherwise; every spawn, tick and world edit below goes through it.
	 */
	private final GameTestHelper game = new GameTestHelper();
	/**
	 * Every ServerPlayer made by newPlayer is added here so tearDown can discard it; the helper's
	 * own player is not in this list.
	 */
	private final List<Entity> players = new ArrayList<>();

	@AfterEach
	void tearDown() {
		// Dismounting and discarding happen in one server-side step before the level is cleared,
		// so the rhino and zebra rides do not leave the helper's player mounted when the next test
		// starts.
		game.run(() -> {
			game.player.stopRiding();
			players.forEach(Entity::discard);
		});
		game.clear();
	}

	/**
	 * Players get a random UUID, so the "Alex" made in each round of the taming loop is a distinct
	 * owner even though the display name repeats.
	 */
	private ServerPlayer newPlayer(String name) {
		ServerPlayer player = game.onServer(() -> {
			ServerPlayer p = new ServerPlayer(game.server, game.level, new GameProfile(UUID.randomUUID(), name));
			// Two blocks behind the spot where most tests spawn their creature at (0, 64, 0),
			// close enough for interactOn to reach it.
			p.teleportTo(0, 64, -2);
			game.level.addFreshEntity(p);
			return p;
		});
		// Recorded outside the server call, after the player exists in the level, so tearDown can
		// remove it.
		players.add(player);
		return player;
	}

	/** Feeds the animal from the player's hand until it is tamed, at most 60 tries; returns the tries. */
	private int feedUntilTamed(ServerPlayer player, TamableAnimal animal, ItemStack food) {
		int tries = 0;
		// Stops on taming, on the animal's death or removal (the tamed black mamba is removed), or
		// after 60 tries; the cancelled-tame test reads back that cap of 60 as its result.
		while (!animal.isTame() && animal.isAlive() && tries < 60) {
			tries++;
			game.run(() -> {
				// A fresh copy every try means the hand always starts from the full stack; with 5
				// beef the hand holds 4 after the taming try, which the taming test asserts.
				player.setItemInHand(InteractionHand.MAIN_HAND, food.copy());
				player.interactOn(animal, InteractionHand.MAIN_HAND);
			});
		}
		return tries;
	}

	private boolean advancementDone(ServerPlayer player, String id) {
		// The id is put under the mod namespace, so "king_of_sky" becomes
		// "abyssouls_wildlife:king_of_sky"; the player's progress on the server's loaded
		// advancement is read on the server thread.
		return game.onServer(() -> player.getAdvancements().getOrStartProgress(game.server.getAdvancements().get(ResourceLocation.parse("abyssouls_wildlife:" + id))).isDone());
	}

	private List<ItemEntity> itemsOf(Item item) {
		// Scans every entity in the level and keeps only live item entities holding the given
		// item, so items already picked up or removed are not counted.
		return game.level.getAllEntities().stream().filter(e -> e instanceof ItemEntity i && !i.isRemoved() && i.getItem().is(item)).map(e -> (ItemEntity) e).toList();
	}

	@Test
	void everyCreatureSpawnsFromItsRegisteredTypeWithItsAttributes() {
		// Pairs each registered type with the class its spawned entity must have; Map.ofEntries
		// rejects duplicate keys, and the size check below catches a type left out.
		Map<EntityType<?>, Class<?>> classes = Map.ofEntries(Map.entry(AbyssoulsWildlifeModEntities.AFRICAN_LION.get(), AfricanLionEntity.class), Map.entry(AbyssoulsWildlifeModEntities.ASIATIC_BLACK_BEAR.get(), AsiaticBlackBearEntity.class),
				Map.entry(AbyssoulsWildlifeModEntities.BROWN_BEAR.get(), BrownBearEntity.class), Map.entry(AbyssoulsWildlifeModEntities.BLACK_MAMBA.get(), BlackMambaEntity.class), Map.entry(AbyssoulsWildlifeModEntities.ELEPHANT.get(), ElephantEntity.class),
				Map.entry(AbyssoulsWildlifeModEntities.GOLDEN_TAKIN.get(), GoldenTakinEntity.class), Map.entry(AbyssoulsWildlifeModEntities.HONEY_BADGER.get(), HoneyBadgerEntity.class), Map.entry(AbyssoulsWildlifeModEntities.JAGUAR.get(), JaguarEntity.class),
				Map.entry(AbyssoulsWildlifeModEntities.REINDEER.get(), ReindeerEntity.class), Map.entry(AbyssoulsWildlifeModEntities.RHINO.get(), RhinoEntity.class), Map.entry(AbyssoulsWildlifeModEntities.SALTWATER_CROCODILE.get(), SaltwaterCrocodileEntity.class),
				Map.entry(AbyssoulsWildlifeModEntities.SIBERIAN_TIGER.get(), SiberianTigerEntity.class), Map.entry(AbyssoulsWildlifeModEntities.WILDBOAR.get(), WildboarEntity.class), Map.entry(AbyssoulsWildlifeModEntities.ZEBRA.get(), ZebraEntity.class),
				Map.entry(AbyssoulsWildlifeModEntities.BALD_EAGLE.get(), BaldEagleEntity.class), Map.entry(AbyssoulsWildlifeModEntities.GOLDEN_EAGLE.get(), GoldenEagleEntity.class), Map.entry(AbyssoulsWildlifeModEntities.CONDOR.get(), CondorEntity.class),
				Map.entry(AbyssoulsWildlifeModEntities.CROW.get(), CrowEntity.class), Map.entry(AbyssoulsWildlifeModEntities.COLOSSAL_POLAR_BEAR.get(), ColossalPolarBearEntity.class),
				Map.entry(AbyssoulsWildlifeModEntities.AFRICAN_BUFFALO.get(), AfricanBuffaloEntity.class));
		// The lion is absent because its maximum health depends on the sex rolled at spawn, 40 for
		// a male and 30 otherwise, as the spawn-procedure test checks.
		Map<Class<?>, Double> maxHealth = Map.ofEntries(Map.entry(AsiaticBlackBearEntity.class, 36.0), Map.entry(BrownBearEntity.class, 50.0), Map.entry(BlackMambaEntity.class, 12.0), Map.entry(ElephantEntity.class, 120.0), Map.entry(GoldenTakinEntity.class, 30.0),
				Map.entry(HoneyBadgerEntity.class, 16.0), Map.entry(JaguarEntity.class, 26.0), Map.entry(ReindeerEntity.class, 20.0), Map.entry(RhinoEntity.class, 80.0), Map.entry(SaltwaterCrocodileEntity.class, 60.0), Map.entry(SiberianTigerEntity.class, 45.0),
				Map.entry(WildboarEntity.class, 20.0), Map.entry(ZebraEntity.class, 30.0), Map.entry(BaldEagleEntity.class, 16.0), Map.entry(GoldenEagleEntity.class, 18.0), Map.entry(CondorEntity.class, 20.0),
				Map.entry(CrowEntity.class, 6.0), Map.entry(ColossalPolarBearEntity.class, 120.0), Map.entry(AfricanBuffaloEntity.class, 55.0));
		// Twenty creatures must be listed; the leshen is not among them.
		assertEquals(20, classes.size());
		for (Map.Entry<EntityType<?>, Class<?>> entry : classes.entrySet()) {
			// Spawned at the same spot each round; entities are not removed between rounds here,
			// so they pile up until tearDown.
			Entity entity = game.spawn(entry.getKey(), 0, 64, 0);
			assertInstanceOf(entry.getValue(), entity);
			LivingEntity living = (LivingEntity) entity;
			if (!(entity instanceof AfricanLionEntity))
				assertEquals(maxHealth.get(entry.getValue()), living.getMaxHealth(), 1e-6, entry.getKey().toString());
			// Current health must equal maximum health for every type, the lion included, so a
			// changed maximum at spawn must also refill health.
			assertEquals(living.getMaxHealth(), living.getHealth(), 1e-6, entry.getKey().toString());
			assertTrue(game.level.getAllEntities().contains(entity));
		}
	}

	/**
	 * Each creature whose OnTick procedure runs its melee attacks picks an action when a target is
	 * in reach, and that strike is what hurts the target.
	 */
	@Test
	void onTickProceduresStrikeATargetInReach() {
		game.fill(Blocks.STONE, -4, 63, -4, 4, 63, 4);
		// Creatures whose synced CurrentAction string shows what they are doing; the elephant,
		// reindeer, eagles other than the bald eagle, condor, crow and tiger are not listed.
		Map<EntityType<? extends Mob>, EntityDataAccessor<String>> actions = Map.ofEntries(Map.entry(AbyssoulsWildlifeModEntities.AFRICAN_LION.get(), AfricanLionEntity.DATA_CurrentAction),
				Map.entry(AbyssoulsWildlifeModEntities.ASIATIC_BLACK_BEAR.get(), AsiaticBlackBearEntity.DATA_CurrentAction), Map.entry(AbyssoulsWildlifeModEntities.BROWN_BEAR.get(), BrownBearEntity.DATA_CurrentAction),
				Map.entry(AbyssoulsWildlifeModEntities.BLACK_MAMBA.get(), BlackMambaEntity.DATA_CurrentAction),
				Map.entry(AbyssoulsWildlifeModEntities.GOLDEN_TAKIN.get(), GoldenTakinEntity.DATA_CurrentAction), Map.entry(AbyssoulsWildlifeModEntities.HONEY_BADGER.get(), HoneyBadgerEntity.DATA_CurrentAction),
				Map.entry(AbyssoulsWildlifeModEntities.JAGUAR.get(), JaguarEntity.DATA_CurrentAction), Map.entry(AbyssoulsWildlifeModEntities.RHINO.get(), RhinoEntity.DATA_CurrentAction),
				Map.entry(AbyssoulsWildlifeModEntities.SALTWATER_CROCODILE.get(), SaltwaterCrocodileEntity.DATA_CurrentAction), Map.entry(AbyssoulsWildlifeModEntities.WILDBOAR.get(), WildboarEntity.DATA_CurrentAction),
				Map.entry(AbyssoulsWildlifeModEntities.ZEBRA.get(), ZebraEntity.DATA_CurrentAction), Map.entry(AbyssoulsWildlifeModEntities.BALD_EAGLE.get(), BaldEagleEntity.DATA_CurrentAction),
				Map.entry(AbyssoulsWildlifeModEntities.COLOSSAL_POLAR_BEAR.get(), ColossalPolarBearEntity.DATA_CurrentAction), Map.entry(AbyssoulsWildlifeModEntities.AFRICAN_BUFFALO.get(), AfricanBuffaloEntity.DATA_CurrentAction));
		for (Map.Entry<EntityType<? extends Mob>, EntityDataAccessor<String>> entry : actions.entrySet()) {
			Mob mob = game.spawn(entry.getKey(), 0, 64, 0);
			// The zombie stands 1.5 blocks east, inside melee reach, so no walking is needed
			// before a strike.
			Zombie zombie = game.spawn(EntityType.ZOMBIE, 1.5, 64, 0);
			game.run(() -> mob.setTarget(zombie));
			String actionWhenHit = null;
			// Checks every tick for up to 60 ticks and captures the action at the first tick the
			// zombie has lost health, so the recorded action is the one under way when the blow
			// landed.
			for (int i = 0; i < 60 && actionWhenHit == null; i++) {
				game.tick(1);
				if (zombie.getHealth() < zombie.getMaxHealth())
					actionWhenHit = mob.getEntityData().get(entry.getValue());
			}
			// A null value means no hit within 60 ticks; "free" means the damage came while the
			// creature was idle and not from an attack action.
			assertTrue(actionWhenHit != null && !actionWhenHit.equals("free"), entry.getKey() + " struck while " + actionWhenHit);
			// Both are removed before the next creature spawns at the same spot, so it cannot pick
			// up the old zombie or be hurt by the old mob.
			game.run(() -> {
				mob.discard();
				zombie.discard();
			});
		}
	}

	@Test
	void anElephantWithATargetHurtsWhatStandsNearItForHalfItsAttack() {
		game.fill(Blocks.STONE, -4, 63, -4, 4, 63, 4);
		ElephantEntity elephant = game.spawn(AbyssoulsWildlifeModEntities.ELEPHANT.get(), 0, 64, 0);
		// The target and the bystander both stand 3 blocks from the elephant, on opposite sides,
		// so distance alone cannot explain any difference between them.
		Zombie target = game.spawn(EntityType.ZOMBIE, 3, 64, 0);
		Zombie bystander = game.spawn(EntityType.ZOMBIE, -3, 64, 0);
		game.run(() -> elephant.setTarget(target));
		game.tick(1);
		// After a single tick the bystander drops from 20 to 14, so having any target is enough
		// for the elephant to hurt everything nearby, not just the target.
		assertEquals(20 - 6, bystander.getHealth(), 1e-6);
		// The target takes the same 6, and may also take a 12-point tusk strike in that tick,
		// leaving 20 - 18 = 2.
		assertTrue(target.getHealth() == 20 - 6 || target.getHealth() == 20 - 6 - 12, "aura, or aura and tusk: " + target.getHealth());
	}

	@Test
	void anElephantLookingForFoodEatsTheLeavesAheadAndHeals() {
		game.fill(Blocks.STONE, -4, 63, -4, 4, 63, 4);
		// A single leaves block three blocks ahead along +Z and two above the elephant's feet.
		game.fill(Blocks.OAK_LEAVES, 0, 66, 3, 0, 66, 3);
		ElephantEntity elephant = game.spawn(AbyssoulsWildlifeModEntities.ELEPHANT.get(), 0.5, 64, 0.5);
		game.run(() -> {
			// No AI, so goals cannot move or turn the elephant; yaw 0 faces +Z, toward the leaves,
			// and the forced "findeat" action with 20 ticks left drives what follows.
			elephant.setNoAi(true);
			elephant.setYRot(0);
			elephant.setXRot(0);
			elephant.setHealth(30);
			elephant.getEntityData().set(ElephantEntity.DATA_CurrentAction, "findeat");
			elephant.getEntityData().set(ElephantEntity.DATA_ActionTime, 20);
		});
		// One tick must break the leaves to air, switch the action to "eat" and drop a leaves item
		// in the world.
		game.tick(1);
		assertTrue(game.level.getBlockState(new BlockPos(0, 66, 3)).isAir(), "the leaves are eaten");
		assertEquals("eat", elephant.getEntityData().get(ElephantEntity.DATA_CurrentAction));
		assertTrue(game.level.getAllEntities().stream().anyMatch(e -> e instanceof ItemEntity item && item.getItem().is(Items.OAK_LEAVES)));
		// Four more ticks take health from the 30 set above to 35.
		game.tick(4);
		assertEquals(35, elephant.getHealth(), 1e-6);
	}

	@Test
	void aWildLionsRoarStrengthensThePrideButNotItsPrey() {
		// A long floor from -16 to 16 along X so the lion, the lioness 8 blocks west and the prey
		// 14 blocks east all stand on stone.
		game.fill(Blocks.STONE, -16, 63, -4, 16, 63, 4);
		AfricanLionEntity lion = game.spawn(AbyssoulsWildlifeModEntities.AFRICAN_LION.get(), 0, 64, 0);
		AfricanLionEntity lioness = game.spawn(AbyssoulsWildlifeModEntities.AFRICAN_LION.get(), -8, 64, 0);
		Zombie prey = game.spawn(EntityType.ZOMBIE, 14, 64, 0);
		game.run(() -> {
			// Zero speed keeps all three at their spawn distances, so the prey stays beyond the
			// lion's leap reach for the whole wait.
			for (LivingEntity standing : List.of(lion, lioness, prey))
				standing.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0);
			lion.setTarget(prey);
		});
		// Out of leap reach (12 blocks), so only the roar roll (1 in 120 per tick) can start an action.
		for (int i = 0; i < 3000 && !lion.hasEffect(MobEffects.DAMAGE_BOOST); i++)
			game.tick(1);
		// The loop above stops at the first tick the lion has Strength, or after 3000 ticks; at 1
		// in 120 per tick, the chance of no roar by then is about (119/120)^3000, roughly e^-25.
		assertTrue(lion.hasEffect(MobEffects.DAMAGE_BOOST), "the lion roared");
		// The lioness, 8 blocks away, shares the boost; the prey, 14 blocks away and the lion's
		// target, must not get it.
		assertTrue(lioness.hasEffect(MobEffects.DAMAGE_BOOST));
		assertFalse(prey.hasEffect(MobEffects.DAMAGE_BOOST));
	}

	@Test
	void aFedBlackBearTurnsOnWhatThePlayerFights() {
		ServerPlayer alex = newPlayer("Alex");
		AsiaticBlackBearEntity fed = game.spawn(AbyssoulsWildlifeModEntities.ASIATIC_BLACK_BEAR.get(), 0, 64, 0);
		// The unfed bear stands 4 blocks away and serves as the control, showing that feeding and
		// not closeness makes a bear help.
		AsiaticBlackBearEntity unfed = game.spawn(AbyssoulsWildlifeModEntities.ASIATIC_BLACK_BEAR.get(), 0, 64, 4);
		Zombie zombie = game.spawn(EntityType.ZOMBIE, 6, 64, 2);
		game.run(() -> {
			// One porkchop from the player's hand is the feeding that starts the help timer.
			alex.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.PORKCHOP));
			alex.interactOn(fed, InteractionHand.MAIN_HAND);
		});
		game.tick(1);
		// The timer reads 3600 after one tick; feeding alone gives the bear no target.
		assertEquals(3600, fed.getEntityData().get(AsiaticBlackBearEntity.DATA_HelpPlayerTime));
		assertNull(fed.getTarget());
		// Hitting the zombie is what hands it to the fed bear as a target within one tick.
		game.run(() -> alex.attack(zombie));
		game.tick(1);
		assertSame(zombie, fed.getTarget());
		assertNull(unfed.getTarget());
		// With the zombie gone, Alex now hits the bear itself; the help timer does not stop the
		// bear from turning on its helper.
		game.run(() -> {
			zombie.discard();
			alex.attack(fed);
		});
		game.tick(2);
		assertSame(alex, fed.getTarget());
		// Removing Alex must clear the bear's target within 5 ticks, not shift it to something
		// else.
		game.run(alex::discard);
		game.tick(5);
		assertNull(fed.getTarget(), "having fought Alex, the bear does not turn on itself");
	}

	@Test
	void aBaldEagleCarriesOffSmallPreyAndClawsBigPrey() {
		// The helper's player is sent 40 blocks away so it does not affect the eagles.
		game.run(() -> game.player.teleportTo(0, 64, 40));
		game.fill(Blocks.STONE, -4, 63, -4, 4, 63, 4);
		BaldEagleEntity eagle = game.spawn(AbyssoulsWildlifeModEntities.BALD_EAGLE.get(), 0, 64, 0);
		// A fox is the small prey, 1.5 blocks away; clawing it must seat it on the eagle as a
		// passenger.
		Fox small = game.spawn(EntityType.FOX, 1.5, 64, 0);
		assertEquals("claw", strikeUntilClaw(eagle, small));
		assertSame(eagle, small.getVehicle());
		// A second eagle and a polar bear 3 blocks along Z keep the big-prey case apart from the
		// carried fox.
		BaldEagleEntity other = game.spawn(AbyssoulsWildlifeModEntities.BALD_EAGLE.get(), 0, 64, 3);
		PolarBear big = game.spawn(EntityType.POLAR_BEAR, 1.5, 64, 3);
		assertEquals("claw", strikeUntilClaw(other, big));
		// The polar bear is clawed but never carried; the strike shows only as lost health.
		assertNull(big.getVehicle());
		assertTrue(big.getHealth() < big.getMaxHealth());
	}

	/** Holds both still, so only the eagle's own attack roll decides; returns the eagle's action once it claws (at most 300 ticks). */
	private String strikeUntilClaw(BaldEagleEntity eagle, LivingEntity prey) {
		game.run(() -> {
			// Zero speed for both holds the distance fixed, so reaching "claw" depends only on the
			// eagle's attack roll.
			eagle.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0);
			prey.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0);
			eagle.setTarget(prey);
		});
		// Ends at the first tick showing "claw" or after 300 ticks; the action is returned either
		// way, so a failure shows the action it stopped on.
		for (int i = 0; i < 300 && !eagle.getEntityData().get(BaldEagleEntity.DATA_CurrentAction).equals("claw"); i++)
			game.tick(1);
		return eagle.getEntityData().get(BaldEagleEntity.DATA_CurrentAction);
	}

	@Test
	void aJaguarLetsGoOfCreepersAndOfItsOwnersOtherPets() {
		ServerPlayer alex = newPlayer("Alex");
		JaguarEntity jaguar = game.spawn(AbyssoulsWildlifeModEntities.JAGUAR.get(), 0, 64, 0);
		WildboarEntity boar = game.spawn(AbyssoulsWildlifeModEntities.WILDBOAR.get(), 1.5, 64, 0);
		// The creeper is 1.5 blocks away; after one tick the jaguar must have dropped it as a
		// target.
		Creeper creeper = game.spawn(EntityType.CREEPER, 0, 64, 1.5);
		game.run(() -> jaguar.setTarget(creeper));
		game.tick(1);
		assertNull(jaguar.getTarget());
		// Five beef per try; the jaguar now belongs to Alex.
		feedUntilTamed(alex, jaguar, new ItemStack(Items.BEEF, 5));
		game.run(() -> jaguar.setTarget(boar));
		game.tick(1);
		// A wild boar is still a valid target for Alex's jaguar.
		assertSame(boar, jaguar.getTarget(), "a stranger's boar stays a target");
		// Once the boar is Alex's too, one tick must clear the jaguar's target and leave the
		// boar's health exactly as recorded.
		feedUntilTamed(alex, boar, new ItemStack(Items.WHEAT, 5));
		float health = boar.getHealth();
		game.tick(1);
		assertNull(jaguar.getTarget());
		assertEquals(health, boar.getHealth(), 1e-6);
	}

	@Test
	void aHoneyBadgerShakesOffPoison() {
		HoneyBadgerEntity badger = game.spawn(AbyssoulsWildlifeModEntities.HONEY_BADGER.get(), 0, 64, 0);
		JaguarEntity jaguar = game.spawn(AbyssoulsWildlifeModEntities.JAGUAR.get(), 3, 64, 0);
		game.run(() -> {
			// Both animals get the same 200-tick poison; the jaguar keeps it after one tick, so
			// the badger's cure is specific to the badger and not the effect running out.
			badger.addEffect(new MobEffectInstance(MobEffects.POISON, 200, 0));
			jaguar.addEffect(new MobEffectInstance(MobEffects.POISON, 200, 0));
		});
		game.tick(1);
		assertFalse(badger.hasEffect(MobEffects.POISON));
		assertTrue(jaguar.hasEffect(MobEffects.POISON));
	}

	@Test
	void spawnProceduresRollTheLionsSexAndTheSkins() {
		Set<Integer> maleFlags = new HashSet<>(), jaguarSkins = new HashSet<>(), mambaSkins = new HashSet<>(), boarSkins = new HashSet<>(), boarBold = new HashSet<>();
		// Sixty rounds of fresh spawns; each value must turn up at least once, and the exact set
		// check also fails on any value outside the expected range.
		for (int i = 0; i < 60; i++) {
			AfricanLionEntity lion = game.spawn(AbyssoulsWildlifeModEntities.AFRICAN_LION.get(), 0, 64, 0);
			int male = lion.getEntityData().get(AfricanLionEntity.DATA_IsMale);
			maleFlags.add(male);
			// The sex flag decides maximum health: 1 gives 40, anything else 30, and health must
			// start full either way.
			assertEquals(male == 1 ? 40 : 30, lion.getMaxHealth(), 1e-6);
			assertEquals(lion.getMaxHealth(), lion.getHealth(), 1e-6);
			jaguarSkins.add(game.spawn(AbyssoulsWildlifeModEntities.JAGUAR.get(), 0, 64, 0).getEntityData().get(JaguarEntity.DATA_skintype));
			mambaSkins.add(game.spawn(AbyssoulsWildlifeModEntities.BLACK_MAMBA.get(), 0, 64, 0).getEntityData().get(BlackMambaEntity.DATA_skintype));
			WildboarEntity boar = game.spawn(AbyssoulsWildlifeModEntities.WILDBOAR.get(), 0, 64, 0);
			boarSkins.add(boar.getEntityData().get(WildboarEntity.DATA_skintype));
			boarBold.add(boar.getEntityData().get(WildboarEntity.DATA_isBold));
			// Clearing each round keeps the level from filling with 240 entities across the loop.
			game.clear();
		}
		assertEquals(Set.of(0, 1), maleFlags);
		assertEquals(Set.of(0, 1), jaguarSkins);
		assertEquals(Set.of(0, 1, 2), mambaSkins);
		assertEquals(Set.of(0, 1), boarSkins);
		assertEquals(Set.of(0, 1), boarBold);
	}

	@Test
	void feedingTamesTheAnimalAndNamesItForItsOwner() {
		// Each tamable type paired with its FollowState accessor, read before and after taming.
		Map<EntityType<? extends TamableAnimal>, EntityDataAccessor<String>> tamable = Map.ofEntries(Map.entry(AbyssoulsWildlifeModEntities.JAGUAR.get(), JaguarEntity.DATA_FollowState),
				Map.entry(AbyssoulsWildlifeModEntities.WILDBOAR.get(), WildboarEntity.DATA_FollowState), Map.entry(AbyssoulsWildlifeModEntities.SIBERIAN_TIGER.get(), SiberianTigerEntity.DATA_FollowState),
				Map.entry(AbyssoulsWildlifeModEntities.COLOSSAL_POLAR_BEAR.get(), ColossalPolarBearEntity.DATA_FollowState), Map.entry(AbyssoulsWildlifeModEntities.AFRICAN_LION.get(), AfricanLionEntity.DATA_FollowState),
				Map.entry(AbyssoulsWildlifeModEntities.SALTWATER_CROCODILE.get(), SaltwaterCrocodileEntity.DATA_FollowState), Map.entry(AbyssoulsWildlifeModEntities.ELEPHANT.get(), ElephantEntity.DATA_FollowState),
				Map.entry(AbyssoulsWildlifeModEntities.RHINO.get(), RhinoEntity.DATA_FollowState), Map.entry(AbyssoulsWildlifeModEntities.REINDEER.get(), ReindeerEntity.DATA_FollowState),
				Map.entry(AbyssoulsWildlifeModEntities.CONDOR.get(), CondorEntity.DATA_FollowState), Map.entry(AbyssoulsWildlifeModEntities.GOLDEN_EAGLE.get(), GoldenEagleEntity.DATA_FollowState),
				Map.entry(AbyssoulsWildlifeModEntities.BALD_EAGLE.get(), BaldEagleEntity.DATA_FollowState));
		for (Map.Entry<EntityType<? extends TamableAnimal>, EntityDataAccessor<String>> entry : tamable.entrySet()) {
			// A new Alex each round; tearDown at the end of the round discards it together with
			// that round's animal and drops.
			ServerPlayer alex = newPlayer("Alex");
			TamableAnimal animal = game.spawn(entry.getKey(), 0, 64, 0);
			// The type name is read before taming because taming gives the animal a custom name,
			// which would change the display name.
			String typeName = animal.getDisplayName().getString();
			// Elephants get oak leaves; any animal that accepts wheat gets wheat; the rest get
			// beef, five of each.
			ItemStack food = new ItemStack(animal instanceof ElephantEntity ? Items.OAK_LEAVES : animal.isFood(new ItemStack(Items.WHEAT)) ? Items.WHEAT : Items.BEEF, 5);
			assertEquals("free", animal.getEntityData().get(entry.getValue()));
			feedUntilTamed(alex, animal, food);
			assertTrue(animal.isTame(), entry.getKey().toString());
			assertSame(alex, animal.getOwner());
			// Four left from the five-item copy put in hand on the last try means taming used up
			// exactly one item.
			assertEquals(4, alex.getMainHandItem().getCount(), "one item eaten per try");
			// The new name is the owner's name, an apostrophe-s and the type name read earlier,
			// such as "Alex's " followed by the jaguar's type name.
			assertEquals("Alex's " + typeName, animal.getCustomName().getString());
			assertEquals("follow", animal.getEntityData().get(entry.getValue()));
			// Only the three big cats grant creepers_nightmare; the next two lines tie king_of_sky
			// to the golden eagle and even_as_a_herbivore to the elephant.
			boolean cat = animal instanceof JaguarEntity || animal instanceof AfricanLionEntity || animal instanceof SiberianTigerEntity;
			assertEquals(cat, advancementDone(alex, "creepers_nightmare"), entry.getKey().toString());
			assertEquals(animal instanceof GoldenEagleEntity, advancementDone(alex, "king_of_sky"), entry.getKey().toString());
			assertEquals(animal instanceof ElephantEntity, advancementDone(alex, "even_as_a_herbivore"), entry.getKey().toString());
			// Only a tamed condor leaves one clawseal item in the world; every other type must
			// leave none.
			assertEquals(animal instanceof CondorEntity ? 1 : 0, itemsOf(AbyssoulsWildlifeModItems.CONDORS_CLAWSEAL.get()).size(), entry.getKey().toString());
			// Reset between rounds so the next type's item count starts from an empty level.
			tearDown();
		}
	}

	@Test
	void tamingABlackMambaLeavesItsWhipInstead() {
		ServerPlayer alex = newPlayer("Alex");
		// Spawned at x = 3, so the whip's position below can be checked against it.
		BlackMambaEntity mamba = game.spawn(AbyssoulsWildlifeModEntities.BLACK_MAMBA.get(), 3, 64, 0);
		// A single chicken; the loop also stops once the mamba is removed.
		feedUntilTamed(alex, mamba, new ItemStack(Items.CHICKEN));
		assertTrue(mamba.isRemoved());
		List<ItemEntity> whips = itemsOf(AbyssoulsWildlifeModItems.BLACK_MAMBA_WHIP.get());
		assertEquals(1, whips.size());
		// The whip lies at x = 3.5, half a block from the mamba's spawn x.
		assertEquals(3.5, whips.get(0).getX(), 1e-6);
		// The removed mamba never got the owner's name.
		assertNull(mamba.getCustomName());
		assertTrue(advancementDone(alex, "black_mamba_adva"));
	}

	@Test
	void aCancelledTameEventLeavesTheAnimalWild() {
		// The listener cancels every AnimalTameEvent; HIGHEST priority and false for receiving
		// cancelled events register it ahead of other listeners.
		Consumer<AnimalTameEvent> refuse = event -> event.setCanceled(true);
		NeoForge.EVENT_BUS.addListener(EventPriority.HIGHEST, false, AnimalTameEvent.class, refuse);
		try {
			ServerPlayer alex = newPlayer("Alex");
			JaguarEntity jaguar = game.spawn(AbyssoulsWildlifeModEntities.JAGUAR.get(), 0, 64, 0);
			// All 60 tries are used up, so none of the tamings went through.
			assertEquals(60, feedUntilTamed(alex, jaguar, new ItemStack(Items.BEEF, 5)));
			assertFalse(jaguar.isTame());
			assertNull(jaguar.getCustomName());
			assertEquals("free", jaguar.getEntityData().get(JaguarEntity.DATA_FollowState));
			assertFalse(advancementDone(alex, "creepers_nightmare"));
		} finally {
			// Unregistered in finally so the listener is removed even when an assertion above
			// fails.
			NeoForge.EVENT_BUS.unregister(refuse);
		}
	}

	@Test
	void theOwnersClicksCycleFollowStayFreeAndAStrangersChangeNothing() {
		ServerPlayer alex = newPlayer("Alex");
		ServerPlayer stranger = newPlayer("Steve");
		JaguarEntity jaguar = game.spawn(AbyssoulsWildlifeModEntities.JAGUAR.get(), 0, 64, 0);
		feedUntilTamed(alex, jaguar, new ItemStack(Items.BEEF, 5));
		// An empty hand makes the clicks below commands, not more feeding.
		game.run(() -> alex.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY));
		// Read after taming, so this is the custom "Alex's ..." name that the messages begin with.
		String name = jaguar.getDisplayName().getString();
		List<String> states = new ArrayList<>(), messages = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			// Each owner click must report SUCCESS; the state and the player's last message are
			// recorded after each one.
			assertEquals(InteractionResult.SUCCESS, game.onServer(() -> alex.interactOn(jaguar, InteractionHand.MAIN_HAND)));
			states.add(jaguar.getEntityData().get(JaguarEntity.DATA_FollowState));
			messages.add(alex.getLastMessage().getString());
		}
		// Starting from "follow" after taming, three clicks go stay, free and back to follow.
		assertEquals(List.of("stay", "free", "follow"), states);
		// Each message is the pet's display name followed by the translated text for the new
		// state.
		assertEquals(List.of(name + Component.translatable("text.abyssouls_wildlife.stay").getString(), name + Component.translatable("text.abyssouls_wildlife.iswandering").getString(),
				name + Component.translatable("text.abyssouls_wildlife.isfollowing").getString()), messages);
		// Checks that the key resolves to real text and is not returned unchanged, which would
		// make the comparison above pass with bare keys.
		assertNotEquals("text.abyssouls_wildlife.stay", Component.translatable("text.abyssouls_wildlife.stay").getString(), "the lang file is read");
		// A stranger's click must not consume the action, change the state, send a message or
		// change the owner.
		InteractionResult strangerClick = game.onServer(() -> stranger.interactOn(jaguar, InteractionHand.MAIN_HAND));
		assertFalse(strangerClick.consumesAction());
		assertEquals("follow", jaguar.getEntityData().get(JaguarEntity.DATA_FollowState));
		assertNull(stranger.getLastMessage());
		assertSame(alex, jaguar.getOwner());
	}

	@Test
	void theOwnerRidesARhinoAndCyclesItsStateOnlyWhileSneaking() {
		ServerPlayer alex = newPlayer("Alex");
		RhinoEntity rhino = game.spawn(AbyssoulsWildlifeModEntities.RHINO.get(), 0, 64, 0);
		feedUntilTamed(alex, rhino, new ItemStack(Items.WHEAT, 5));
		game.run(() -> {
			// A plain click by the owner with an empty hand mounts the rhino and leaves its state
			// at "follow".
			alex.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
			alex.interactOn(rhino, InteractionHand.MAIN_HAND);
		});
		assertSame(rhino, alex.getVehicle());
		assertEquals("follow", rhino.getEntityData().get(RhinoEntity.DATA_FollowState));
		game.run(() -> {
			alex.stopRiding();
			// Sneaking while clicking changes the state from follow to stay and does not mount.
			alex.setShiftKeyDown(true);
			alex.interactOn(rhino, InteractionHand.MAIN_HAND);
		});
		assertNull(alex.getVehicle());
		assertEquals("stay", rhino.getEntityData().get(RhinoEntity.DATA_FollowState));
	}

	@Test
	void aStayingPetHoldsStillWhileAFollowingOneWalksToItsOwner() {
		game.fill(Blocks.STONE, -12, 63, -12, 12, 63, 12);
		ServerPlayer alex = newPlayer("Alex");
		JaguarEntity jaguar = game.spawn(AbyssoulsWildlifeModEntities.JAGUAR.get(), 0, 64, 0);
		feedUntilTamed(alex, jaguar, new ItemStack(Items.BEEF, 5));
		game.run(() -> {
			alex.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
			// One click turns the tamed jaguar from follow to stay; Alex is then moved about 14
			// blocks away diagonally.
			alex.interactOn(jaguar, InteractionHand.MAIN_HAND);
			alex.teleportTo(10, 64, 10);
		});
		assertEquals("stay", jaguar.getEntityData().get(JaguarEntity.DATA_FollowState));
		game.tick(40);
		// After 40 ticks the squared distance to (0.5, 64, 0.5) must be zero, so the staying
		// jaguar has not moved at all.
		assertEquals(0, jaguar.distanceToSqr(0.5, 64, 0.5), 1e-6, "stays where it was told to");
		game.run(() -> {
			// Two clicks go stay, free and follow.
			alex.interactOn(jaguar, InteractionHand.MAIN_HAND);
			alex.interactOn(jaguar, InteractionHand.MAIN_HAND);
		});
		assertEquals("follow", jaguar.getEntityData().get(JaguarEntity.DATA_FollowState));
		double closest = jaguar.distanceToSqr(alex);
		// Keeps the closest squared distance reached over 60 ticks, since a following pet may
		// overshoot or circle its owner.
		for (int i = 0; i < 60; i++) {
			game.tick(1);
			closest = Math.min(closest, jaguar.distanceToSqr(alex));
		}
		// A squared distance of 16 means within 4 blocks.
		assertTrue(closest < 16, "walks to its owner, came within " + Math.sqrt(closest));
	}

	@Test
	void petsWhoseOwnerHasLeftKeepTickingAndSpareBystanders() {
		game.fill(Blocks.STONE, -12, 63, -12, 12, 63, 12);
		ServerPlayer alex = newPlayer("Alex");
		ServerPlayer bob = newPlayer("Bob");
		JaguarEntity bobsJaguar = game.spawn(AbyssoulsWildlifeModEntities.JAGUAR.get(), 1, 64, -2);
		feedUntilTamed(bob, bobsJaguar, new ItemStack(Items.BEEF, 5));
		// The fox at (1, 64, 2) stands about 2.2 blocks from the elephant, closer than the 3-block
		// bystander the wild elephant hurt earlier.
		Fox bystander = game.spawn(EntityType.FOX, 1, 64, 2);
		ElephantEntity elephant = game.spawn(AbyssoulsWildlifeModEntities.ELEPHANT.get(), 0, 64, 0);
		feedUntilTamed(alex, elephant, new ItemStack(Items.OAK_LEAVES, 5));
		RhinoEntity rhino = game.spawn(AbyssoulsWildlifeModEntities.RHINO.get(), 2, 64, 0);
		feedUntilTamed(alex, rhino, new ItemStack(Items.WHEAT, 5));
		// Three more of Alex's pets far off at (-8, 64, 8) have no target and must keep ticking
		// once their owner is gone.
		for (EntityType<? extends TamableAnimal> type : List.of(AbyssoulsWildlifeModEntities.BALD_EAGLE.get(), AbyssoulsWildlifeModEntities.COLOSSAL_POLAR_BEAR.get(),
				AbyssoulsWildlifeModEntities.SALTWATER_CROCODILE.get()))
			feedUntilTamed(alex, game.spawn(type, -8, 64, 8), new ItemStack(Items.BEEF, 5));
		// Targets are set and Alex removed in the same server step, so the next tick runs every
		// pet with an absent owner.
		game.run(() -> {
			elephant.setTarget(bobsJaguar);
			rhino.setTarget(bobsJaguar);
			alex.discard();
		});
		game.tick(1);
		// The fox must stay at full health, while Bob's jaguar, the chosen target, must have been
		// hurt.
		assertEquals(bystander.getMaxHealth(), bystander.getHealth(), 1e-6, "a mob with no target is no threat to an absent owner");
		assertTrue(bobsJaguar.getHealth() < bobsJaguar.getMaxHealth());
	}

	@Test
	void aThirstyBuffaloWalksToTheNearestWater() {
		game.fill(Blocks.STONE, -4, 63, -4, 12, 63, 4);
		// One water block 8 blocks east along X, on the same floor, is the only water around.
		game.fill(Blocks.WATER, 8, 64, 0, 8, 64, 0);
		AfricanBuffaloEntity buffalo = game.spawn(AbyssoulsWildlifeModEntities.AFRICAN_BUFFALO.get(), 0, 64, 0);
		// With no AI the buffalo cannot wander or look for water while its counter runs.
		game.run(() -> buffalo.setNoAi(true));
		game.tick(280);
		// After 280 ticks the counter reads 300 - 280 = 20, so it keeps running even with AI off.
		assertEquals(300 - 280, buffalo.getEntityData().get(AfricanBuffaloEntity.DATA_inwaterTime));
		game.run(() -> {
			buffalo.setNoAi(false);
			// AI is turned back on and the buffalo is put at its block centre before the thirst
			// goal is checked.
			buffalo.setPos(0.5, 64, 0.5);
		});
		game.tick(1);
		// One tick later the counter has not run out, so AdvancedFindWater must not be running
		// yet.
		assertFalse(runs(buffalo, AdvancedFindWater.class), "not thirsty yet");
		int ticks = 0;
		// Up to 200 ticks to reach the water; the buffalo must end on the water block itself at
		// (8, 64, 0).
		while (!buffalo.isInWater() && ticks++ < 200)
			game.tick(1);
		assertTrue(buffalo.isInWater(), "walked to the water");
		assertEquals(new BlockPos(8, 64, 0), buffalo.blockPosition());
	}

	@Test
	void aBathingBuffaloHealsAndLeavesTheWaterForDryGround() {
		game.fill(Blocks.STONE, -14, 63, -14, 14, 63, 14);
		// A 23 by 23 pool from -11 to 11 on both axes, so the nearest dry floor is the ring where
		// the larger of |x| and |z| is 12.
		game.fill(Blocks.WATER, -11, 64, -11, 11, 64, 11);
		AfricanBuffaloEntity buffalo = game.spawn(AbyssoulsWildlifeModEntities.AFRICAN_BUFFALO.get(), 0, 64, 0);
		game.run(() -> {
			buffalo.setHealth(30);
			// Health 30 and an in-water counter of 960, just short of the point where the buffalo
			// leaves.
			buffalo.getEntityData().set(AfricanBuffaloEntity.DATA_inwaterTime, 960);
		});
		game.tick(20);
		assertTrue(buffalo.isInWater());
		// Twenty ticks in water raise health from 30 to 31.
		assertEquals(31, buffalo.getHealth(), 1e-6, "heals 1 per 20 ticks in water");
		assertFalse(runs(buffalo, LeaveWaterGoal.class), "still bathing");
		int ticks = 0;
		// Waits up to 40 more ticks for LeaveWaterGoal to start.
		while (!runs(buffalo, LeaveWaterGoal.class) && ticks++ < 40)
			game.tick(1);
		// Starting from 960, the counter must reach at least 1000 within the 20 + up to 40 ticks
		// spent bathing so far.
		assertTrue(buffalo.getEntityData().get(AfricanBuffaloEntity.DATA_inwaterTime) >= 1000);
		ticks = 0;
		// Up to 100 ticks to walk out of the pool; it must stand on solid ground on the nearest
		// dry ring.
		while (buffalo.isInWater() && ticks++ < 100)
			game.tick(1);
		assertFalse(buffalo.isInWater());
		assertTrue(game.level.getBlockState(buffalo.blockPosition().below()).isSolid());
		assertEquals(12, Math.max(Math.abs(buffalo.blockPosition().getX()), Math.abs(buffalo.blockPosition().getZ())), "the nearest dry block: " + buffalo.blockPosition());
	}

	private static boolean runs(Mob mob, Class<?> goal) {
		// Looks through the mob's goal selector for a wrapped goal that is running and is an
		// instance of the given class; this only reads the mob, so it needs no server call.
		return mob.goalSelector.getAvailableGoals().stream().anyMatch(g -> g.isRunning() && goal.isInstance(g.getGoal()));
	}

	@Test
	void theLeshenTurnsOnWhoeverHurtItLast() {
		game.fill(Blocks.STONE, -6, 63, -6, 6, 63, 6);
		AncientLeshenEntity leshen = game.spawn(AbyssoulsWildlifeModEntities.ANCIENT_LESHEN.get(), 0, 64, 0);
		Zombie first = game.spawn(EntityType.ZOMBIE, 3, 64, 0);
		Zombie second = game.spawn(EntityType.ZOMBIE, -3, 64, 0);
		game.tick(1);
		// One point of mob-attack damage from the first zombie; the leshen must target that zombie
		// within two ticks.
		game.run(() -> leshen.hurt(new DamageSource(game.level.holderOrThrow(DamageTypes.MOB_ATTACK), first), 1));
		game.tick(2);
		assertSame(first, leshen.getTarget());
		// A hit from the other zombie must switch the target to it, so the most recent attacker
		// always wins.
		game.run(() -> leshen.hurt(new DamageSource(game.level.holderOrThrow(DamageTypes.MOB_ATTACK), second), 1));
		game.tick(2);
		assertSame(second, leshen.getTarget());
	}

	@Test
	void twoFedBuffaloesBreedABaby() {
		game.fill(Blocks.STONE, -4, 63, -4, 4, 63, 4);
		AfricanBuffaloEntity cow = game.spawn(AbyssoulsWildlifeModEntities.AFRICAN_BUFFALO.get(), 0, 64, 0);
		AfricanBuffaloEntity bull = game.spawn(AbyssoulsWildlifeModEntities.AFRICAN_BUFFALO.get(), 2, 64, 0);
		game.run(() -> {
			for (AfricanBuffaloEntity parent : List.of(cow, bull)) {
				// Each parent gets its own single wheat from the helper's player; an empty hand
				// afterwards shows both were eaten.
				game.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.WHEAT));
				game.player.interactOn(parent, InteractionHand.MAIN_HAND);
			}
		});
		assertTrue(game.player.getMainHandItem().isEmpty());
		List<AfricanBuffaloEntity> babies = List.of();
		// Up to 200 ticks to find a baby buffalo within 8 blocks of the cow's box.
		for (int i = 0; i < 200 && babies.isEmpty(); i++) {
			game.tick(1);
			babies = game.level.getEntitiesOfClass(AfricanBuffaloEntity.class, cow.getBoundingBox().inflate(8), AfricanBuffaloEntity::isBaby);
		}
		assertEquals(1, babies.size());
		// A negative age marks the baby, whose maximum health is still 55, the same as an adult's.
		assertTrue(babies.get(0).getAge() < 0);
		assertEquals(55, babies.get(0).getMaxHealth(), 1e-6);
		// Positive ages on both parents mean both are in their breeding cooldown.
		assertTrue(cow.getAge() > 0 && bull.getAge() > 0);
	}

	@Test
	void aZebraBucksItsRiderOffThenDashes() {
		game.fill(Blocks.STONE, -4, 63, -4, 4, 63, 4);
		ZebraEntity zebra = game.spawn(AbyssoulsWildlifeModEntities.ZEBRA.get(), 0, 64, 0);
		// One tick before mounting, so the zebra has ticked once before anyone rides it.
		game.tick(1);
		game.run(() -> {
			game.player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
			// An empty hand makes the click a mount, which must put the player on the zebra.
			game.player.interactOn(zebra, InteractionHand.MAIN_HAND);
		});
		assertSame(zebra, game.player.getVehicle());
		int ticks = 0;
		// Counts the ticks until the rider is thrown, giving up after 300.
		while (game.player.getVehicle() == zebra && ticks++ < 300)
			game.tick(1);
		// The throw must come between 40 and 245 ticks after mounting; one tick later the zebra
		// must be in its "dash" action.
		assertTrue(ticks >= 40 && ticks <= 245, "thrown after " + ticks + " ticks");
		game.tick(1);
		assertEquals("dash", zebra.getEntityData().get(ZebraEntity.DATA_CurrentAction));
	}

	@Test
	void theClientTickStartsAnimationsFromTheAnimProcedures() {
		// Uses the client's game instance and level, so the entities exist only on the client and
		// run their client tick.
		Minecraft minecraft = Minecraft.getInstance();
		HoneyBadgerEntity badger = AbyssoulsWildlifeModEntities.HONEY_BADGER.get().create(minecraft.level);
		ElephantEntity elephant = AbyssoulsWildlifeModEntities.ELEPHANT.get().create(minecraft.level);
		try {
			// A "bite" action with 16 ticks left, plus the baby flag, should start the badger's
			// first two animation states; an IsAsian flag of 1 should start the elephant's
			// seventh.
			badger.getEntityData().set(HoneyBadgerEntity.DATA_CurrentAction, "bite");
			badger.getEntityData().set(HoneyBadgerEntity.DATA_ActionTime, 16);
			badger.setBaby(true);
			elephant.getEntityData().set(ElephantEntity.DATA_IsAsian, 1);
			minecraft.level.addFreshEntity(badger);
			minecraft.level.addFreshEntity(elephant);
			minecraft.tick();
			assertTrue(badger.animationState1.isStarted(), "bite");
			assertTrue(badger.animationState2.isStarted(), "baby");
			assertTrue(elephant.animationState7.isStarted(), "asian");
			// With no stomp action and an adult elephant, the fifth and third animation states
			// must stay stopped.
			assertFalse(elephant.animationState5.isStarted(), "no stomp");
			assertFalse(elephant.animationState3.isStarted(), "adult");
			// Setting the action time to 0 ends the bite, and the next client tick must stop its
			// animation.
			badger.getEntityData().set(HoneyBadgerEntity.DATA_ActionTime, 0);
			minecraft.tick();
			assertFalse(badger.animationState1.isStarted(), "bite over");
		} finally {
			// Discarded in finally so the client-side entities do not stay in the client level
			// after a failed assertion.
			badger.discard();
			elephant.discard();
		}
	}
}
