// Stand-in for Minecraft's Bootstrap: loads the vanilla content into the built-in registries.
package net.minecraft.server;

import java.util.List;

public class Bootstrap {
	private static boolean isBootstrapped;

	public static synchronized void bootStrap() {
		if (isBootstrapped)
			return;
		isBootstrapped = true;
		// Only forces these classes to initialize; the game's bootstrap also freezes and checks
		// the built-in registries.
		for (String name : List.of("net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items", "net.minecraft.world.entity.ai.attributes.Attributes", "net.neoforged.neoforge.common.NeoForgeMod",
				"net.minecraft.world.entity.EntityType", "net.minecraft.core.particles.ParticleTypes", "net.minecraft.world.damagesource.DamageTypes", "net.minecraft.world.level.biome.Biomes", "net.neoforged.neoforge.registries.NeoForgeRegistries")) {
			try {
				Class.forName(name);
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
