/*
 * A waterloggable trap whose block entity holds bait and catch. Once placed it schedules itself a
 * block tick every game tick and runs FishTrapOnTickProcedure each time. Using it on the server
 * opens the trap's menu, and breaking it spills the stored items.
 */
package net.dalvotro.abyssoulswildlife.block;

import net.dalvotro.abyssoulswildlife.block.entity.FishTrapBlockEntity;
import net.dalvotro.abyssoulswildlife.procedures.FishTrapOnTickProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;

public class FishTrapBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

	public FishTrapBlock() {
		// noOcclusion keeps the trap from hiding the faces of the blocks next to it.
		super(Block.Properties.of().strength(1f).noOcclusion());
		this.registerDefaultState(this.stateDefinition.any().setValue(WATERLOGGED, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// FishTrapOnTickProcedure fishes only while the fluid at the trap is water, so a trap placed
		// in water keeps it.
		boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		return this.defaultBlockState().setValue(WATERLOGGED, flag);
	}

	@Override
	protected FluidState getFluidState(BlockState state) {
		// This is what makes the fluid check in FishTrapOnTickProcedure see water at a waterlogged
		// trap; otherwise the block reports its default fluid.
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	protected void onPlace(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.onPlace(blockstate, world, pos, oldState, moving);
		// First link of a self-renewing chain: tick schedules the next call, so the procedure runs
		// once per game tick while the trap exists.
		world.scheduleTick(pos, this, 1);
	}

	@Override
	protected void tick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.tick(blockstate, world, pos, random);
		FishTrapOnTickProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
		world.scheduleTick(pos, this, 1);
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		super.useWithoutItem(blockstate, world, pos, entity, hit);
		// Only a server player is sent the menu, and only if the block entity is still a
		// FishTrapBlockEntity. The position goes along so the client builds its menu for the same
		// trap.
		if (entity instanceof ServerPlayer player && world.getBlockEntity(pos) instanceof FishTrapBlockEntity blockEntity)
			player.openMenu(blockEntity, pos);
		// SUCCESS is returned on both sides, even when no menu opened, so the click is always
		// consumed.
		return InteractionResult.SUCCESS;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new FishTrapBlockEntity(pos, state);
	}

	@Override
	protected void onRemove(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Items drop only when the block is really replaced, not when just its state changes, such
		// as WATERLOGGED flipping. This must come before super.onRemove, which removes the block
		// entity.
		if (state.getBlock() != newState.getBlock() && world.getBlockEntity(pos) instanceof FishTrapBlockEntity blockEntity)
			Containers.dropContents(world, pos, blockEntity);
		super.onRemove(state, world, pos, newState, isMoving);
	}
}
