// Stand-in for Minecraft's container contents kept on a stack.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public final class ItemContainerContents {
	private final List<ItemStack> items;

	private ItemContainerContents(List<ItemStack> items) {
		this.items = items;
	}

	public static ItemContainerContents fromItems(List<ItemStack> items) {
		// Trailing empty stacks are kept here; the game trims them, so equality can differ.
		List<ItemStack> copy = new ArrayList<>();
		for (ItemStack stack : items)
			copy.add(stack.copy());
		return new ItemContainerContents(copy);
	}

	public ItemStack getStackInSlot(int slot) {
		return slot < this.items.size() ? this.items.get(slot).copy() : ItemStack.EMPTY;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ItemContainerContents other) || other.items.size() != this.items.size())
			return false;
		for (int i = 0; i < this.items.size(); i++)
			if (!ItemStack.matches(this.items.get(i), other.items.get(i)))
				return false;
		return true;
	}

	@Override
	public int hashCode() {
		return this.items.size();
	}
}
