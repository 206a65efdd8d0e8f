// Stand-in for NeoForge's event that changes items' default components after registration.
package net.neoforged.neoforge.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class ModifyDefaultComponentsEvent extends Event implements IModBusEvent {
	private final Map<Item, DataComponentMap.Builder> builders = new LinkedHashMap<>();

	public void modify(ItemLike item, Modifier modifier) {
		Item target = item.asItem();
		DataComponentMap.Builder builder = this.builders.computeIfAbsent(target, i -> new DataComponentMap.Builder(new DataComponentMap(i.components())));
		modifier.apply(builder, BuiltInRegistries.REGISTRIES, target);
	}

	/**
	 * Sets the built components on each item that was modified.
	 */
	public void apply() {
		// Items keep their old components until apply runs; NeoForge changes them itself without
		// such a call.
		this.builders.forEach((item, builder) -> item.setComponents(builder.build()));
	}

	@FunctionalInterface
	public interface Modifier {
		void apply(DataComponentMap.Builder builder, Map<ResourceKey<?>, Registry<?>> registries, Item item);
	}
}
