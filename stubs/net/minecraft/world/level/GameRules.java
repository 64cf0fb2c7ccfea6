// Stand-in for Minecraft's GameRules: only the boolean rules this mod reads, with the game's defaults.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
	public static final Key<BooleanValue> RULE_MOBGRIEFING = new Key<>("mobGriefing", true);
	private final Map<Key<?>, Boolean> values = new HashMap<>();

	public boolean getBoolean(Key<BooleanValue> key) {
		return values.getOrDefault(key, key.defaultValue);
	}

	/**
	 * Minecraft has no such method and sets a rule through its value object instead.
	 */
	public void setBoolean(Key<BooleanValue> key, boolean value) {
		values.put(key, value);
	}

	public static final class Key<T extends Value<T>> {
		private final String id;
		private final boolean defaultValue;

		Key(String id, boolean defaultValue) {
			this.id = id;
			this.defaultValue = defaultValue;
		}

		@Override
		public String toString() {
			return id;
		}
	}

	public abstract static class Value<T extends Value<T>> {
	}

	public static class BooleanValue extends Value<BooleanValue> {
	}
}
