// Stand-in for NeoForge's event that attaches client extensions to items and fluid types.
package net.neoforged.neoforge.client.extensions.common;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.fluids.FluidType;

public class RegisterClientExtensionsEvent extends Event implements IModBusEvent {
	private final Map<Item, IClientItemExtensions> items = new LinkedHashMap<>();
	private final Map<FluidType, IClientFluidTypeExtensions> fluidTypes = new LinkedHashMap<>();

	/**
	 * A repeat registration for an item silently replaces the first here, whereas NeoForge throws
	 * on such duplicates.
	 */
	public void registerItem(IClientItemExtensions extensions, ItemLike... items) {
		for (ItemLike item : items)
			this.items.put(item.asItem(), extensions);
	}

	@SafeVarargs
	public final void registerFluidType(IClientFluidTypeExtensions extensions, Holder<FluidType>... fluidTypes) {
		for (Holder<FluidType> fluidType : fluidTypes)
			this.fluidTypes.put(fluidType.value(), extensions);
	}

	public Map<Item, IClientItemExtensions> getItems() {
		return this.items;
	}
}
