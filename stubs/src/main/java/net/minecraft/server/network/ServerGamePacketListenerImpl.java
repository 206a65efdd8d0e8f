// Stand-in for Minecraft's server side of a player's connection: it keeps what was sent.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	public final ServerPlayer player;
	private final List<Packet<?>> sent = new ArrayList<>();

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.player = player;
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
