// Stand-in for Minecraft's SynchedEntityData: values kept by accessor id; each class's ids follow those of its superclasses.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

public class SynchedEntityData {
	private static final Map<Class<?>, Integer> ID_REGISTRY = new HashMap<>();
	private final SyncedDataHolder entity;
	private final Map<Integer, Object> items;

	private SynchedEntityData(SyncedDataHolder entity, Map<Integer, Object> items) {
		this.entity = entity;
		this.items = items;
	}

	public static synchronized <T> EntityDataAccessor<T> defineId(Class<? extends SyncedDataHolder> clazz, EntityDataSerializer<T> serializer) {
		int id = 0;
		for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
			if (ID_REGISTRY.containsKey(c)) {
				id = ID_REGISTRY.get(c) + 1;
				break;
			}
		}
		// Ids have no upper limit here, whereas the game throws once an id would exceed 254.
		ID_REGISTRY.put(clazz, id);
		return new EntityDataAccessor<>(id, serializer);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(EntityDataAccessor<T> accessor) {
		if (!items.containsKey(accessor.id()))
			throw new IllegalArgumentException("Data value id " + accessor.id() + " is not defined for " + entity);
		return (T) items.get(accessor.id());
	}

	public <T> void set(EntityDataAccessor<T> accessor, T value) {
		if (!items.containsKey(accessor.id()))
			throw new IllegalArgumentException("Data value id " + accessor.id() + " is not defined for " + entity);
		if (!java.util.Objects.equals(items.put(accessor.id(), value), value))
			entity.onSyncedDataUpdated(accessor);
	}

	public static class Builder {
		private final SyncedDataHolder entity;
		private final Map<Integer, Object> items = new HashMap<>();

		public Builder(SyncedDataHolder entity) {
			this.entity = entity;
		}

		public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
			if (items.containsKey(accessor.id()))
				throw new IllegalArgumentException("Duplicate id value for " + accessor.id());
			items.put(accessor.id(), value);
			return this;
		}

		/**
		 * Accepts any subset of ids, whereas the game's builder throws when an id defined for the
		 * class is left undefined.
		 */
		public SynchedEntityData build() {
			return new SynchedEntityData(entity, items);
		}
	}
}
