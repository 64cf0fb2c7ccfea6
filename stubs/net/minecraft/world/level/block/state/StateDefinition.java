// Stand-in for Minecraft's StateDefinition: the properties a block's states have, by name.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
	private final O owner;
	private final Map<String, Property<?>> propertiesByName;
	private final BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory;

	private StateDefinition(O owner, Map<String, Property<?>> propertiesByName, BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
		this.owner = owner;
		this.propertiesByName = propertiesByName;
		this.factory = factory;
	}

	/** The state with each property at its first possible value. */
	public S any() {
		Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
		for (Property<?> property : propertiesByName.values())
			values.put(property, property.getPossibleValues().iterator().next());
		return factory.apply(owner, values);
	}

	public Property<?> getProperty(String name) {
		return propertiesByName.get(name);
	}

	public Collection<Property<?>> getProperties() {
		return propertiesByName.values();
	}

	public O getOwner() {
		return owner;
	}

	public static class Builder<O, S> {
		private final O owner;
		private final Map<String, Property<?>> properties = new LinkedHashMap<>();

		public Builder(O owner) {
			this.owner = owner;
		}

		public Builder<O, S> add(Property<?>... added) {
			// Only a repeated name is refused; vanilla also checks names and needs two or more
			// values.
			for (Property<?> property : added)
				if (properties.putIfAbsent(property.getName(), property) != null)
					throw new IllegalArgumentException(owner + " has property: " + property.getName());
			return this;
		}

		public StateDefinition<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
			// No states are built here, unlike vanilla; any() makes a fresh one on each call.
			return new StateDefinition<>(owner, properties, factory);
		}
	}
}
