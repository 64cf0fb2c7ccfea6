// Stand-in for Minecraft's MutableComponent: text with appended siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.locale.Language;

public class MutableComponent implements Component {
	private final String literal;
	private final String key;
	private final List<Component> siblings = new ArrayList<>();

	MutableComponent(String literal, String key) {
		this.literal = literal;
		this.key = key;
	}

	public MutableComponent append(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public MutableComponent append(String text) {
		return append(Component.literal(text));
	}

	@Override
	public String getString() {
		StringBuilder text = new StringBuilder(literal != null ? literal : Language.getInstance().getOrDefault(key));
		siblings.forEach(s -> text.append(s.getString()));
		return text.toString();
	}

	@Override
	public String toString() {
		// Gives the resolved text, whereas the game's toString shows the structure, such as the
		// key.
		return getString();
	}
}
