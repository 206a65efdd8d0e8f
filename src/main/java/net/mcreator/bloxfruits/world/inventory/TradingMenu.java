/*
 * Backs the trading table screen, where two players each fill nine offer slots and accept or
 * cancel a trade. On the server the menu joins a TradeSession for the table's position and shows
 * that session's shared offer container. Four tracked data slots send the viewer's side, both
 * accept flags and whether a partner is present to the client. The slot rules, quick-move, button
 * clicks, validity check and close handler all read the side value to decide what the viewer may
 * touch.
 */
package net.mcreator.bloxfruits.world.inventory;

import java.util.function.IntSupplier;

import net.mcreator.bloxfruits.init.BloxfruitsModMenus;
import net.mcreator.bloxfruits.trade.TradeSession;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TradingMenu extends AbstractContainerMenu {

	private static final int LEFT_X = 10;
	private static final int RIGHT_X = 112;
	private static final int TOP_Y = 17;

	public final Level world;
	public final Player entity;
	public int x, y, z;
	public TradeSession session;

	/**
	 * Fixed at construction: the data slots compute live values only on the server, and stillValid
	 * and removed skip session checks when this is false.
	 */
	private final boolean server;
	private final Container offers;
	// sideData: 0 = first trader, 1 = second trader, 2 = no session
	private final DataSlot sideData, mineData, theirsData, partnerData;

	public TradingMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(BloxfruitsModMenus.TRADING.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		if (extraData != null) {
			BlockPos pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
		}
		this.server = inv.player instanceof ServerPlayer;

		Container sessionOffers = null;
		if (this.server) {
			ServerPlayer sp = (ServerPlayer) inv.player;
			// The table is keyed by dimension plus block position; when no session is returned,
			// the player is told the table is taken and the menu gets a private empty container.
			this.session = TradeSession.join(sp, GlobalPos.of(this.world.dimension(), new BlockPos(this.x, this.y, this.z)));
			if (this.session != null)
				sessionOffers = this.session.offers;
			else
				sp.sendSystemMessage(Component.literal("Этот стол трейдов уже занят."));
		}
		// Offer slots 0–8 belong to side 0 and 9–17 to side 1, so any container here must hold at
		// least 18 stacks.
		this.offers = sessionOffers != null ? sessionOffers : new SimpleContainer(18);

		// The viewer is side 0 only when they are the session's player a; any other member is side
		// 1.
		this.sideData = track(() -> this.session == null ? 2 : this.session.a == inv.player ? 0 : 1);
		this.mineData = track(() -> this.session == null ? 0 : (this.session.a == inv.player ? this.session.acceptA : this.session.acceptB) ? 1 : 0);
		this.theirsData = track(() -> this.session == null ? 0 : (this.session.a == inv.player ? this.session.acceptB : this.session.acceptA) ? 1 : 0);
		this.partnerData = track(() -> this.session != null && this.session.b != null ? 1 : 0);

		for (int r = 0; r < 3; r++)
			for (int col = 0; col < 3; col++)
				this.addSlot(new OfferSlot(this.offers, r * 3 + col, LEFT_X + col * 18, TOP_Y + r * 18, 0));
		for (int r = 0; r < 3; r++)
			for (int col = 0; col < 3; col++)
				this.addSlot(new OfferSlot(this.offers, 9 + r * 3 + col, RIGHT_X + col * 18, TOP_Y + r * 18, 1));
		// Menu slots 18–44 are the main inventory, whose container indices start at 9, after the
		// hotbar.
		for (int r = 0; r < 3; r++)
			for (int col = 0; col < 9; col++)
				this.addSlot(new Slot(inv, 9 + col + r * 9, 8 + col * 18, 84 + r * 18));
		// Hotbar becomes menu slots 45–53, so slots 18–53 cover the whole player inventory.
		for (int col = 0; col < 9; col++)
			this.addSlot(new Slot(inv, col, 8 + col * 18, 142));
	}

	// Server computes the value live; the client keeps the last synced value.
	private DataSlot track(IntSupplier serverValue) {
		// Set only stores the value pushed by the server; on the client get returns 0 until the
		// first sync arrives.
		DataSlot d = new DataSlot() {
			private int clientValue;

			@Override
			public int get() {
				return TradingMenu.this.server ? serverValue.getAsInt() : this.clientValue;
			}

			@Override
			public void set(int v) {
				this.clientValue = v;
			}
		};
		this.addDataSlot(d);
		return d;
	}

	public int getSide() {
		return this.sideData.get();
	}

	public boolean isMineAccepted() {
		return this.mineData.get() == 1;
	}

	public boolean isTheirsAccepted() {
		return this.theirsData.get() == 1;
	}

	public boolean hasPartner() {
		return this.partnerData.get() == 1;
	}

	private class OfferSlot extends Slot {
		private final int owner;

		OfferSlot(Container container, int index, int x, int y, int owner) {
			super(container, index, x, y);
			this.owner = owner;
		}

		@Override
		public boolean mayPlace(ItemStack stack) {
			// Side 2, meaning no session, matches neither owner, so both offer grids are locked
			// for that viewer.
			return TradingMenu.this.sideData.get() == this.owner;
		}

		@Override
		public boolean mayPickup(Player player) {
			return TradingMenu.this.sideData.get() == this.owner;
		}
	}

	@Override
	public boolean clickMenuButton(Player player, int buttonId) {
		// Only the two session members may press buttons: 0 accepts, 1 cancels the whole trade,
		// and any other id is swallowed and still returns true.
		if (player instanceof ServerPlayer sp && this.session != null) {
			if (this.session.a != sp && this.session.b != sp)
				return false;
			if (buttonId == 0)
				this.session.accept(sp);
			else if (buttonId == 1)
				this.session.cancel(null);
			return true;
		}
		return false;
	}

	@Override
	public boolean stillValid(Player player) {
		if (!this.server)
			return true;
		if (this.session == null || this.session.finished)
			return false;
		if (this.session.a != player && this.session.b != player)
			return false;
		if (!player.isAlive())
			return false;
		BlockPos pos = new BlockPos(this.x, this.y, this.z);
		// When the block is gone the distance check is skipped; otherwise the player must stay
		// within 8 blocks, since 64 is 8 squared.
		return this.world.getBlockState(pos).isAir() ? true : player.distanceToSqr(this.x + 0.5, this.y + 0.5, this.z + 0.5) <= 64;
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		int side = this.sideData.get();
		// Without a session nothing can be shift-moved.
		if (side > 1)
			return ItemStack.EMPTY;
		Slot slot = this.slots.get(index);
		if (slot == null || !slot.hasItem())
			return ItemStack.EMPTY;
		ItemStack stack = slot.getItem();
		ItemStack copy = stack.copy();

		// Example: for side 1, shift-clicking menu slot 20 tries offer slots 9–17, and clicking
		// offer slot 3 does nothing because it is the other trader's.
		int myStart = side == 0 ? 0 : 9;
		int myEnd = myStart + 9;
		if (index < 18) {
			if (index < myStart || index >= myEnd)
				return ItemStack.EMPTY;
			if (!this.moveItemStackTo(stack, 18, 54, true))
				return ItemStack.EMPTY;
		} else if (!this.moveItemStackTo(stack, myStart, myEnd, false)) {
			return ItemStack.EMPTY;
		}
		if (stack.isEmpty())
			slot.setByPlayer(ItemStack.EMPTY);
		else
			slot.setChanged();
		// Returning empty when nothing moved stops the caller's repeat loop.
		if (stack.getCount() == copy.getCount())
			return ItemStack.EMPTY;
		slot.onTake(player, stack);
		return copy;
	}

	@Override
	public void removed(Player player) {
		super.removed(player);
		// Closing the screen cancels an unfinished trade for both players, passing the player who
		// left.
		if (this.server && this.session != null && !this.session.finished && player instanceof ServerPlayer sp)
			this.session.cancel(sp);
	}
}
