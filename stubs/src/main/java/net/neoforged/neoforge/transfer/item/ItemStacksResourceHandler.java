// Stand-in for NeoForge's item handler kept in a list of stacks; its subclasses keep them elsewhere.
package net.neoforged.neoforge.transfer.item;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.transfer.ResourceHandler;
import net.neoforged.neoforge.transfer.transaction.Transaction;

/**
 * Unlike NeoForge's handler, this stub has no onContentsChanged hook, so nothing is told when a
 * slot is written.
 */
public class ItemStacksResourceHandler implements ResourceHandler<ItemResource> {
	private final NonNullList<ItemStack> stacks;

	public ItemStacksResourceHandler(int size) {
		this.stacks = NonNullList.withSize(size, ItemStack.EMPTY);
	}

	@Override
	public int size() {
		return this.stacks.size();
	}

	protected ItemStack getStack(int index) {
		return this.stacks.get(index);
	}

	/**
	 * Puts the stack in the slot, undone if the transaction is not committed. Returns false when
	 * the slot could not be written.
	 */
	protected boolean setStack(int index, ItemStack stack, Transaction transaction) {
		ItemStack old = this.stacks.set(index, stack);
		transaction.onRollback(() -> this.stacks.set(index, old));
		return true;
	}

	protected int getCapacity(int index, ItemResource resource) {
		return resource.getMaxStackSize();
	}

	protected boolean canExtract(int index) {
		return true;
	}

	@Override
	public boolean isValid(int index, ItemResource resource) {
		return !resource.isEmpty();
	}

	@Override
	public ItemResource getResource(int index) {
		return ItemResource.of(getStack(index));
	}

	@Override
	public long getAmountAsLong(int index) {
		return getStack(index).getCount();
	}

	@Override
	public int insert(int index, ItemResource resource, int amount, Transaction transaction) {
		if (index < 0 || index >= size() || amount <= 0 || !isValid(index, resource))
			return 0;
		ItemStack here = getStack(index);
		if (!here.isEmpty() && !resource.matches(here))
			return 0;
		int n = Math.min(amount, getCapacity(index, resource) - here.getCount());
		return n > 0 && setStack(index, resource.toStack(here.getCount() + n), transaction) ? n : 0;
	}

	@Override
	public int extract(int index, ItemResource resource, int amount, Transaction transaction) {
		if (index < 0 || index >= size() || amount <= 0 || !canExtract(index))
			return 0;
		ItemStack here = getStack(index);
		if (!resource.matches(here))
			return 0;
		int n = Math.min(amount, here.getCount());
		return setStack(index, resource.toStack(here.getCount() - n), transaction) ? n : 0;
	}
}
