// Stand-in for Minecraft's Blocks: only the vanilla blocks the mod and the stand-in host need.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Blocks {
	public static final Block AIR = register("air");
	public static final Block OAK_LEAVES = register("oak_leaves");
	public static final Block STONE = register("stone");
	public static final Block WATER = register("water");

	private static Block register(String name) {
		// Every block here is a plain Block, not vanilla's leaves or liquid subclass.
		Block block = new Block(Block.Properties.of());
		BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), block);
		return block;
	}
}
