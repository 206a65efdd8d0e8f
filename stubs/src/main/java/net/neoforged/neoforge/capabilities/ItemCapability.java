// Stand-in for NeoForge's item capability: the providers registered per item.
package net.neoforged.neoforge.capabilities;

import java.util.HashMap;
import java.util.Map;

import org.jspecify.annotations.Nullable;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class ItemCapability<T, C> {
	private final Map<Item, ICapabilityProvider<ItemStack, C, T>> providers = new HashMap<>();

	public static <T, C> ItemCapability<T, C> create(Identifier name) {
		return new ItemCapability<>();
	}

	void register(Item item, ICapabilityProvider<ItemStack, C, T> provider) {
		this.providers.put(item, provider);
	}

	/**
	 * What the provider registered for the stack's item gives, or null.
	 */
	public @Nullable T getCapability(ItemStack stack, C context) {
		if (stack.isEmpty())
			return null;
		ICapabilityProvider<ItemStack, C, T> provider = this.providers.get(stack.getItem());
		return provider == null ? null : provider.getCapability(stack, context);
	}
}
