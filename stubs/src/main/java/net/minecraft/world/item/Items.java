// Stand-in for Minecraft's vanilla items the mod names.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Items {
	public static final Item AIR = register("air", new Item.Properties());
	public static final Item BUCKET = register("bucket", new Item.Properties().stacksTo(16));

	private static Item register(String name, Item.Properties properties) {
		Identifier id = Identifier.withDefaultNamespace(name);
		return BuiltInRegistries.ITEM.register(id, new Item(properties.setId(ResourceKey.create(Registries.ITEM, id))));
	}
}
