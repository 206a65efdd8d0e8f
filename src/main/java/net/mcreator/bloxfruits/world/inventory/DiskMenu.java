/*
 * Backs a nine-slot menu with the stack in the player's hand instead of a block. The constructor
 * reads a position and a hand byte from the opening packet and fetches the held stack's item
 * capability. It wraps each of the capability's nine slots in a ResourceHandlerSlot whose writes
 * go through set, then adds the player's 27 inventory slots and 9 hotbar slots. quickMoveStack
 * moves shift-clicked stacks across and writes back what remains. The menu stays valid only while
 * the player is alive and that hand still holds the same item.
 */
package net.mcreator.bloxfruits.world.inventory;

import net.mcreator.bloxfruits.init.BloxfruitsModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.transfer.ResourceHandler;
import net.neoforged.neoforge.transfer.access.ItemAccess;
import net.neoforged.neoforge.transfer.item.ItemResource;
import net.neoforged.neoforge.transfer.item.ResourceHandlerSlot;
import net.neoforged.neoforge.transfer.transaction.Transaction;

public class DiskMenu extends AbstractContainerMenu {

	public final Level world;
	public final Player entity;
	public int x, y, z;

	/**
	 * The hand and item type are fixed at opening; mayPlace and stillValid check against them.
	 */
	private final InteractionHand hand;
	private final Item item;

	public DiskMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(BloxfruitsModMenus.DISK.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		// The packet must carry the hand byte after the position; if there is no extra data, the
		// main hand is assumed and x, y and z stay 0.
		InteractionHand hand = InteractionHand.MAIN_HAND;
		if (extraData != null) {
			BlockPos pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
			// 0 is the main hand, anything else the off hand.
			if (extraData.readByte() != 0)
				hand = InteractionHand.OFF_HAND;
		}
		this.hand = hand;
		ItemStack held = this.entity.getItemInHand(this.hand);
		this.item = held.getItem();
		// The nine slots are kept on the held stack.
		ResourceHandler<ItemResource> handler = held.getCapability(Capabilities.Item.ITEM, ItemAccess.forPlayerInteraction(this.entity, this.hand));

		for (int r = 0; r < 3; r++)
			for (int col = 0; col < 3; col++)
				this.addSlot(new ResourceHandlerSlot(handler, (index, resource, amount) -> set(handler, index, resource, amount), r * 3 + col, 62 + col * 18, 17 + r * 18) {
					@Override
					public boolean mayPlace(ItemStack stack) {
						// The held item cannot be put inside itself.
						return !stack.is(DiskMenu.this.item) && super.mayPlace(stack);
					}
				});
		for (int r = 0; r < 3; r++)
			for (int col = 0; col < 9; col++)
				this.addSlot(new Slot(inv, 9 + col + r * 9, 8 + col * 18, 84 + r * 18));
		for (int col = 0; col < 9; col++)
			this.addSlot(new Slot(inv, col, 8 + col * 18, 142));
	}

	// A slot sets its contents outright: the old contents are taken out and the new put in.
	private static void set(ResourceHandler<ItemResource> handler, int index, ItemResource resource, int amount) {
		// Extraction and insertion happen inside one root transaction and apply only on commit.
		// For example, a slot holding 5 items set to 3 has all 5 taken out and then 3 put in as
		// one change.
		try (Transaction transaction = Transaction.open(null)) {
			ItemResource old = handler.getResource(index);
			if (!old.isEmpty())
				handler.extract(index, old, handler.getAmountAsInt(index), transaction);
			if (!resource.isEmpty() && amount > 0)
				handler.insert(index, resource, amount, transaction);
			transaction.commit();
		}
	}

	@Override
	public boolean stillValid(Player player) {
		// Only the item type is checked, so any stack of the same item in that hand keeps the menu
		// open.
		return player.isAlive() && player.getItemInHand(this.hand).is(this.item);
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		Slot slot = this.slots.get(index);
		if (slot == null || !slot.hasItem())
			return ItemStack.EMPTY;
		ItemStack stack = slot.getItem();
		ItemStack copy = stack.copy();

		// Menu indices: 0-8 the item's slots, 9-35 main inventory, 36-44 hotbar.
		if (index < 9) {
			if (!this.moveItemStackTo(stack, 9, 45, true))
				return ItemStack.EMPTY;
		} else if (!this.moveItemStackTo(stack, 0, 9, false)) {
			return ItemStack.EMPTY;
		}
		// The item's slots hand out copies, so what is left is written back.
		slot.setByPlayer(stack.isEmpty() ? ItemStack.EMPTY : stack);
		// If the count did not change, nothing moved, and the empty result reports it.
		if (stack.getCount() == copy.getCount())
			return ItemStack.EMPTY;
		slot.onTake(player, stack);
		return copy;
	}
}
