// Stand-in for Minecraft's LevelAccessor, with the members of the reader and writer interfaces this mod calls through it.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor {
	boolean isClientSide();

	MinecraftServer getServer();

	RandomSource getRandom();

	BlockState getBlockState(BlockPos pos);

	boolean setBlock(BlockPos pos, BlockState state, int flags);

	/** Ticks the block at the position after delay game ticks (a Level keeps the schedule). */
	default void scheduleTick(BlockPos pos, Block block, int delay) {
	}

	BlockEntity getBlockEntity(BlockPos pos);

	default FluidState getFluidState(BlockPos pos) {
		return getBlockState(pos).getFluidState();
	}

	/**
	 * Any solid state gives 1 here; Minecraft takes the top of the collision shape, so a bottom
	 * slab gives 0.5.
	 */
	default double getBlockFloorHeight(BlockPos pos) {
		BlockState state = getBlockState(pos);
		return state.isAir() || !state.getFluidState().isEmpty() ? 0.0 : 1.0;
	}

	LevelData getLevelData();

	boolean destroyBlock(BlockPos pos, boolean dropBlock);

	<T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB area, Predicate<? super T> filter);

	List<? extends Player> players();

	boolean addFreshEntity(Entity entity);

	long dayTime();

	void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

	/** Particles are not rendered: this one is dropped. */
	default void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
	}

	/** Collision is not rebuilt: a box is free when every block it touches is air or fluid. */
	default boolean noCollision(Entity entity, AABB box) {
		for (int x = (int) Math.floor(box.minX); x < Math.ceil(box.maxX); x++)
			for (int y = (int) Math.floor(box.minY); y < Math.ceil(box.maxY); y++)
				for (int z = (int) Math.floor(box.minZ); z < Math.ceil(box.maxZ); z++) {
					BlockState state = getBlockState(new BlockPos(x, y, z));
					if (!state.isAir() && state.getFluidState().isEmpty())
						return false;
				}
		return true;
	}

	@SuppressWarnings("unchecked")
	default <T> Holder<T> holderOrThrow(ResourceKey<T> key) {
		return ((Registry<T>) BuiltInRegistries.REGISTRY.get(key.registry())).getHolderOrThrow(key);
	}
}
