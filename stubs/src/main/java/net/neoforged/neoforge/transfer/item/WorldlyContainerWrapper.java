// Stand-in for NeoForge's item handler over the slots a worldly container opens on one face.
package net.neoforged.neoforge.transfer.item;

import java.util.stream.IntStream;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.transfer.transaction.Transaction;

public class WorldlyContainerWrapper extends ItemStacksResourceHandler {
	private final WorldlyContainer container;
	private final @Nullable Direction side;
	private final int[] slots;

	/**
	 * With no side, every slot of the container is reachable.
	 */
	public WorldlyContainerWrapper(WorldlyContainer container, @Nullable Direction side) {
		super(0);
		this.container = container;
		this.side = side;
		this.slots = side == null ? IntStream.range(0, container.getContainerSize()).toArray() : container.getSlotsForFace(side);
	}

	@Override
	public int size() {
		return this.slots.length;
	}

	@Override
	protected ItemStack getStack(int index) {
		return this.container.getItem(this.slots[index]);
	}

	@Override
	protected boolean setStack(int index, ItemStack stack, Transaction transaction) {
		int slot = this.slots[index];
		ItemStack old = this.container.getItem(slot).copy();
		this.container.setItem(slot, stack);
		transaction.onRollback(() -> this.container.setItem(slot, old));
		return true;
	}

	@Override
	protected int getCapacity(int index, ItemResource resource) {
		return Math.min(this.container.getMaxStackSize(), resource.getMaxStackSize());
	}

	@Override
	protected boolean canExtract(int index) {
		int slot = this.slots[index];
		return this.container.canTakeItemThroughFace(slot, this.container.getItem(slot), this.side);
	}

	@Override
	public boolean isValid(int index, ItemResource resource) {
		int slot = this.slots[index];
		ItemStack stack = resource.toStack(1);
		return super.isValid(index, resource) && this.container.canPlaceItem(slot, stack) && this.container.canPlaceItemThroughFace(slot, stack, this.side);
	}
}
