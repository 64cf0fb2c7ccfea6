/*
 * The egg hatches once: placing it schedules a single block tick HATCH_TIME later, and that tick
 * swaps the egg for a baby saltwater crocodile and plays the baby sound.
 */
package net.dalvotro.abyssoulswildlife.block;

import net.dalvotro.abyssoulswildlife.block.entity.SaltwaterCrocodileEggBlockEntity;
import net.dalvotro.abyssoulswildlife.entity.SaltwaterCrocodileEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class SaltwaterCrocodileEggBlock extends Block implements EntityBlock {
	// Ticks from placing the egg to hatching.
	private static final int HATCH_TIME = 6000;

	public SaltwaterCrocodileEggBlock() {
		super(Block.Properties.of().strength(0.5f).noOcclusion());
	}

	@Override
	protected void onPlace(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.onPlace(blockstate, world, pos, oldState, moving);
		// 6000 ticks is five minutes at the normal 20 ticks per second. tick does not reschedule,
		// so this is the egg's only tick.
		world.scheduleTick(pos, this, HATCH_TIME);
	}

	@Override
	protected void tick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.tick(blockstate, world, pos, random);
		// The egg hatches into a baby saltwater crocodile in its place.
		world.removeBlock(pos, false);
		SaltwaterCrocodileEntity baby = AbyssoulsWildlifeModEntities.SALTWATER_CROCODILE.get().spawn(world, pos, MobSpawnType.BREEDING);
		// spawn can return null, in which case setBaby is skipped while the egg is already gone.
		if (baby != null)
			baby.setBaby(true);
		// Played with no source player so every nearby player hears it, and played even if spawn
		// returned null.
		world.playSound(null, pos, AbyssoulsWildlifeModSounds.CROCODILE_BABY.get(), SoundSource.NEUTRAL, 1, 1);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new SaltwaterCrocodileEggBlockEntity(pos, state);
	}
}
