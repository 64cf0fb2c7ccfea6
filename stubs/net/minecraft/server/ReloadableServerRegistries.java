// Stand-in for Minecraft's ReloadableServerRegistries: the loot tables of data/<ns>/loot_table/; a table that is not there yields nothing.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.storage.loot.LootTable;

public class ReloadableServerRegistries {
	public static class Holder {
		private final Map<ResourceKey<LootTable>, LootTable> lootTables = new HashMap<>();

		public LootTable getLootTable(ResourceKey<LootTable> key) {
			// A table is loaded on first request, not at data reload as in the game.
			return lootTables.computeIfAbsent(key, k -> {
				JsonElement json = ResourceManager.read("data", k.location(), "loot_table");
				return json == null ? LootTable.EMPTY : LootTable.fromJson(json.getAsJsonObject());
			});
		}
	}
}
