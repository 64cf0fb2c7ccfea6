// Stand-in for Minecraft's Registry: only the members this mod uses.
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Registry<T> extends Iterable<T> {
	ResourceKey<? extends Registry<T>> key();

	T get(ResourceLocation id);

	ResourceLocation getKey(T value);

	boolean containsKey(ResourceLocation id);

	Set<ResourceLocation> keySet();

	Optional<Holder.Reference<T>> getHolder(ResourceLocation id);

	Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key);

	Holder<T> wrapAsHolder(T value);

	Holder.Reference<T> register(ResourceLocation id, T value);

	boolean isInTag(TagKey<T> tag, T value);

	void bindTag(TagKey<T> tag, Holder.Reference<T> holder);

	int size();
}
