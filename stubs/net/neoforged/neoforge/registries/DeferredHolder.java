// Stand-in for NeoForge's DeferredHolder: bound to its entry when the host posts registration; get() before that throws.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
	private final ResourceKey<R> key;
	private Holder<R> holder;

	protected DeferredHolder(ResourceKey<R> key) {
		this.key = key;
	}

	public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
		return new DeferredHolder<>(ResourceKey.create(registryKey, id));
	}

	void bind(Holder<R> holder) {
		this.holder = holder;
	}

	public boolean isBound() {
		return holder != null;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T get() {
		if (holder == null)
			throw new NullPointerException("Trying to access unbound value: " + key);
		return (T) holder.value();
	}

	@Override
	public R value() {
		return get();
	}

	@Override
	public boolean is(TagKey<R> tag) {
		// An unbound holder gives false here, while NeoForge's DeferredHolder throws.
		return isBound() && holder.is(tag);
	}

	@Override
	public boolean is(Holder<R> other) {
		return isBound() && holder.is(other);
	}

	public ResourceLocation getId() {
		return key.location();
	}

	public ResourceKey<R> getKey() {
		return key;
	}
}
