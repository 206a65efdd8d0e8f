// Stand-in for Minecraft's registry: ids bound to values, in registration order.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<Identifier, T> byId = new LinkedHashMap<>();
	private final Map<T, Identifier> byValue = new IdentityHashMap<>();
	private final Map<Identifier, Holder.Reference<T>> holders = new HashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	public ResourceKey<? extends Registry<T>> key() {
		return this.key;
	}

	/**
	 * Nothing is ever frozen here, so registering works at any time; Minecraft throws once its
	 * registries are frozen.
	 */
	public T register(Identifier id, T value) {
		if (this.byId.containsKey(id))
			throw new IllegalStateException("Duplicate registration " + id + " in " + this.key.location());
		this.byId.put(id, value);
		this.byValue.put(value, id);
		getOrCreateHolder(id).bindValue(value);
		return value;
	}

	public Holder.Reference<T> getOrCreateHolder(Identifier id) {
		return this.holders.computeIfAbsent(id, i -> new Holder.Reference<>(ResourceKey.create(this.key, i)));
	}

	public T getValue(Identifier id) {
		return this.byId.get(id);
	}

	public Optional<Holder.Reference<T>> get(Identifier id) {
		return this.byId.containsKey(id) ? Optional.of(getOrCreateHolder(id)) : Optional.empty();
	}

	public Identifier getKey(T value) {
		return this.byValue.get(value);
	}

	public boolean containsKey(Identifier id) {
		return this.byId.containsKey(id);
	}

	public Holder<T> wrapAsHolder(T value) {
		Identifier id = getKey(value);
		return id == null ? Holder.direct(value) : getOrCreateHolder(id);
	}

	public Set<Identifier> keySet() {
		return this.byId.keySet();
	}

	public List<Map.Entry<Identifier, T>> entries() {
		return new ArrayList<>(this.byId.entrySet());
	}
}
