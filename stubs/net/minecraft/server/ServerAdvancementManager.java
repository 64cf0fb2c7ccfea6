// Stand-in for Minecraft's ServerAdvancementManager: the advancements of data/<ns>/advancement/ on the class path.
package net.minecraft.server;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class ServerAdvancementManager {
	private final Map<ResourceLocation, AdvancementHolder> advancements = new HashMap<>();

	public ServerAdvancementManager() {
		// Keeps only the criterion names; parents, rewards and requirements in the files are
		// ignored.
		ResourceManager.list("data", "advancement").forEach((id, json) -> advancements.put(id, new AdvancementHolder(id, new Advancement(new LinkedHashSet<>(json.getAsJsonObject().getAsJsonObject("criteria").keySet())))));
	}

	public AdvancementHolder get(ResourceLocation id) {
		return advancements.get(id);
	}
}
