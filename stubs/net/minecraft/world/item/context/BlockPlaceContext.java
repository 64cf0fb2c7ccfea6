// Stand-in for Minecraft's BlockPlaceContext: placing a block from a use on a block face; the block goes into the clicked block if that is air or water, else beside it.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext extends UseOnContext {
	public BlockPlaceContext(UseOnContext context) {
		super(context.getPlayer(), context.getHand(), new BlockHitResult(null, context.getClickedFace(), context.getClickedPos(), false));
	}

	@Override
	public BlockPos getClickedPos() {
		BlockPos clicked = super.getClickedPos();
		BlockState state = getLevel().getBlockState(clicked);
		// Only air or water is replaced here; Minecraft asks the state's canBeReplaced, so short
		// grass counts too.
		return state.isAir() || state.is(Blocks.WATER) ? clicked : clicked.relative(getClickedFace());
	}
}
