// Stand-in for Minecraft's overworld biomes: each vanilla biome the mod's spawn tags can name, with no spawns of its own.
package net.minecraft.world.level.biome;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Biomes {
	public static final List<String> OVERWORLD = List.of("plains", "sunflower_plains", "snowy_plains", "ice_spikes", "desert", "swamp", "mangrove_swamp", "forest", "flower_forest", "birch_forest", "dark_forest",
			"old_growth_birch_forest", "old_growth_pine_taiga", "old_growth_spruce_taiga", "taiga", "snowy_taiga", "savanna", "savanna_plateau", "windswept_hills", "windswept_gravelly_hills", "windswept_forest",
			"windswept_savanna", "jungle", "sparse_jungle", "bamboo_jungle", "badlands", "eroded_badlands", "wooded_badlands", "meadow", "cherry_grove", "grove", "snowy_slopes", "frozen_peaks", "jagged_peaks",
			"stony_peaks", "river", "frozen_river", "beach", "snowy_beach", "stony_shore", "warm_ocean", "lukewarm_ocean", "deep_lukewarm_ocean", "ocean", "deep_ocean", "cold_ocean", "deep_cold_ocean",
			"frozen_ocean", "deep_frozen_ocean", "mushroom_fields", "dripstone_caves", "lush_caves", "deep_dark");

	static {
		// Every biome gets no spawns, while Minecraft's overworld biomes carry their own mob spawn
		// lists.
		for (String name : OVERWORLD)
			BuiltInRegistries.BIOME.register(ResourceLocation.withDefaultNamespace(name), new Biome(MobSpawnSettings.EMPTY));
	}

	private Biomes() {
	}
}
