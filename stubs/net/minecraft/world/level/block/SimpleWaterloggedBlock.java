// Stand-in for Minecraft's SimpleWaterloggedBlock: a block that can stand in water (its state says so through WATERLOGGED).
package net.minecraft.world.level.block;

/**
 * Empty here, without vanilla's default methods for filling and draining water.
 */
public interface SimpleWaterloggedBlock {
}
