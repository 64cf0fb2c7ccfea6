// Stand-in for Minecraft's BlockItem: the item form of a block.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Item.Properties properties) {
		super(properties);
		this.block = block;
		BY_BLOCK.put(block, this);
	}

	/** Places the block where the use points (BlockPlaceContext) in the state the block gives for placement, using up one item unless the player builds freely. */
	@Override
	public InteractionResult useOn(UseOnContext context) {
		BlockPlaceContext placeContext = new BlockPlaceContext(context);
		BlockState state = block.getStateForPlacement(placeContext);
		if (state == null)
			return InteractionResult.FAIL;
		Level level = context.getLevel();
		// Unlike the game, nothing checks that the spot can take the block, no sound plays and
		// setPlacedBy is not called.
		level.setBlock(placeContext.getClickedPos(), state, 11);
		if (context.getPlayer() == null || !context.getPlayer().getAbilities().instabuild)
			context.getItemInHand().shrink(1);
		return InteractionResult.sidedSuccess(level.isClientSide());
	}

	public Block getBlock() {
		return block;
	}
}
