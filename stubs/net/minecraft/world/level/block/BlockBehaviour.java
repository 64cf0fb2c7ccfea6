// Stand-in for Minecraft's BlockBehaviour: what a block does when placed, removed, ticked or used, and the fluid it holds; its states call these (BlockStateBase).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
	}

	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
		if (state.hasBlockEntity() && !state.is(newState.getBlock()))
			level.removeBlockEntity(pos);
	}

	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
	}

	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
		return InteractionResult.PASS;
	}

	/** Water blocks hold water; other blocks none unless they say so. */
	protected FluidState getFluidState(BlockState state) {
		// Vanilla's base method always gives the empty fluid, and water's own liquid block class
		// overrides it; here the base method itself gives water for the water block.
		return (state.is(Blocks.WATER) ? Fluids.WATER : Fluids.EMPTY).defaultFluidState();
	}

	public abstract static class BlockStateBase {
		public abstract Block getBlock();

		protected abstract BlockState asState();

		public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
			getBlock().onPlace(asState(), level, pos, oldState, movedByPiston);
		}

		public void onRemove(Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
			getBlock().onRemove(asState(), level, pos, newState, movedByPiston);
		}

		public void tick(ServerLevel level, BlockPos pos, RandomSource random) {
			getBlock().tick(asState(), level, pos, random);
		}

		public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) {
			return getBlock().useWithoutItem(asState(), level, hitResult.getBlockPos(), player, hitResult);
		}

		public FluidState getFluidState() {
			return getBlock().getFluidState(asState());
		}

		public boolean hasBlockEntity() {
			return getBlock() instanceof EntityBlock;
		}
	}
}
