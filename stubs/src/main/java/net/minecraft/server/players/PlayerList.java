// Stand-in for Minecraft's list of players on the server.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.jspecify.annotations.Nullable;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public List<ServerPlayer> getPlayers() {
		return this.players;
	}

	public @Nullable ServerPlayer getPlayer(UUID uuid) {
		for (ServerPlayer player : this.players)
			if (player.getUUID().equals(uuid))
				return player;
		return null;
	}

	/**
	 * Names match case-sensitively here, unlike the game, which ignores case when it looks a
	 * player up by name.
	 */
	public @Nullable ServerPlayer getPlayerByName(String name) {
		for (ServerPlayer player : this.players)
			if (player.getPlainName().equals(name))
				return player;
		return null;
	}

	public ServerPlayer placeNewPlayer(String name) {
		ServerPlayer player = new ServerPlayer(this.server.overworld(), name);
		// No login event is posted and no join message is sent here, unlike the game.
		this.players.add(player);
		this.server.overworld().addFreshEntity(player);
		return player;
	}

	public void remove(ServerPlayer player) {
		this.players.remove(player);
		player.remove();
	}
}
