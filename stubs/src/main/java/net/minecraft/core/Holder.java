// Stand-in for Minecraft's holder: a reference to a (registered) value.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
	T value();

	default Optional<ResourceKey<T>> unwrapKey() {
		return Optional.empty();
	}

	static <T> Holder<T> direct(T value) {
		return () -> value;
	}

	/**
	 * A holder bound to a registry entry once that entry is registered.
	 */
	class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;
		private T value;

		public Reference(ResourceKey<T> key) {
			this.key = key;
		}

		public void bindValue(T value) {
			this.value = value;
		}

		@Override
		public Optional<ResourceKey<T>> unwrapKey() {
			return Optional.of(this.key);
		}

		@Override
		public T value() {
			if (this.value == null)
				throw new IllegalStateException("Trying to access unbound value: " + this.key);
			return this.value;
		}

		@Override
		public String toString() {
			return "Reference{" + this.key + "}";
		}
	}
}
