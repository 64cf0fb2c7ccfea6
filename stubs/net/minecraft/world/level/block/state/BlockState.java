// Stand-in for Minecraft's BlockState: a block in place; water blocks hold water.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BlockBehaviour;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState extends BlockBehaviour.BlockStateBase {
	private final Block block;
	private Map<Property<?>, Comparable<?>> values = Map.of();

	public BlockState(Block block) {
		this.block = block;
	}

	public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
		this.block = block;
		this.values = Map.copyOf(values);
	}

	@Override
	public Block getBlock() {
		return block;
	}

	@Override
	protected BlockState asState() {
		return this;
	}

	public boolean hasProperty(Property<?> property) {
		return values.containsKey(property);
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T getValue(Property<T> property) {
		if (!values.containsKey(property))
			throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
		return (T) values.get(property);
	}

	/** A state of the same block with the property at the value, which must be one of its possible values. */
	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
		if (!values.containsKey(property))
			throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
		if (!property.getPossibleValues().contains(value))
			throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
		Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
		changed.put(property, value);
		// This makes a new instance on each call, unlike vanilla's fixed table of shared states,
		// so compare states with equals rather than ==.
		return new BlockState(block, changed);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof BlockState other && other.block == block && other.values.equals(values);
	}

	@Override
	public int hashCode() {
		return block.hashCode() * 31 + values.hashCode();
	}

	public boolean is(Block other) {
		return block == other;
	}

	public boolean is(TagKey<Block> tag) {
		return BuiltInRegistries.BLOCK.isInTag(tag, block);
	}

	/** Any entity may break any block (the dragon and wither exceptions concern vanilla mobs only). */
	public boolean canEntityDestroy(LevelAccessor level, BlockPos pos, Entity entity) {
		return true;
	}

	public boolean isAir() {
		return block == Blocks.AIR;
	}

	public boolean isSolid() {
		// Only air and water count as not solid here; vanilla decides from the block's shape and
		// properties.
		return !isAir() && block != Blocks.WATER;
	}

	@Override
	public FluidState getFluidState() {
		return super.getFluidState();
	}

	@Override
	public String toString() {
		return values.isEmpty() ? block.toString() : block + values.toString();
	}
}
