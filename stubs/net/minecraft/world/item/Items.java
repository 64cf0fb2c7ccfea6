// Stand-in for Minecraft's Items: only the vanilla items the stand-in host needs.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

public class Items {
	public static final Item AIR = register("air", new Item(new Item.Properties()));
	/**
	 * These are plain items here, while in the game the buckets are bucket items.
	 */
	public static final Item BUCKET = register("bucket", new Item(new Item.Properties().stacksTo(16)));
	public static final Item WATER_BUCKET = register("water_bucket", new Item(new Item.Properties().stacksTo(1)));
	public static final Item WHEAT = register("wheat", new Item(new Item.Properties()));
	public static final Item OAK_LEAVES = register("oak_leaves", new BlockItem(Blocks.OAK_LEAVES, new Item.Properties()));
	public static final Item SHIELD = register("shield", new Item(new Item.Properties()));
	/**
	 * No food components are set, so unlike the game these raw foods cannot be eaten.
	 */
	public static final Item BEEF = register("beef", new Item(new Item.Properties()));
	public static final Item PORKCHOP = register("porkchop", new Item(new Item.Properties()));
	public static final Item MUTTON = register("mutton", new Item(new Item.Properties()));
	public static final Item CHICKEN = register("chicken", new Item(new Item.Properties()));
	public static final Item RABBIT = register("rabbit", new Item(new Item.Properties()));
	public static final Item ARROW = register("arrow", new Item(new Item.Properties()));
	public static final Item COD = register("cod", new Item(new Item.Properties()));
	public static final Item SALMON = register("salmon", new Item(new Item.Properties()));

	private static Item register(String name, Item item) {
		BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item);
		return item;
	}
}
