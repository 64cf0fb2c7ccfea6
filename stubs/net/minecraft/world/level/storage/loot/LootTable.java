// Stand-in for Minecraft's LootTable: pools rolled a number of times, each roll picking an item or empty entry by weight, with an optional set_count.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class LootTable {
	public static final LootTable EMPTY = new LootTable(List.of());
	private final List<Pool> pools;

	private LootTable(List<Pool> pools) {
		this.pools = pools;
	}

	public static LootTable fromJson(JsonObject json) {
		List<Pool> pools = new ArrayList<>();
		if (json.has("pools"))
			for (JsonElement pool : json.getAsJsonArray("pools")) {
				List<Entry> entries = new ArrayList<>();
				for (JsonElement e : pool.getAsJsonObject().getAsJsonArray("entries")) {
					JsonObject entry = e.getAsJsonObject();
					int[] count = {1, 1};
					if (entry.has("functions"))
						for (JsonElement f : entry.getAsJsonArray("functions"))
							if (f.getAsJsonObject().get("function").getAsString().endsWith("set_count"))
								count = range(f.getAsJsonObject().get("count"));
					// Only item entries give items; tag, table and other entry types roll as
					// empty, and conditions and every function but set_count are ignored.
					String item = entry.get("type").getAsString().endsWith("item") ? entry.get("name").getAsString() : null;
					entries.add(new Entry(item, entry.has("weight") ? entry.get("weight").getAsInt() : 1, count));
				}
				pools.add(new Pool(range(pool.getAsJsonObject().get("rolls")), entries));
			}
		return new LootTable(pools);
	}

	private static int[] range(JsonElement value) {
		if (value.isJsonPrimitive())
			return new int[] {value.getAsInt(), value.getAsInt()};
		JsonObject o = value.getAsJsonObject();
		// Reads only the min and max of a uniform range; vanilla also has binomial and other
		// number providers.
		return new int[] {o.get("min").getAsInt(), o.get("max").getAsInt()};
	}

	private static int roll(RandomSource random, int[] range) {
		return range[0] + random.nextInt(range[1] - range[0] + 1);
	}

	public ObjectArrayList<ItemStack> getRandomItems(LootParams params) {
		RandomSource random = params.getLevel().getRandom();
		ObjectArrayList<ItemStack> rolled = new ObjectArrayList<>();
		for (Pool pool : pools) {
			int total = pool.entries.stream().mapToInt(Entry::weight).sum();
			for (int i = roll(random, pool.rolls); i > 0 && total > 0; i--) {
				int pick = random.nextInt(total);
				for (Entry entry : pool.entries) {
					pick -= entry.weight;
					if (pick < 0) {
						if (entry.item != null)
							rolled.add(new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(entry.item)), roll(random, entry.count)));
						break;
					}
				}
			}
		}
		return rolled;
	}

	private record Pool(int[] rolls, List<Entry> entries) {
	}

	private record Entry(String item, int weight, int[] count) {
	}
}
