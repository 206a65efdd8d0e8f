// Stand-in for Minecraft's tag key; the host fills tag contents where the game would load them.
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, Identifier location, Set<Object> members) {
	public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) {
		return new TagKey<>(registry, location, new HashSet<>());
	}

	public boolean contains(Object value) {
		return this.members.contains(value);
	}
}
