// Stand-in for Minecraft's Component: literal or translated text; translations come from the loaded lang file.
package net.minecraft.network.chat;

public interface Component {
	static MutableComponent empty() {
		return literal("");
	}

	static MutableComponent literal(String text) {
		return new MutableComponent(text, null);
	}

	static MutableComponent translatable(String key) {
		return new MutableComponent(null, key);
	}

	String getString();
}
