// Stand-in for Minecraft's ReloadableServerRegistries: the loot tables; a table that is not there yields nothing.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public class ReloadableServerRegistries {
	public static class Holder {
		private final Map<ResourceKey<LootTable>, LootTable> lootTables = new HashMap<>();

		public LootTable getLootTable(ResourceKey<LootTable> key) {
			return lootTables.getOrDefault(key, LootTable.EMPTY);
		}
	}
}
