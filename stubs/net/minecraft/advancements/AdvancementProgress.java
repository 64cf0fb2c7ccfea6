// Stand-in for Minecraft's AdvancementProgress: which criteria of an advancement a player still lacks.
package net.minecraft.advancements;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AdvancementProgress {
	private final Set<String> remaining;

	public AdvancementProgress(Advancement advancement) {
		remaining = new LinkedHashSet<>(advancement.criteria());
	}

	public boolean grantProgress(String criterion) {
		return remaining.remove(criterion);
	}

	public Iterable<String> getRemainingCriteria() {
		return List.copyOf(remaining);
	}

	public boolean isDone() {
		// Needs every criterion here, while Minecraft's checks requirement groups, where one
		// criterion per group suffices.
		return remaining.isEmpty();
	}
}
