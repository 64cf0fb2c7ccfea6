// Stand-in for Minecraft's TagLoader: binds each registry's tags from the data/<ns>/tags/<registry>/ files, plus the few vanilla tags this mod names, given here as plain lists.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public final class TagLoader {
	private static final Map<String, Map<String, List<String>>> VANILLA = Map.of(
			"worldgen/biome", Map.of("minecraft:polar_bears_spawn_on_alternate_blocks", List.of("minecraft:frozen_ocean", "minecraft:deep_frozen_ocean")),
			"block", Map.of("minecraft:leaves", List.of("minecraft:oak_leaves")),
			"item", Map.of("minecraft:fishes", List.of("minecraft:cod", "minecraft:cooked_cod", "minecraft:salmon", "minecraft:cooked_salmon", "minecraft:pufferfish", "minecraft:tropical_fish"), "minecraft:leaves", List.of("minecraft:oak_leaves")));

	private TagLoader() {
	}

	public static <T> void loadTags(Registry<T> registry) {
		String folder = registry.key().location().getPath();
		Map<ResourceLocation, List<String>> raw = new HashMap<>();
		VANILLA.getOrDefault(folder, Map.of()).forEach((id, values) -> raw.put(ResourceLocation.parse(id), values));
		ResourceManager.list("data", "tags/" + folder).forEach((id, json) -> {
			List<String> values = raw.computeIfAbsent(id, k -> new java.util.ArrayList<>());
			// Plain strings and objects' id values are both added, and the file's replace flag is
			// never read, whereas Minecraft clears earlier entries when replace is true.
			for (JsonElement value : json.getAsJsonObject().getAsJsonArray("values"))
				values.add(value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString());
		});
		for (ResourceLocation tag : raw.keySet())
			for (ResourceLocation entry : resolve(tag, raw, new LinkedHashSet<>()))
				registry.getHolder(entry).ifPresent(holder -> registry.bindTag(TagKey.create(registry.key(), tag), holder));
	}

	private static Set<ResourceLocation> resolve(ResourceLocation tag, Map<ResourceLocation, List<String>> raw, Set<ResourceLocation> into) {
		for (String value : raw.getOrDefault(tag, List.of())) {
			if (value.startsWith("#"))
				resolve(ResourceLocation.parse(value.substring(1)), raw, into);
			else
				into.add(ResourceLocation.parse(value));
		}
		return into;
	}
}
