// Stand-in for Minecraft's Biome: only its mob spawn settings, as the biome modifiers leave them.
package net.minecraft.world.level.biome;

import net.neoforged.neoforge.common.world.ModifiableBiomeInfo;

public final class Biome {
	private final ModifiableBiomeInfo modifiableBiomeInfo;

	public Biome(MobSpawnSettings mobSettings) {
		this.modifiableBiomeInfo = new ModifiableBiomeInfo(new ModifiableBiomeInfo.BiomeInfo(mobSettings));
	}

	public MobSpawnSettings getMobSettings() {
		return modifiableBiomeInfo.get().mobSpawnSettings();
	}

	public ModifiableBiomeInfo modifiableBiomeInfo() {
		return modifiableBiomeInfo;
	}
}
