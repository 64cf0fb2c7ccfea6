// Stand-in for Minecraft's LevelAccessor, with the members of the reader and writer interfaces this mod calls through it.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor {
	boolean isClientSide();

	MinecraftServer getServer();

	RandomSource getRandom();

	BlockState getBlockState(BlockPos pos);

	boolean setBlock(BlockPos pos, BlockState state, int flags);

	BlockEntity getBlockEntity(BlockPos pos);

	default FluidState getFluidState(BlockPos pos) {
		return getBlockState(pos).getFluidState();
	}

	default double getBlockFloorHeight(BlockPos pos) {
		BlockState state = getBlockState(pos);
		return state.isAir() || !state.getFluidState().isEmpty() ? 0.0 : 1.0;
	}

	<T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB area, Predicate<? super T> filter);

	List<? extends Player> players();

	boolean addFreshEntity(Entity entity);

	long dayTime();

	void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

	@SuppressWarnings("unchecked")
	default <T> Holder<T> holderOrThrow(ResourceKey<T> key) {
		return ((Registry<T>) BuiltInRegistries.REGISTRY.get(key.registry())).getHolderOrThrow(key);
	}
}
