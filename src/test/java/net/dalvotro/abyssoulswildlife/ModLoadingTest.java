/*
 * Loads the mod into a server with ModLoader.load and checks two things. First, every entry
 * declared by each of the mod's deferred registers is the same object the built-in registry
 * returns for that id. Second, the HP percentage attribute scales the player's maximum health and
 * climbs back over ticks. JUnit makes a new instance per test, so each test loads its own server.
 */
package net.dalvotro.abyssoulswildlife;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModAttributes;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModBlockEntities;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModBlocks;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModItems;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMenus;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMobEffects;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModParticleTypes;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModPotions;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModSounds;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModTabs;
import net.dalvotro.abyssoulswildlife.init.OtherEntities;
import net.dalvotro.abyssoulswildlife.world.ModBiomeModifiers;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import org.junit.jupiter.api.Test;

class ModLoadingTest {
	private final MinecraftServer server = ModLoader.load();

	@Test
	void everyRegisteredEntryResolvesById() {
		for (DeferredRegister<?> register : List.of(AbyssoulsWildlifeModSounds.REGISTRY, AbyssoulsWildlifeModParticleTypes.REGISTRY, AbyssoulsWildlifeModAttributes.REGISTRY, AbyssoulsWildlifeModBlocks.REGISTRY,
				AbyssoulsWildlifeModBlockEntities.REGISTRY, AbyssoulsWildlifeModItems.REGISTRY, AbyssoulsWildlifeModEntities.REGISTRY, OtherEntities.ENTITY_TYPE, AbyssoulsWildlifeModTabs.REGISTRY,
				AbyssoulsWildlifeModMobEffects.REGISTRY, AbyssoulsWildlifeModPotions.REGISTRY, AbyssoulsWildlifeModMenus.REGISTRY, ModBiomeModifiers.REG)) {
			// Finds the live registry by the register's key. assertSame then requires the very
			// instance registered under each id, with the id as the failure message.
			Registry<?> registry = BuiltInRegistries.REGISTRY.get(register.getRegistryKey().location());
			for (DeferredHolder<?, ?> holder : register.getEntries())
				assertSame(holder.get(), registry.get(holder.getId()), holder.getId().toString());
		}
	}

	@Test
	void hpPercentageScalesMaxHealthAndRecovers() {
		Player player = server.overworld().players().get(0);
		// Set on the server thread through executeBlocking. After 20 ticks the value is 50.2, a
		// recovery of 0.01 per tick. Max health is the player's 20 scaled by 50.2 percent, which
		// is 10.04.
		server.executeBlocking(() -> player.getAttribute(AbyssoulsWildlifeModAttributes.HP_PERCENTAGE).setBaseValue(50));
		for (int i = 0; i < 20; i++)
			server.tickServer(() -> true);
		assertEquals(50.2, player.getAttribute(AbyssoulsWildlifeModAttributes.HP_PERCENTAGE).getBaseValue(), 1e-9);
		assertEquals(20 * 0.502, player.getMaxHealth(), 1e-4);
	}
}
