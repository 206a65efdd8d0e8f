// Stand-in for Minecraft's component map of an item or stack.
package net.minecraft.core.component;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Mutable through set here, whereas Minecraft's DataComponentMap is read-only and changes go
 * through a patched map.
 */
public class DataComponentMap {
	private final Map<DataComponentType<?>, Object> values = new LinkedHashMap<>();

	public DataComponentMap() {
	}

	public DataComponentMap(DataComponentMap other) {
		this.values.putAll(other.values);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) {
		return (T) this.values.get(type);
	}

	public <T> T set(DataComponentType<T> type, T value) {
		@SuppressWarnings("unchecked")
		T old = (T) (value == null ? this.values.remove(type) : this.values.put(type, value));
		return old;
	}

	public boolean has(DataComponentType<?> type) {
		return this.values.containsKey(type);
	}

	public Map<DataComponentType<?>, Object> asMap() {
		return this.values;
	}

	public static Builder builder() {
		return new Builder(new DataComponentMap());
	}

	public static class Builder {
		private final DataComponentMap map;

		public Builder(DataComponentMap map) {
			this.map = map;
		}

		public <T> Builder set(DataComponentType<T> type, T value) {
			this.map.set(type, value);
			return this;
		}

		public DataComponentMap build() {
			return this.map;
		}
	}
}
