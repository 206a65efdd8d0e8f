// Stand-in for NeoForge's built-in capabilities for item and fluid handlers.
package net.neoforged.neoforge.capabilities;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.transfer.ResourceHandler;
import net.neoforged.neoforge.transfer.access.ItemAccess;
import net.neoforged.neoforge.transfer.fluid.FluidResource;
import net.neoforged.neoforge.transfer.item.ItemResource;

/**
 * create ignores the name here; NeoForge's create returns the existing capability when a name
 * repeats.
 */
public final class Capabilities {
	public static final class Item {
		public static final BlockCapability<ResourceHandler<ItemResource>, @Nullable Direction> BLOCK = BlockCapability.create(Identifier.fromNamespaceAndPath("neoforge", "item_handler"));
		public static final ItemCapability<ResourceHandler<ItemResource>, ItemAccess> ITEM = ItemCapability.create(Identifier.fromNamespaceAndPath("neoforge", "item_handler"));
	}

	public static final class Fluid {
		public static final ItemCapability<ResourceHandler<FluidResource>, ItemAccess> ITEM = ItemCapability.create(Identifier.fromNamespaceAndPath("neoforge", "fluid_handler"));
	}
}
