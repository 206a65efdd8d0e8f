/*
 * Shows a nine-slot block inventory above the player's 27 inventory slots and 9 hotbar slots. The
 * constructor reads the block position from the opening packet. It binds the first nine slots to
 * that block's container on the server, or to a local nine-slot container on the client, and then
 * adds the player's slots. quickMoveStack moves a shift-clicked stack between the block's slots
 * and the player's, and stillValid leaves the decision to the bound container.
 */
package net.mcreator.bloxfruits.world.inventory;

import net.mcreator.bloxfruits.init.BloxfruitsModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BackpackMenu extends AbstractContainerMenu {

	public final Level world;
	public final Player entity;
	public int x, y, z;

	private final Container container;

	/**
	 * Without extra data, x, y and z stay at 0, so the server looks for a block entity at the
	 * origin.
	 */
	public BackpackMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(BloxfruitsModMenus.BACKPACK.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		if (extraData != null) {
			BlockPos pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
		}
		// The server uses the block entity's nine slots. The client only mirrors them in a local
		// container.
		this.container = !this.world.isClientSide() && this.world.getBlockEntity(new BlockPos(this.x, this.y, this.z)) instanceof Container blockContainer ? blockContainer : new SimpleContainer(9);

		// The order slots are added in fixes the menu indices that quickMoveStack relies on: the 3
		// by 3 grid at x 62, 80, 98 and y 17, 35, 53 comes first.
		for (int r = 0; r < 3; r++)
			for (int col = 0; col < 3; col++)
				this.addSlot(new Slot(this.container, r * 3 + col, 62 + col * 18, 17 + r * 18));
		for (int r = 0; r < 3; r++)
			for (int col = 0; col < 9; col++)
				this.addSlot(new Slot(inv, 9 + col + r * 9, 8 + col * 18, 84 + r * 18));
		for (int col = 0; col < 9; col++)
			this.addSlot(new Slot(inv, col, 8 + col * 18, 142));
	}

	@Override
	public boolean stillValid(Player player) {
		return this.container.stillValid(player);
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		Slot slot = this.slots.get(index);
		if (slot == null || !slot.hasItem())
			return ItemStack.EMPTY;
		ItemStack stack = slot.getItem();
		ItemStack copy = stack.copy();

		// Menu indices: 0-8 the block's slots, 9-35 main inventory, 36-44 hotbar.
		if (index < 9) {
			if (!this.moveItemStackTo(stack, 9, 45, true))
				return ItemStack.EMPTY;
		} else if (!this.moveItemStackTo(stack, 0, 9, false)) {
			return ItemStack.EMPTY;
		}
		// The slot holds the live stack, which moveItemStackTo shrank in place, so only emptying
		// it or marking it changed is needed.
		if (stack.isEmpty())
			slot.setByPlayer(ItemStack.EMPTY);
		else
			slot.setChanged();
		// An unchanged count means nothing moved, for example into a full inventory, and the empty
		// result reports that.
		if (stack.getCount() == copy.getCount())
			return ItemStack.EMPTY;
		slot.onTake(player, stack);
		return copy;
	}
}
