// Stand-in for NeoForge's menu slot showing one index of an item resource handler.
package net.neoforged.neoforge.transfer.item;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.transfer.IndexModifier;
import net.neoforged.neoforge.transfer.ResourceHandler;

/**
 * getItem hands out a copy; every change is written back through the modifier.
 */
public class ResourceHandlerSlot extends Slot {
	private final ResourceHandler<ItemResource> handler;
	private final IndexModifier<ItemResource> modifier;

	public ResourceHandlerSlot(ResourceHandler<ItemResource> handler, IndexModifier<ItemResource> modifier, int index, int x, int y) {
		super(new SimpleContainer(0), index, x, y);
		this.handler = handler;
		this.modifier = modifier;
	}

	@Override
	public ItemStack getItem() {
		return this.handler.getResource(getContainerSlot()).toStack(this.handler.getAmountAsInt(getContainerSlot()));
	}

	@Override
	public void set(ItemStack stack) {
		this.modifier.set(getContainerSlot(), ItemResource.of(stack), stack.getCount());
		setChanged();
	}

	@Override
	public ItemStack remove(int amount) {
		ItemStack here = getItem();
		ItemStack taken = here.split(amount);
		set(here);
		return taken;
	}

	@Override
	public boolean mayPlace(ItemStack stack) {
		return this.handler.isValid(getContainerSlot(), ItemResource.of(stack));
	}
}
