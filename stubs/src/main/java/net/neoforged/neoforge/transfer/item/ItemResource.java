// Stand-in for NeoForge's item resource: an item with its components, without a count.
package net.neoforged.neoforge.transfer.item;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class ItemResource {
	public static final ItemResource EMPTY = new ItemResource(ItemStack.EMPTY);
	private final ItemStack prototype;

	private ItemResource(ItemStack prototype) {
		this.prototype = prototype;
	}

	public static ItemResource of(ItemStack stack) {
		return stack.isEmpty() ? EMPTY : new ItemResource(stack.copyWithCount(1));
	}

	public boolean isEmpty() {
		return this.prototype.isEmpty();
	}

	public Item getItem() {
		return this.prototype.getItem();
	}

	public int getMaxStackSize() {
		return this.prototype.getMaxStackSize();
	}

	public <T> @Nullable T get(DataComponentType<? extends T> type) {
		return this.prototype.get(type);
	}

	public <T> ItemResource with(DataComponentType<T> type, T value) {
		ItemStack copy = this.prototype.copy();
		copy.set(type, value);
		return new ItemResource(copy);
	}

	public boolean matches(ItemStack stack) {
		return !isEmpty() && ItemStack.isSameItemSameComponents(this.prototype, stack);
	}

	public ItemStack toStack(int amount) {
		return amount <= 0 ? ItemStack.EMPTY : this.prototype.copyWithCount(amount);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemResource other && (isEmpty() ? other.isEmpty() : other.matches(this.prototype));
	}

	@Override
	public int hashCode() {
		return isEmpty() ? 0 : getItem().hashCode();
	}

	@Override
	public String toString() {
		return isEmpty() ? "empty" : getItem().toString();
	}
}
