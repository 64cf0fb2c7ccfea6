// Stand-in for Minecraft's ItemTags: only the members this mod uses.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
	public static final TagKey<Item> LEAVES = create(ResourceLocation.withDefaultNamespace("leaves"));
	public static final TagKey<Item> FISHES = create(ResourceLocation.withDefaultNamespace("fishes"));

	public static TagKey<Item> create(ResourceLocation location) {
		return TagKey.create(Registries.ITEM, location);
	}
}
