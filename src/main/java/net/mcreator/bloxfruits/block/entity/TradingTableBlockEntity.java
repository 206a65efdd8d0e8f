/*
 * Nine-slot storage behind the trading table, whose own menu factory builds a TradingMenu at the
 * table's position. The base container class reaches the slots only through getItems and setItems.
 * All slots are exposed on all faces, and both insertion and extraction are allowed for any item,
 * so hoppers can fill or drain the table from any side.
 */
package net.mcreator.bloxfruits.block.entity;

import java.util.stream.IntStream;

import io.netty.buffer.Unpooled;

import net.mcreator.bloxfruits.init.BloxfruitsModBlockEntities;
import net.mcreator.bloxfruits.world.inventory.TradingMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TradingTableBlockEntity extends BaseContainerBlockEntity implements WorldlyContainer {
	/**
	 * Begins as nine empty stacks. Because getContainerSize uses this list's size, whatever list
	 * setItems installs sets the slot count.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.withSize(9, ItemStack.EMPTY);

	public TradingTableBlockEntity(BlockPos position, BlockState state) {
		super(BloxfruitsModBlockEntities.TRADING_TABLE.get(), position, state);
	}

	@Override
	public int getContainerSize() {
		return this.stacks.size();
	}

	@Override
	public boolean isEmpty() {
		// A single non-empty stack ends the scan with false.
		for (ItemStack itemstack : this.stacks)
			if (!itemstack.isEmpty())
				return false;
		return true;
	}

	@Override
	protected Component getDefaultName() {
		return Component.literal("trading_table");
	}

	@Override
	public int getMaxStackSize() {
		return 64;
	}

	@Override
	protected AbstractContainerMenu createMenu(int id, Inventory inventory) {
		// Only the block position is passed to the menu as extra data.
		return new TradingMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
	}

	@Override
	public Component getDisplayName() {
		// Takes the place of the base lookup, so the title stays fixed regardless of any custom or
		// default name.
		return Component.literal("Trading Table");
	}

	@Override
	protected NonNullList<ItemStack> getItems() {
		return this.stacks;
	}

	@Override
	protected void setItems(NonNullList<ItemStack> stacks) {
		// The given list becomes the live storage; nothing is copied.
		this.stacks = stacks;
	}

	@Override
	public boolean canPlaceItem(int index, ItemStack stack) {
		return true;
	}

	@Override
	public int[] getSlotsForFace(Direction side) {
		// Gives every side the same freshly built indices 0 through 8.
		return IntStream.range(0, this.getContainerSize()).toArray();
	}

	@Override
	public boolean canPlaceItemThroughFace(int index, ItemStack stack, Direction direction) {
		return this.canPlaceItem(index, stack);
	}

	@Override
	public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
		return true;
	}
}
