// Stand-in for Minecraft's damage type tags, with the vanilla types they hold.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

public interface DamageTypeTags {
	/**
	 * Each tag here holds only the type listed; the game's fire and explosion tags also hold
	 * others, such as lava and fireworks.
	 */
	TagKey<DamageType> IS_FIRE = create("is_fire", DamageTypes.ON_FIRE);
	TagKey<DamageType> IS_EXPLOSION = create("is_explosion", DamageTypes.EXPLOSION);
	TagKey<DamageType> IS_LIGHTNING = create("is_lightning", DamageTypes.LIGHTNING_BOLT);

	@SafeVarargs
	private static TagKey<DamageType> create(String name, ResourceKey<DamageType>... types) {
		TagKey<DamageType> tag = TagKey.create(Registries.DAMAGE_TYPE, Identifier.withDefaultNamespace(name));
		for (ResourceKey<DamageType> type : types)
			tag.members().add(type);
		return tag;
	}
}
