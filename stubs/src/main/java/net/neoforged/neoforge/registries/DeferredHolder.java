// Stand-in for NeoForge's DeferredHolder: a holder bound when its registry entry is registered.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
	protected final ResourceKey<R> key;

	protected DeferredHolder(ResourceKey<R> key) {
		this.key = key;
	}

	public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) {
		return new DeferredHolder<>(key);
	}

	@SuppressWarnings("unchecked")
	@Override
	public T get() {
		// Looks the value up in the registry on every call; NeoForge binds the holder once and
		// reuses it.
		Registry<R> registry = (Registry<R>) BuiltInRegistries.REGISTRIES.get(ResourceKey.createRegistryKey(this.key.registry()));
		R value = registry == null ? null : registry.getValue(this.key.location());
		if (value == null)
			throw new NullPointerException("Trying to access unbound value: " + this.key);
		return (T) value;
	}

	@Override
	public R value() {
		return get();
	}

	public Identifier getId() {
		return this.key.location();
	}

	@Override
	public Optional<ResourceKey<R>> unwrapKey() {
		return Optional.of(this.key);
	}

	@Override
	public String toString() {
		return "DeferredHolder{" + this.key + "}";
	}
}
