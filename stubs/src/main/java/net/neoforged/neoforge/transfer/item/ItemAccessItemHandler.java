// Stand-in for NeoForge's item handler keeping its slots in a container component of an accessed stack.
package net.neoforged.neoforge.transfer.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.neoforge.transfer.access.ItemAccess;
import net.neoforged.neoforge.transfer.transaction.Transaction;

public class ItemAccessItemHandler extends ItemStacksResourceHandler {
	protected final ItemAccess itemAccess;
	protected final DataComponentType<ItemContainerContents> component;

	public ItemAccessItemHandler(ItemAccess itemAccess, DataComponentType<ItemContainerContents> component, int size) {
		super(size);
		this.itemAccess = itemAccess;
		this.component = component;
	}

	@Override
	protected ItemStack getStack(int index) {
		ItemContainerContents contents = this.itemAccess.getResource().get(this.component);
		return contents == null ? ItemStack.EMPTY : contents.getStackInSlot(index);
	}

	/**
	 * Writes the slot by exchanging the held stack for one whose component holds the new contents.
	 */
	@Override
	protected boolean setStack(int index, ItemStack stack, Transaction transaction) {
		ItemResource held = this.itemAccess.getResource();
		if (held.isEmpty())
			return false;
		List<ItemStack> items = new ArrayList<>();
		for (int i = 0; i < size(); i++)
			items.add(i == index ? stack : getStack(i));
		int amount = this.itemAccess.getAmount();
		return this.itemAccess.exchange(held.with(this.component, ItemContainerContents.fromItems(items)), amount, transaction) == amount;
	}
}
