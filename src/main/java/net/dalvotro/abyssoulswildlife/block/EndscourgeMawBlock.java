/*
 * A hard block that hands itself to EndscourgeMawOnTickProcedure on every game tick, passing its
 * current state so the procedure can read and change SUMMONTIME.
 */
package net.dalvotro.abyssoulswildlife.block;

import net.dalvotro.abyssoulswildlife.procedures.EndscourgeMawOnTickProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class EndscourgeMawBlock extends Block {
	// Counted down by EndscourgeMawOnTickProcedure; the pliosaurus comes when it runs out.
	public static final IntegerProperty SUMMONTIME = IntegerProperty.create("summontime", 0, 100);

	public EndscourgeMawBlock() {
		// Hardness 50 and blast resistance 1200. SUMMONTIME is already in the state definition
		// here because createBlockStateDefinition runs inside the Block constructor.
		super(Block.Properties.of().strength(50f, 1200f));
		this.registerDefaultState(this.stateDefinition.any().setValue(SUMMONTIME, 0));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(SUMMONTIME);
	}

	@Override
	protected void onPlace(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.onPlace(blockstate, world, pos, oldState, moving);
		// Starts the tick chain one tick after placing; tick then reschedules itself, so the
		// procedure runs every tick for as long as the block stays.
		world.scheduleTick(pos, this, 1);
	}

	@Override
	protected void tick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.tick(blockstate, world, pos, random);
		EndscourgeMawOnTickProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), blockstate);
		world.scheduleTick(pos, this, 1);
	}
}
