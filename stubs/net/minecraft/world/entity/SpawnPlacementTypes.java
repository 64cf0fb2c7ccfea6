// Stand-in for Minecraft's SpawnPlacementTypes: in water, or on a solid block with room above.
package net.minecraft.world.entity;

public interface SpawnPlacementTypes {
	SpawnPlacementType IN_WATER = (level, pos, type) -> level.getFluidState(pos).isWater() && !level.getBlockState(pos.above()).getFluidState().isEmpty();
	SpawnPlacementType ON_GROUND = (level, pos, type) -> {
		var below = level.getBlockState(pos.below());
		// Needs air where Minecraft accepts any harmless block without collision.
		return !below.isAir() && below.getFluidState().isEmpty() && level.getBlockState(pos).isAir() && level.getBlockState(pos.above()).isAir();
	};
}
