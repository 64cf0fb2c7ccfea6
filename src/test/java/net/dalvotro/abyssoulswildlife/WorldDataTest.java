/*
 * Checks the mod's effects in a live game: savanna creature spawns, a spawn weight of zero set in
 * the config file, stat bonuses re-applied from a player's stored data, creepers fleeing big cats,
 * and lang text. Each test acts through the shared GameTestHelper, by filling blocks, spawning,
 * ticking or running code on the server, and then asserts on the level or the registries. Tests
 * that write a config file must restore the default config afterwards, and tearDown resets the
 * level, because every test shares one helper.
 */
package net.dalvotro.abyssoulswildlife;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WorldDataTest {
	private final GameTestHelper game = new GameTestHelper();

	@AfterEach
	void tearDown() {
		// Clearing the helper and putting the biome back to plains keeps entities and a savanna
		// biome from leaking into the next test.
		game.clear();
		game.run(() -> game.level.setBiome(biome("plains")));
	}

	private static Holder<Biome> biome(String name) {
		return BuiltInRegistries.BIOME.getHolderOrThrow(ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace(name)));
	}

	private static List<MobSpawnSettings.SpawnerData> creatures(String biome) {
		return biome(biome).value().getMobSettings().getMobs(MobCategory.CREATURE);
	}

	@Test
	void savannaSpawnsItsAnimalsWhereThePlacementAllows() {
		assertTrue(creatures("savanna").stream().anyMatch(d -> d.type == AbyssoulsWildlifeModEntities.ZEBRA.get()));
		assertTrue(creatures("plains").isEmpty());
		game.run(() -> game.level.setBiome(biome("savanna")));
		// A stone floor at y 63 gives the placement rules solid ground. The 40 ticks that follow
		// give the spawner time to act before the check.
		game.fill(Blocks.STONE, 30, 63, 30, 40, 63, 40);
		game.tick(40);
		assertTrue(game.level.getAllEntities().stream().anyMatch(e -> creatures("savanna").stream().anyMatch(d -> d.type == e.getType())));
	}

	@Test
	void aZeroWeightInTheConfigFileRemovesTheSpawn(@TempDir Path dir) throws Exception {
		Files.writeString(dir.resolve("abyssouls_wildlife-common.toml"), "[SpawnControls]\nzebra_spawn_weight = 0.0\n");
		// The config file is read only from this directory, so configs must be reloaded and the
		// server restarted before the biome lists show weight 0.0. The zebra should be gone while
		// the elephant stays.
		System.setProperty("neoforge.configDir", dir.toString());
		try {
			ModLoader.loadConfigs();
			ModLoader.startServer();
			assertFalse(creatures("savanna").stream().anyMatch(d -> d.type == AbyssoulsWildlifeModEntities.ZEBRA.get()));
			assertTrue(creatures("savanna").stream().anyMatch(d -> d.type == AbyssoulsWildlifeModEntities.ELEPHANT.get()));
		} finally {
			// The finally block clears the property and reloads from the default directory, so
			// later tests see the default spawn weights even if an assertion fails.
			System.clearProperty("neoforge.configDir");
			ModLoader.loadConfigs();
			ModLoader.startServer();
		}
	}

	@Test
	void storedStatBonusesAreReappliedWhenAPlayerJoins() {
		MinecraftServer server = game.server;
		ServerPlayer joining = game.onServer(() -> {
			ServerPlayer p = new ServerPlayer(server, game.level, new GameProfile(UUID.randomUUID(), "Joiner"));
			p.getPersistentData().putDouble("abyssouls_wildlife:voidtooth_amount", 3);
			p.getPersistentData().putDouble("abyssouls_wildlife:endscourgeessence_amount", 1);
			game.level.addFreshEntity(p);
			return p;
		});
		// A stored voidtooth amount of 3 is expected to add 6 attack damage on join, 2 per unit,
		// on top of the base of 1. An endscourge essence amount of 1 is expected to add 10 max
		// health to the base of 20.
		assertEquals(1 + 6, joining.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-9);
		assertEquals(20 + 10, joining.getMaxHealth(), 1e-4);
		game.run(joining::discard);
	}

	@Test
	void creepersFleeBigCatsUnlessTheConfigTurnsItOff(@TempDir Path dir) throws Exception {
		game.fill(Blocks.STONE, -20, 63, -20, 20, 63, 20);
		Creeper creeper = game.spawn(EntityType.CREEPER, 0, 64, 10);
		game.spawn(AbyssoulsWildlifeModEntities.SIBERIAN_TIGER.get(), 4, 64, 10);
		// Putting the creeper back at x 0 leaves the tiger exactly 4 blocks to its east.
		game.run(() -> creeper.setPos(0, 64, 10));
		// The loop ticks at most 20 times and stops as soon as the creeper has a path. A flee path
		// then points to x below 0, away from the tiger.
		for (int i = 0; i < 20 && creeper.getNavigation().isDone(); i++)
			game.tick(1);
		assertTrue(creeper.getNavigation().getTargetPos().x < 0, "runs away from the tiger");
		Files.writeString(dir.resolve("abyssouls_wildlife-common.toml"), "[Misc]\ncreeper_avoid_felines = false\n");
		System.setProperty("neoforge.configDir", dir.toString());
		try {
			ModLoader.loadConfigs();
			// Only a creeper spawned after the reload is checked. This implies the avoid goal is
			// decided when the creeper is created, not on each tick.
			Creeper calm = game.spawn(EntityType.CREEPER, 0, 64, 12);
			assertFalse(calm.goalSelector.getAvailableGoals().stream().anyMatch(g -> g.getGoal() instanceof AvoidEntityGoal));
		} finally {
			System.clearProperty("neoforge.configDir");
			ModLoader.loadConfigs();
		}
	}

	@Test
	void translatedKeysReadTheirLangText() {
		assertEquals("Orca", Component.translatable("entity.abyssouls_wildlife.orca").getString());
		// The result must equal "Orca is following", so the isfollowing lang text has to begin
		// with its own space.
		assertEquals("Orca is following", Component.literal("Orca").append(Component.translatable("text.abyssouls_wildlife.isfollowing")).getString());
	}
}
