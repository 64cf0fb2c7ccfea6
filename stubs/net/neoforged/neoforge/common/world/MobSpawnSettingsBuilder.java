// Stand-in for NeoForge's MobSpawnSettingsBuilder: spawn lists that biome modifiers can change in place.
package net.neoforged.neoforge.common.world;

import java.util.List;

import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.MobSpawnSettings;

public class MobSpawnSettingsBuilder extends MobSpawnSettings.Builder {
	public MobSpawnSettingsBuilder(MobSpawnSettings original) {
		super(original);
	}

	public List<MobSpawnSettings.SpawnerData> getSpawner(MobCategory category) {
		return getSpawnerList(category);
	}
}
