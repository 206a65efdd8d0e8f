// Stand-in for Minecraft's menu: its slots, data slots, the stack carried by the cursor, and clicks.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import org.jspecify.annotations.Nullable;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final List<Slot> slots = new ArrayList<>();
	private final List<DataSlot> dataSlots = new ArrayList<>();
	private final @Nullable MenuType<?> menuType;
	public final int containerId;
	private ItemStack carried = ItemStack.EMPTY;
	private @Nullable ContainerSynchronizer synchronizer;

	protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	public MenuType<?> getType() {
		if (this.menuType == null)
			throw new UnsupportedOperationException("Unable to construct this menu by type");
		return this.menuType;
	}

	protected Slot addSlot(Slot slot) {
		slot.index = this.slots.size();
		this.slots.add(slot);
		return slot;
	}

	protected DataSlot addDataSlot(DataSlot dataSlot) {
		this.dataSlots.add(dataSlot);
		return dataSlot;
	}

	public void setSynchronizer(ContainerSynchronizer synchronizer) {
		this.synchronizer = synchronizer;
	}

	/**
	 * Sends every slot's stack, the carried stack and every data value to the client menu.
	 */
	public void broadcastFullState() {
		if (this.synchronizer == null)
			return;
		List<ItemStack> items = new ArrayList<>();
		for (Slot slot : this.slots)
			items.add(slot.getItem().copy());
		int[] data = new int[this.dataSlots.size()];
		for (int i = 0; i < data.length; i++)
			data[i] = this.dataSlots.get(i).get();
		this.synchronizer.sendInitialData(this, items, this.carried.copy(), data);
	}

	/**
	 * The client menu takes the stacks the server sent.
	 */
	public void initializeContents(int stateId, List<ItemStack> items, ItemStack carried) {
		for (int i = 0; i < items.size(); i++)
			this.slots.get(i).set(items.get(i));
		this.carried = carried;
	}

	/**
	 * The client menu takes a data value the server sent.
	 */
	public void setData(int id, int value) {
		this.dataSlots.get(id).set(value);
	}

	public ItemStack getCarried() {
		return this.carried;
	}

	public abstract ItemStack quickMoveStack(Player player, int index);

	public abstract boolean stillValid(Player player);

	public boolean clickMenuButton(Player player, int buttonId) {
		return false;
	}

	/**
	 * The carried stack goes back to the player's inventory, or falls if the player is gone.
	 */
	public void removed(Player player) {
		if (this.carried.isEmpty())
			return;
		if (player.isAlive())
			player.getInventory().placeItemBackInInventory(this.carried);
		else
			player.drop(this.carried, false);
		this.carried = ItemStack.EMPTY;
	}

	/**
	 * A left click (button 0) picks up, places, merges or swaps the whole stack; a right click
	 * (button 1) takes half or places one. A shift-click moves the slot's stack until nothing more
	 * moves.
	 */
	public void clicked(int slotIndex, int button, ClickType clickType, Player player) {
		if (slotIndex < 0 || slotIndex >= this.slots.size())
			return;
		Slot slot = this.slots.get(slotIndex);
		if (clickType == ClickType.QUICK_MOVE) {
			if (!slot.mayPickup(player))
				return;
			ItemStack moved = quickMoveStack(player, slotIndex);
			while (!moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved))
				moved = quickMoveStack(player, slotIndex);
			return;
		}
		ItemStack here = slot.getItem();
		ItemStack carried = this.carried;
		if (here.isEmpty()) {
			if (!carried.isEmpty() && slot.mayPlace(carried)) {
				int n = Math.min(button == 0 ? carried.getCount() : 1, slot.getMaxStackSize(carried));
				slot.setByPlayer(carried.split(n));
			}
		} else if (slot.mayPickup(player)) {
			if (carried.isEmpty()) {
				ItemStack taken = slot.remove(button == 0 ? here.getCount() : (here.getCount() + 1) / 2);
				this.carried = taken;
				slot.onTake(player, taken);
			} else if (slot.mayPlace(carried)) {
				if (ItemStack.isSameItemSameComponents(here, carried)) {
					int n = Math.min(button == 0 ? carried.getCount() : 1, slot.getMaxStackSize(carried) - here.getCount());
					if (n > 0) {
						slot.setByPlayer(here.copyWithCount(here.getCount() + n));
						carried.shrink(n);
					}
				} else if (carried.getCount() <= slot.getMaxStackSize(carried)) {
					slot.setByPlayer(carried);
					this.carried = here;
					slot.onTake(player, here);
				}
			} else if (ItemStack.isSameItemSameComponents(here, carried) && carried.getCount() + here.getCount() <= carried.getMaxStackSize()) {
				ItemStack taken = slot.remove(here.getCount());
				carried.grow(taken.getCount());
				slot.onTake(player, taken);
			}
		}
		if (this.carried.isEmpty())
			this.carried = ItemStack.EMPTY;
		slot.setChanged();
	}

	/**
	 * Moves the stack into the slots from start to end (end not included): first onto matching
	 * stacks, then into the first empty slot that takes it. Returns whether anything moved.
	 */
	protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		if (stack.isStackable())
			for (int k = 0; k < end - start && !stack.isEmpty(); k++) {
				Slot slot = this.slots.get(reverse ? end - 1 - k : start + k);
				ItemStack here = slot.getItem();
				if (here.isEmpty() || !ItemStack.isSameItemSameComponents(stack, here) || !slot.mayPlace(stack))
					continue;
				int n = Math.min(stack.getCount(), slot.getMaxStackSize(here) - here.getCount());
				if (n > 0) {
					slot.set(here.copyWithCount(here.getCount() + n));
					stack.shrink(n);
					moved = true;
				}
			}
		if (!stack.isEmpty())
			for (int k = 0; k < end - start; k++) {
				Slot slot = this.slots.get(reverse ? end - 1 - k : start + k);
				if (slot.getItem().isEmpty() && slot.mayPlace(stack)) {
					slot.set(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack))));
					moved = true;
					break;
				}
			}
		return moved;
	}

	/**
	 * 0 for an empty container, else 1 to 15 by how full its slots are on average.
	 */
	public static int getRedstoneSignalFromContainer(@Nullable Container container) {
		if (container == null || container.getContainerSize() == 0)
			return 0;
		float fullness = 0.0F;
		for (int i = 0; i < container.getContainerSize(); i++) {
			ItemStack stack = container.getItem(i);
			if (!stack.isEmpty())
				fullness += (float) stack.getCount() / Math.min(container.getMaxStackSize(), stack.getMaxStackSize());
		}
		fullness /= container.getContainerSize();
		return fullness > 0.0F ? 1 + (int) Math.floor(fullness * 14.0F) : 0;
	}
}
