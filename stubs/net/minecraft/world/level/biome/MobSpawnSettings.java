// Stand-in for Minecraft's MobSpawnSettings: the weighted spawn entries of a biome by category.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class MobSpawnSettings {
	public static final MobSpawnSettings EMPTY = new MobSpawnSettings(new EnumMap<>(MobCategory.class));
	private final Map<MobCategory, List<SpawnerData>> spawners;

	public MobSpawnSettings(Map<MobCategory, List<SpawnerData>> spawners) {
		this.spawners = spawners;
	}

	public List<SpawnerData> getMobs(MobCategory category) {
		return spawners.getOrDefault(category, List.of());
	}

	public static class SpawnerData {
		public final EntityType<?> type;
		public final int minCount;
		public final int maxCount;
		private final int weight;

		public SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {
			// Minecraft swaps a type of the MISC category for the pig here; this stub stores any
			// type as given.
			this.type = type;
			this.weight = weight;
			this.minCount = minCount;
			this.maxCount = maxCount;
		}

		public int getWeight() {
			return weight;
		}
	}

	public static class Builder {
		protected final Map<MobCategory, List<SpawnerData>> spawners = new EnumMap<>(MobCategory.class);

		public Builder() {
		}

		public Builder(MobSpawnSettings from) {
			from.spawners.forEach((category, list) -> spawners.put(category, new ArrayList<>(list)));
		}

		public Builder addSpawn(MobCategory category, SpawnerData data) {
			getSpawnerList(category).add(data);
			return this;
		}

		protected List<SpawnerData> getSpawnerList(MobCategory category) {
			return spawners.computeIfAbsent(category, c -> new ArrayList<>());
		}

		public MobSpawnSettings build() {
			Map<MobCategory, List<SpawnerData>> copy = new EnumMap<>(MobCategory.class);
			spawners.forEach((category, list) -> copy.put(category, List.copyOf(list)));
			return new MobSpawnSettings(copy);
		}
	}
}
