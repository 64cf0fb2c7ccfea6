// Stand-in for Minecraft's HolderLookup: the registries handed to saving and loading (named only).
package net.minecraft.core;

public interface HolderLookup<T> {
	interface Provider {
	}
}
