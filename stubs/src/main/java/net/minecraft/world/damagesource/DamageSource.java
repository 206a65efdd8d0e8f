// Stand-in for Minecraft's damage source: its type.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

/**
 * Keeps only the type; the game's source also keeps the entities that caused the damage.
 */
public class DamageSource {
	private final ResourceKey<DamageType> type;

	public DamageSource(ResourceKey<DamageType> type) {
		this.type = type;
	}

	public boolean is(ResourceKey<DamageType> type) {
		return this.type.equals(type);
	}

	public boolean is(TagKey<DamageType> tag) {
		return tag.contains(this.type);
	}
}
