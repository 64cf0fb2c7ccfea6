// Stand-in for NeoForge's BlockCapability: the providers registered for a capability, asked in turn for a position.
package net.neoforged.neoforge.capabilities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class BlockCapability<T, C> {
	private final List<IBlockCapabilityProvider<T, C>> providers = new ArrayList<>();

	/**
	 * Takes no arguments here, whereas NeoForge's create needs a name plus the type and context
	 * classes.
	 */
	public static <T, C> BlockCapability<T, C> create() {
		return new BlockCapability<>();
	}

	public void addProvider(IBlockCapabilityProvider<T, C> provider) {
		providers.add(provider);
	}

	public T getCapability(Level level, BlockPos pos, BlockState state, BlockEntity blockEntity, C context) {
		for (IBlockCapabilityProvider<T, C> provider : providers) {
			T capability = provider.getCapability(level, pos, state, blockEntity, context);
			if (capability != null)
				return capability;
		}
		return null;
	}
}
