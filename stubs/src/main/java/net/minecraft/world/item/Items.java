// Stand-in for Minecraft's vanilla items the mod names, and a food of the game's that leaves its bowl.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.food.FoodProperties;

public class Items {
	public static final Item AIR = register("air", new Item.Properties());
	/**
	 * A plain item here; the game's bucket is its own item class that picks up fluids.
	 */
	public static final Item BUCKET = register("bucket", new Item.Properties().stacksTo(16));
	public static final Item BOWL = register("bowl", new Item.Properties());
	public static final Item MUSHROOM_STEW = register("mushroom_stew", new Item.Properties().stacksTo(1).food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.6F).build()).usingConvertsTo(BOWL));

	private static Item register(String name, Item.Properties properties) {
		Identifier id = Identifier.withDefaultNamespace(name);
		return BuiltInRegistries.ITEM.register(id, new Item(properties.setId(ResourceKey.create(Registries.ITEM, id))));
	}
}
