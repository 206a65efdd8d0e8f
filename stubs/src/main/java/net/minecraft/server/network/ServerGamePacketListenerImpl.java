// Stand-in for Minecraft's server side of a player's connection: it keeps what was sent, and hands menu actions from the player's client to the open menu.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;

public class ServerGamePacketListenerImpl {
	public final ServerPlayer player;
	private final List<Packet<?>> sent = new ArrayList<>();
	/**
	 * The other end: in the integrated game the player's client runs in the same process.
	 */
	public final ClientPacketListener client;

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.player = player;
		this.client = new ClientPacketListener(this);
	}

	/**
	 * A click on a menu button; ignored unless that menu is open and still valid.
	 */
	public void handleContainerButtonClick(int containerId, int buttonId) {
		AbstractContainerMenu menu = this.player.containerMenu;
		if (menu != null && menu.containerId == containerId && menu.stillValid(this.player))
			menu.clickMenuButton(this.player, buttonId);
	}

	/**
	 * A click on a menu slot; ignored unless that menu is open and still valid.
	 */
	public void handleContainerClick(int containerId, int slot, int button, ClickType clickType) {
		AbstractContainerMenu menu = this.player.containerMenu;
		if (menu != null && menu.containerId == containerId && menu.stillValid(this.player))
			menu.clicked(slot, button, clickType, this.player);
	}

	public void handleContainerClose(int containerId) {
		this.player.doCloseContainer();
	}

	public void send(Packet<?> packet) {
		this.sent.add(packet);
	}

	public List<Packet<?>> takeSent() {
		List<Packet<?>> taken = new ArrayList<>(this.sent);
		this.sent.clear();
		return taken;
	}
}
