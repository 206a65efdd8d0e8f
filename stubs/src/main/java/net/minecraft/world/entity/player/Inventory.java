// Stand-in for Minecraft's player inventory: 36 slots, hotbar 0-8, and a selected slot.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public static final int INVENTORY_SIZE = 36;
	public final Player player;
	private final NonNullList<ItemStack> items = NonNullList.withSize(INVENTORY_SIZE, ItemStack.EMPTY);
	private int selected;

	public Inventory(Player player) {
		this.player = player;
	}

	public int getSelectedSlot() {
		return this.selected;
	}

	public void setSelectedSlot(int slot) {
		this.selected = slot;
	}

	public ItemStack getSelectedItem() {
		return this.items.get(this.selected);
	}

	@Override
	public int getContainerSize() {
		return INVENTORY_SIZE;
	}

	@Override
	public boolean isEmpty() {
		return this.items.stream().allMatch(ItemStack::isEmpty);
	}

	@Override
	public ItemStack getItem(int slot) {
		return this.items.get(slot);
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		this.items.set(slot, stack);
	}

	@Override
	public ItemStack removeItem(int slot, int amount) {
		ItemStack stack = this.items.get(slot);
		return stack.isEmpty() ? ItemStack.EMPTY : stack.split(amount);
	}

	/**
	 * Takes one item (or the whole stack) out of the selected slot, as the drop key does.
	 */
	public ItemStack removeFromSelected(boolean all) {
		ItemStack stack = getSelectedItem();
		return stack.isEmpty() ? ItemStack.EMPTY : removeItem(this.selected, all ? stack.getCount() : 1);
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		ItemStack stack = this.items.get(slot);
		this.items.set(slot, ItemStack.EMPTY);
		return stack;
	}

	@Override
	public void setChanged() {
	}

	@Override
	public boolean stillValid(Player player) {
		return player.isAlive();
	}

	/**
	 * Merges into matching stacks first, then fills empty slots; what does not fit stays in the
	 * given stack.
	 */
	public boolean add(ItemStack stack) {
		for (int i = 0; i < INVENTORY_SIZE && !stack.isEmpty(); i++) {
			ItemStack here = this.items.get(i);
			if (!here.isEmpty() && ItemStack.isSameItemSameComponents(here, stack)) {
				int moved = Math.min(stack.getCount(), here.getMaxStackSize() - here.getCount());
				here.grow(moved);
				stack.shrink(moved);
			}
		}
		for (int i = 0; i < INVENTORY_SIZE && !stack.isEmpty(); i++) {
			if (this.items.get(i).isEmpty()) {
				int moved = Math.min(stack.getCount(), stack.getMaxStackSize());
				this.items.set(i, stack.split(moved));
			}
		}
		return stack.isEmpty();
	}

	/**
	 * What does not fit is dropped at the player's feet.
	 */
	public void placeItemBackInInventory(ItemStack stack) {
		if (!add(stack))
			this.player.drop(stack.copy(), false);
	}
}
