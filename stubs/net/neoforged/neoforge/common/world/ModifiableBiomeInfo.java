// Stand-in for NeoForge's ModifiableBiomeInfo: a biome's original spawn settings and those the biome modifiers built.
package net.neoforged.neoforge.common.world;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;

public class ModifiableBiomeInfo {
	private final BiomeInfo original;
	private BiomeInfo modified;

	public ModifiableBiomeInfo(BiomeInfo original) {
		this.original = original;
	}

	public BiomeInfo get() {
		return modified != null ? modified : original;
	}

	public BiomeInfo getOriginalBiomeInfo() {
		return original;
	}

	/** Runs every modifier over the original info, phase by phase, and keeps the result. */
	public void applyBiomeModifiers(Holder<Biome> biome, List<BiomeModifier> modifiers) {
		BiomeInfo.Builder builder = new BiomeInfo.Builder(original);
		for (BiomeModifier.Phase phase : BiomeModifier.Phase.values())
			for (BiomeModifier modifier : modifiers)
				modifier.modify(biome, phase, builder);
		modified = builder.build();
	}

	/**
	 * Carries only spawn settings, unlike NeoForge's, which also holds climate, effects and
	 * generation settings.
	 */
	public record BiomeInfo(MobSpawnSettings mobSpawnSettings) {
		public static class Builder {
			private final MobSpawnSettingsBuilder mobSpawnSettings;

			public Builder(BiomeInfo original) {
				mobSpawnSettings = new MobSpawnSettingsBuilder(original.mobSpawnSettings());
			}

			public MobSpawnSettingsBuilder getMobSpawnSettings() {
				return mobSpawnSettings;
			}

			public BiomeInfo build() {
				return new BiomeInfo(mobSpawnSettings.build());
			}
		}
	}
}
