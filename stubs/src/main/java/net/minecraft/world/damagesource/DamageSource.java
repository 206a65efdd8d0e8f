// Stand-in for Minecraft's damage source: a type and the entity that caused it.
package net.minecraft.world.damagesource;

import org.jspecify.annotations.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
	private final ResourceKey<DamageType> type;
	private final @Nullable Entity causingEntity;

	public DamageSource(ResourceKey<DamageType> type, @Nullable Entity causingEntity) {
		this.type = type;
		this.causingEntity = causingEntity;
	}

	public boolean is(ResourceKey<DamageType> type) {
		return this.type.equals(type);
	}

	public boolean is(TagKey<DamageType> tag) {
		return tag.contains(this.type);
	}

	public @Nullable Entity getEntity() {
		return this.causingEntity;
	}
}
