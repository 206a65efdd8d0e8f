// Stand-in for NeoForge's access to a held item stack: reading it and replacing it.
package net.neoforged.neoforge.transfer.access;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.transfer.item.ItemResource;
import net.neoforged.neoforge.transfer.transaction.Transaction;

public interface ItemAccess {
	ItemResource getResource();

	int getAmount();

	/**
	 * Replaces the given amount of the held items by as many of the new resource. Returns how many
	 * were exchanged.
	 */
	int exchange(ItemResource resource, int amount, Transaction transaction);

	/**
	 * The stack in the player's hand. Only the whole stack is exchanged: its count must match.
	 */
	static ItemAccess forPlayerInteraction(Player player, InteractionHand hand) {
		return new ItemAccess() {
			@Override
			public ItemResource getResource() {
				return ItemResource.of(player.getItemInHand(hand));
			}

			@Override
			public int getAmount() {
				return player.getItemInHand(hand).getCount();
			}

			@Override
			public int exchange(ItemResource resource, int amount, Transaction transaction) {
				ItemStack old = player.getItemInHand(hand);
				if (old.isEmpty() || amount != old.getCount())
					return 0;
				player.setItemInHand(hand, resource.toStack(amount));
				transaction.onRollback(() -> player.setItemInHand(hand, old));
				return amount;
			}
		};
	}
}
